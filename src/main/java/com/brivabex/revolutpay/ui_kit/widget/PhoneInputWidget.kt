/*
 * A phone number field combining a country selector, a number input and an error indicator. Typing
 * flows through PrefixedPhoneTextWatcher, whose callback wraps the current country code label and
 * the watcher's string into PhoneInputData for the listener. updateCountry reconfigures the
 * watcher and re-enters the existing digits so they pass through it with the new prefix. Validity
 * and the chosen color style share one background choice in updateBackground, which both
 * setPhoneInputState and setTextColorVariant call.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.KeyboardUtils
import com.brivabex.revolutpay.ui_kit.ext.bindImage
import com.brivabex.revolutpay.ui_kit.ext.filterPhoneNumber
import com.brivabex.revolutpay.ui_kit.model.FlagImage
import com.brivabex.revolutpay.ui_kit.params.DarkColorParams
import com.brivabex.revolutpay.ui_kit.params.LightColorParams
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData
import com.brivabex.revolutpay.ui_kit.params.PhoneInputState
import com.brivabex.revolutpay.ui_kit.params.PhoneInputStyle
import com.brivabex.revolutpay.ui_kit.widget.listener.DefaultPhoneNumberWatcherProvider
import com.brivabex.revolutpay.ui_kit.widget.listener.PrefixedPhoneTextWatcher

class PhoneInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    private val phoneEditText: EditText
    private val countryCodeText: AppCompatTextView
    private val countryImage: AppCompatImageView
    private val countryCodeLayout: ViewGroup
    private val errorView: View
    /**
     * Starts as DarkColorParams and, together with invalid, decides which background drawables are
     * used.
     */
    private var inputStyle: PhoneInputStyle

    private val phoneTextWatcher = PrefixedPhoneTextWatcher(DefaultPhoneNumberWatcherProvider())
    private var phoneNumberListener: ((PhoneInputData) -> Unit)? = null

    /**
     * setTextColorVariant must run last, because updateBackground touches phoneEditText and
     * countryCodeLayout, which must already have been found.
     */
    init {
        inputStyle = DarkColorParams.instance
        inflate(context, R.layout.phone_number_input_field, this)
        phoneEditText = findViewById(R.id.phoneNumberInput)!!
        countryCodeText = findViewById(R.id.phoneCode)!!
        countryImage = findViewById(R.id.phoneCountry)!!
        countryCodeLayout = findViewById(R.id.countryContainer)!!
        errorView = findViewById(R.id.errorView)!!

        phoneTextWatcher.setCallback {
            // The listener is null until setPhoneNumberListener is called, so changes before that
            // are not reported.
            phoneNumberListener?.invoke(PhoneInputData(countryCodeText.text.toString(), it))
        }
        phoneEditText.addTextChangedListener(phoneTextWatcher)
        phoneEditText.setOnKeyListener(getKeyListener())
        setTextColorVariant(inputStyle)
    }

    private fun getKeyListener(): OnKeyListener {
        return OnKeyListener { view, keyCode, keyEvent -> handleKeyEvent(view, keyCode, keyEvent) }
    }

    private fun handleKeyEvent(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only an Enter key press is consumed, clearing focus and hiding the keyboard; every other
        // key returns false so the EditText handles it normally.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            phoneEditText.clearFocus()
            KeyboardUtils.hideKeyboard(this)
            return true
        }
        return false
    }

    private fun normalizeDigits(rawDigit: CharSequence): String {
        return rawDigit.toString().filterPhoneNumber()
    }

    fun updateCountry(phoneCountryCode: String, countryCode: String) {
        // Digits are read before clearing so they survive the prefix change; setText then feeds
        // them back through the reconfigured watcher, and the cursor moves to the end of the
        // resulting text.
        val digits = normalizeDigits(phoneEditText.text)
        phoneEditText.setText("")
        phoneTextWatcher.setCountryAndPrefix(countryCode, phoneCountryCode)

        phoneEditText.setText(digits)
        phoneEditText.setSelection(phoneEditText.length())

        countryCodeText.text = phoneCountryCode
        countryImage.bindImage(FlagImage(countryCode))
    }

    fun getPhoneInputData(): PhoneInputData {
        // Returns the edit text as shown, without filtering; PhoneInputData.formattedNumber
        // applies filterPhoneNumber when a cleaned value is needed.
        return PhoneInputData(countryCodeText.text.toString(), phoneEditText.text.toString())
    }

    fun setCountryCodeClickListener(listener: OnClickListener) {
        countryCodeLayout.setOnClickListener(listener)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Child views are disabled explicitly because disabling a ViewGroup does not disable its
        // children.
        countryCodeLayout.isEnabled = enabled
        phoneEditText.isEnabled = enabled
    }

    private var invalid: Boolean = false

    fun setPhoneInputState(state: PhoneInputState) {
        // Any state other than INVALID hides the error view and restores the normal background.
        invalid = state == PhoneInputState.INVALID
        errorView.visibility = if (invalid) View.VISIBLE else View.GONE
        updateBackground()
    }

    fun setPhoneNumberListener(listener: (PhoneInputData) -> Unit) {
        this.phoneNumberListener = listener
    }

    fun setPhoneText(text: String) {
        // The text passes through the phone text watcher just like typed input.
        phoneEditText.setText(text)
    }

    fun setTextColorVariant(variant: PhoneInputStyle) {
        inputStyle = variant
        phoneEditText.setTextColor(variant.textColor)
        countryCodeText.setTextColor(variant.textColor)
        phoneEditText.setHintTextColor(variant.hintTextColor)
        updateBackground()
    }

    private fun updateBackground() {
        // Only LightColorParams picks the white drawables; any other style, dark or custom, uses
        // the black error or default background.
        val def = if (inputStyle is LightColorParams) {
            if (invalid) R.drawable.phone_input_white_error_background
            else R.drawable.phone_input_white_background
        } else {
            if (invalid) R.drawable.phone_input_black_error_background
            else R.drawable.phone_input_default_background
        }
        // Both views use the same resource, each loaded through its own getDrawable call.
        phoneEditText.background = AppCompatResources.getDrawable(context, def)
        countryCodeLayout.background = AppCompatResources.getDrawable(context, def)
    }
}

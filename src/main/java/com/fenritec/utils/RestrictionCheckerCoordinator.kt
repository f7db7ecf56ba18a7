/*
 * Gathers RestrictionChecker objects, one per form field, and runs them together when the user
 * presses the form's button. Fields are registered with the add methods, and removed by layout or
 * all at once. validateFields checks them in registration order. On the first failure it sets the
 * button back to the "next" text, scrolls to the failing layout and focuses it. When all pass, a
 * button showing "next" is switched to "continue" and false is returned, so only a later call,
 * with the button no longer showing "next", returns true.
 */
package com.fenritec.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.fenritec.R
import java.lang.ref.WeakReference

class RestrictionCheckerCoordinator(var context: Context) {
    private val restrictedFieldsList: MutableList<RestrictionChecker> = ArrayList()
    private var contextWeakRef: WeakReference<Context>

    /**
     * With isValid true, checking stops at the first failing checker and its layout is returned,
     * so later checkers are not run. With false, every checker's validate() runs and null is
     * always returned.
     */
    private fun validateRestrictedFields(isValid: Boolean = true): TextInputLayout? {
        restrictedFieldsList.forEach { restrictionChecker ->
            if (!restrictionChecker.validate())
                if (isValid) return restrictionChecker.layout
        }
        return null
    }

    fun addRestrictedField(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        customizableCharactersLength: Int
    ) {
        restrictedFieldsList.add(
            RestrictionChecker(
                contextWeakRef.get(),
                editText,
                inputLayout,
                customizableCharactersLength
            )
        )
    }

    @JvmOverloads
    fun addCustomizableRestrictedField(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        customizableCharactersLength: Int = 0
    ): RestrictionChecker {
        // Returns the new checker so the caller can configure it further.
        val restrictionChecker =
            RestrictionChecker(contextWeakRef.get(), editText, inputLayout, customizableCharactersLength)
        restrictedFieldsList.add(restrictionChecker)
        return restrictionChecker

    }

    fun clearRestrictions() {
        restrictedFieldsList.clear()
    }

    fun removeRestrictionsFromField(
        editText: TextInputEditText,
        inputLayout: TextInputLayout,
        customizableCharactersLength: Int
    ) {
        // Matches checkers by their layout alone.
        restrictedFieldsList.removeAll { it.layout == inputLayout }
    }

    fun validateFields(
        activity: Activity,
        buttonText: TextView,
        imm: InputMethodManager,
        scrollView: ScrollView
    ): Boolean {
        return validateFields(activity, buttonText, imm, scrollView, true)
    }

    fun validateFields(
        activity: Activity,
        buttonText: TextView,
        imm: InputMethodManager,
        scrollView: ScrollView,
        changeUI: Boolean
    ): Boolean {
        val errorField = validateRestrictedFields(changeUI)
        if (errorField == null) {
            // Example: all fields pass and the button shows "next", so it becomes "continue" and
            // the call returns false. The next call, with "continue" showing, returns true.
            if (buttonText.text == context.getString(R.string.next)) {
                buttonText.text = context.getString(R.string.txt_continue)
                if (activity.currentFocus != null) imm.hideSoftInputFromWindow(
                    activity.currentFocus!!.windowToken,
                    0
                )
            } else return true
        } else {
            buttonText.setText(R.string.next)
            // top is measured within the layout's parent, so this scrolls to 30 pixels above the
            // field's top edge.
            scrollView.smoothScrollTo(0, errorField.top - 30)
            errorField.requestFocus()
            imm.showSoftInput(errorField, InputMethodManager.SHOW_IMPLICIT)
        }
        return false
    }
    /**
     * Runs after the property initializers and gives the weak reference its only value.
     */
    init {
        contextWeakRef = WeakReference(context)
    }
}

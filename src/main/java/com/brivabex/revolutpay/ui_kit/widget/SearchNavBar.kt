/*
 * A search bar view with a navigation icon, a search icon and a text field. Tapping the search
 * icon focuses the field and shows the keyboard. Every change to the field, typed or set in code,
 * sends its full current text to the listener registered with setSearchInputListener. The
 * navigation icon only forwards a click listener supplied by the caller.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.ext.KeyboardUtils

class SearchNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs) {

    private val navigationIcon: View
    private val searchIcon: View
    private val searchEditText: EditText

    /**
     * Null until setSearchInputListener is called; text changes before then are dropped.
     */
    private var searchInputListener: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.search_navbar_view, this)
        searchEditText = findViewById(R.id.input_view)!!
        searchIcon = findViewById(R.id.search_icon)!!
        navigationIcon = findViewById(R.id.navigation_icon)!!

        searchIcon.setOnClickListener { focusSearchInput(it) }
        searchEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // not used
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // not used
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires on each change with the whole text, not just the edited range.
                searchInputListener?.invoke(s.toString())
            }
        })
    }

    private fun focusSearchInput(view: View) {
        searchEditText.requestFocus()
        KeyboardUtils.showKeyboard(searchEditText)
    }

    fun setOnNavigationClick(onClick: OnClickListener) {
        navigationIcon.setOnClickListener(onClick)
    }

    fun setSearchInputListener(listener: (String) -> Unit) {
        searchInputListener = listener
    }
}

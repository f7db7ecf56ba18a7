/*
 * A navigation bar view that inflates its own layout, with a back button and a title rendered from
 * a UiModel clause. The title delegates to RevPayTextView.setClause, so clickable parts of the
 * clause report through the optional observer, while the back button only forwards a click
 * listener supplied by the caller.
 */
package com.brivabex.revolutpay.ui_kit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.utils.ClickData

class NavBar(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs) {

    private lateinit var goBackButton: ImageView
    private lateinit var title: RevPayTextView

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.navbar_view, this)

        // findViewById with !! throws during construction if the layout lacks either id.
        goBackButton = findViewById(R.id.button)!!
        title = findViewById(R.id.title)!!
    }

    fun setTitleClause(clause: UiModel, clauseObserver: ((ClickData) -> Unit)? = null) {
        title.setClause(clause, clauseObserver)
    }

    fun setOnBackClickListener(clickListener: OnClickListener) {
        goBackButton.setOnClickListener(clickListener)
    }
}

/*
 * Hosts the learn-more screen. onCreate applies the picker theme, binds the views, and creates a
 * CashbackPresenter only when the intent carries CashbackData under CASHBACK_KEY. The presenter is
 * attached when the window attaches and disposed when it detaches, and it fills the nav bar and
 * step list through showNavBarClause and addStep. Footer link clicks are forwarded to the
 * presenter. Without the extra, the presenter stays null and only the footer and buttons are
 * shown.
 */
package com.brivabex.revolutpay.ui.learn_more_activity

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.di.ServiceLocator
import com.brivabex.revolutpay.ui.navigator.CommandNavigator
import com.brivabex.revolutpay.ui.utils.UriParser
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate.ListRowModel
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate.RowViewHolder
import com.brivabex.revolutpay.ui_kit.model.Click
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.widget.InternalRowWidget
import com.brivabex.revolutpay.ui_kit.widget.NavBar
import com.brivabex.revolutpay.ui_kit.widget.RevPayTextView
import com.brivabex.revolutpay.ui_kit.widget.large_action_button.LargeActionButton
import kotlinx.parcelize.Parcelize

internal class LearnMoreActivity : AppCompatActivity(), LearnMoreContract.View {

  private lateinit var navBar: NavBar
  private lateinit var learnMoreButton: LargeActionButton
  private lateinit var stepsLayout: LinearLayout
  private lateinit var footer: RevPayTextView

  /**
   * Stays null when no CashbackData extra is present, so every use is null-safe.
   */
  private var presenter: LearnMoreContract.Presenter? = null

  /**
   * Parcelable so it can travel as an intent extra. A null minTransactionString means no
   * minimum-transaction step is shown.
   */
  @Parcelize
  data class CashbackData(
    val cashRewardString: String,
    val minTransactionString: String?,
    val needsAccountCreation: Boolean
  ) : Parcelable

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme is set before super.onCreate and setContentView, so the inflated views use it.
    setTheme(ServiceLocator.PickerComponent.theme)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_learn_more)

    // The !! throws if the layout lacks any of these ids.
    navBar = findViewById(R.id.internalRevolutPay_learnMoreNavBar)!!
    learnMoreButton = findViewById(R.id.learn_more_button)!!
    stepsLayout = findViewById(R.id.internalRevolutPay_stepsLayout)!!
    footer = findViewById(R.id.learn_more_footer)!!

    intent.getParcelableExtra<CashbackData>(CASHBACK_KEY)?.let { data ->
      presenter = CashbackPresenter(
        navigator = CommandNavigator(this),
        parser = UriParser(),
        cashbackData = data
      )
    }

    // Falls back to the given color when the theme has no linkColor, and recycle releases the
    // TypedArray once the value is read.
    val array = theme.obtainStyledAttributes(R.styleable.PayTheme)
    val linkColor: Int = array.getColor(R.styleable.PayTheme_linkColor, Color.parseColor("#0666EB"))
    array.recycle()

    showFooter(linkColor)

    // Both the back and close actions only call onBackPressed.
    navBar.setOnBackClickListener(::handleBackClick)
    learnMoreButton.setOnClickListener(::handleCloseClick)
  }

  private fun handleBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
    this.onBackPressed()
  }

  /**
   * The terms text is nested as a clickable span whose id matches the one checked in
   * CashbackPresenter.onClick.
   */
  private fun showFooter(linkColor: Int?) {
    footer.setClause(
      TextLocalisedClause(
        R.string.learn_more_footer,
        listOf(
          TextLocalisedClause(
            R.string.learn_more_terms_and_conditions,
            style = Click(
              "terms_and_conditions",
              color = linkColor
            )
          )
        )
      ),
      clickZone = { presenter?.onClick(it) }
    )
  }

  private fun handleCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
    this.onBackPressed()
  }

  override fun showNavBarClause(clause: UiModel) {
    navBar.setTitleClause(clause)
  }

  /**
   * Rows are appended in call order, so on-screen order follows the order of addStep calls.
   */
  override fun addStep(model: ListRowModel) {
    val view = InternalRowWidget(this)
    RowViewHolder(view).bind(model)

    stepsLayout.addView(view)
  }

  /**
   * The presenter receives the view only once the window is attached, not in onCreate.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    presenter?.attachView(this)
  }

  /**
   * Disposing on window detach pairs with the attach above.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter?.dispose()
  }

  companion object {
    internal const val CASHBACK_KEY = "cashbackData"
  }
}

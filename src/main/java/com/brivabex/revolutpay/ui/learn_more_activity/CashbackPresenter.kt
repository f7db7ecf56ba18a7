/*
 * Fills the cashback learn-more screen. On attach it sets the nav bar title with the cash reward
 * text and adds numbered steps. A terms-and-conditions click opens a fixed URL in the browser
 * through the navigator. Every call to the view is skipped while view is null.
 */
package com.brivabex.revolutpay.ui.learn_more_activity

import android.graphics.Color
import com.brivabex.revolutpay.R
import com.brivabex.revolutpay.ui.navigator.CommandNavigator
import com.brivabex.revolutpay.ui.navigator.internal.BrowserCommand
import com.brivabex.revolutpay.ui.utils.UriParser
import com.brivabex.revolutpay.ui_kit.arch.mvp.BasePresenter
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate.ListRowModel
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate.MainImage
import com.brivabex.revolutpay.ui_kit.model.TextImage
import com.brivabex.revolutpay.ui_kit.model.TextLocalisedClause
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.utils.ClickData

internal class CashbackPresenter(
  private val navigator: CommandNavigator,
  private val parser: UriParser,
  private val cashbackData: LearnMoreActivity.CashbackData
) : BasePresenter<LearnMoreContract.View>(),
  LearnMoreContract.Presenter {
  override fun onAttach() {
    view?.showNavBarClause(
      TextLocalisedClause(
        R.string.learn_more_cashback_title,
        listOf(cashbackData.cashRewardString)
      )
    )

    // Step 1 always appears, and each optional step takes the next number. For example, with no
    // account creation but a minimum transaction string, the steps are numbered 1 and 2.
    var step = 1
    addStep(step, TextLocalisedClause(R.string.learn_more_first_step))
    if (cashbackData.needsAccountCreation) {
      step++
      addStep(
        step,
        TextLocalisedClause(
          R.string.learn_more_account_creation_step
        )
      )
    }
    cashbackData.minTransactionString?.let {
      step++
      addStep(step, TextLocalisedClause(R.string.learn_more_min_transaction_step, listOf(it)))
    }
  }

  override fun onDetach() {

  }

  /**
   * Each row gets a listId such as LEARN_MOTE_STEP_2, with an image of the index in white on a
   * black background.
   */
  private fun addStep(index: Int, clause: UiModel) {
    view?.addStep(
      ListRowModel(
        listId = "${Companion.LEARN_MOTE_STEP_KEY}_$index",
        title = clause,
        mainImage = MainImage.Image24(
          TextImage(
            text = index.toString(),
            textColor = Color.WHITE,
            backgroundColor = Color.BLACK,
            textSize = 14,
            imageSize = 24
          )
        ),
        badgeImage = null
      )
    )
  }

  /**
   * Only the "terms_and_conditions" id, set on the footer link in LearnMoreActivity, is handled,
   * and other ids are ignored.
   */
  override fun onClick(clickData: ClickData) {
    if (clickData.id == "terms_and_conditions") {
      navigator.navigate(
        BrowserCommand(
          parser.parse("https://www.payments.example/legal/checkout-terms/")
        )
      )
    }
  }

  companion object {
    private const val LEARN_MOTE_STEP_KEY = "LEARN_MOTE_STEP"
  }
}

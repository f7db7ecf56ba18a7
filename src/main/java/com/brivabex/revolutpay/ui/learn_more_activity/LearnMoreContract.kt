/*
 * Pairs a View that receives the nav-bar clause and list rows, one step per call, with a Presenter
 * typed to that View that handles click data.
 */
package com.brivabex.revolutpay.ui.learn_more_activity

import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView
import com.brivabex.revolutpay.ui_kit.delegate.ItemDelegate.ListRowModel
import com.brivabex.revolutpay.ui_kit.model.UiModel
import com.brivabex.revolutpay.ui_kit.utils.ClickData

internal interface LearnMoreContract {

    interface View : MvpView {

        fun showNavBarClause(clause: UiModel)

        fun addStep(model: ListRowModel)
    }

    interface Presenter : com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter<View> {

        fun onClick(clickData: ClickData)
    }
}

/*
 * Tap callback that a FAQ view holder calls with itself and its adapter position.
 */
package com.fenritec.screens.home.settings.help.faq;

public interface IFaqItemActions {
    void onFaqItemPressed(FaqItemViewHolder faqItemViewHolder, int position);
}

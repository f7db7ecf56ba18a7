/*
 * Holds the views of one FAQ row and shows or hides its body text, with the arrow rotated to
 * match. A tap on the row container is forwarded to IFaqItemActions together with this holder and
 * its current adapter position.
 */
package com.fenritec.screens.home.settings.help.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.databinding.ItemFaqBinding;

public class FaqItemViewHolder extends RecyclerView.ViewHolder {

    private final IFaqItemActions iFaqItemActions;
    TextView headerTw;
    TextView bodyTw;
    ImageView arrowIw;
    ConstraintLayout action;

    public FaqItemViewHolder(ItemFaqBinding binding, IFaqItemActions iFaqItemActions) {
        super(binding.getRoot());
        this.iFaqItemActions = iFaqItemActions;
        headerTw = binding.faqitemHeadertext;
        bodyTw = binding.faqitemBodytext;
        arrowIw = binding.faqitemArrow;
        action = binding.faqitemContainer;
        // The whole container is clickable, not just the header text or the arrow.
        action.setOnClickListener(view -> onFaqItemPressed());
    }

    public void expandFaqItem() {
        bodyTw.setVisibility(View.VISIBLE);
        // Rotating by 180 degrees turns the arrow over for the open state; shrinkFaqItem sets it
        // back to 0.
        arrowIw.setRotation(180);
    }

    public void onFaqItemPressed() {
        // The position is read at tap time, so it reflects any moves since binding; RecyclerView
        // returns NO_POSITION (-1) when the holder is not bound.
        iFaqItemActions.onFaqItemPressed(this, this.getBindingAdapterPosition());
    }

    public void shrinkFaqItem() {
        // GONE removes the body from layout, so the row's height shrinks to the header.
        bodyTw.setVisibility(View.GONE);
        arrowIw.setRotation(0);
    }
}

/*
 * Shows eSIM bundles as cards with a name, a data amount, a price, an optional struck-through
 * original price and a logo, and reports a card tap through OnClickCountry. setObjectList replaces
 * the whole list and redraws everything. animateTo instead compares lists by EsimBundle equality
 * and removes, inserts and moves single items in that order, each step with its own notification.
 * onBindViewHolder sets the price views and card colour in both price branches, so a recycled card
 * carries none of them over from its previous row.
 */
package com.fenritec.screens.home.menu.recharge.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.EsimBundle;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemTransportBiletBinding;
import com.fenritec.screens.home.menu.billpay.adapter.ObjectDefaults;
import com.fenritec.screens.warningDialog.WarningDialog;
import com.fenritec.view.AmountFormatter;
import com.fenritec.view.RedStrikethroughSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EsimOffersAdapter extends RecyclerView.Adapter<EsimOffersAdapter.ViewHolder> {
    private final OnClickCountry mListenerSupplier;
    public final int menuRow = 0;
    /**
     * Backing list in display order. Every change goes through a method that notifies RecyclerView
     * at the same index.
     */
    ArrayList<EsimBundle> items = new ArrayList<>();
    Context context;

    public EsimOffersAdapter(Context context, OnClickCountry mListenerSupplier) {
        this.context = context;
        this.mListenerSupplier = mListenerSupplier;
    }

    /**
     * Inserts each bundle missing from items at its index in the new list. These indices are only
     * correct because removals have already run.
     */
    private void applyAndAnimateAdditions(List<EsimBundle> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EsimBundle model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }


    /**
     * Goes from the last target position down, moving each bundle from its current index to that
     * target.
     */
    private void applyAndAnimateMovedItems(List<EsimBundle> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EsimBundle model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Reverse order keeps the indices of items not yet visited stable as removals shift the tail.
     */
    private void applyAndAnimateRemovals(List<EsimBundle> newModels) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!newModels.contains(items.get(i))) {
                removeItem(i);
            }
        }
    }

    /**
     * Passes the value through ObjectDefaults.nonNullOrDefault with "" as the fallback, so a null
     * string shows as empty text.
     */
    private void setTextCheck(TextView textView, String value) {
        textView.setText((CharSequence) ObjectDefaults.nonNullOrDefault(value, ""));
    }

    public void addItem(int position, EsimBundle model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Order matters. Removals leave only wanted bundles, additions fill the gaps at their final
     * indices, and moves fix the order. Example: [A, B] to [B, C] removes A to give [B], then adds
     * C at 1, and needs no move.
     */
    public void animateTo(List<EsimBundle> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    /**
     * Returns the backing list itself. Changes made through it send no notification, so edits
     * should go through the adapter methods.
     */
    public List<EsimBundle> getItems() {
        return items;
    }

    public void moveItem(int fromPosition, int toPosition) {
        final EsimBundle model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the contents in place and redraws every row at once, with no per-item animation,
     * unlike animateTo.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<EsimBundle> itemsList) {
        items.clear();
        items.addAll(itemsList);
        notifyDataSetChanged();
    }

    /**
     * Builds a new WarningDialog on the adapter's context on each call, with the given listener
     * run on OK.
     */
    protected void showAlertDialog(String title, String msg, WarningDialog.OkButtonListener okButtonListener) {
        WarningDialog warningDialog = new WarningDialog(context);
        warningDialog.setTitleAndMessage(title, msg);
        warningDialog.setOkButtonListener(okButtonListener);
        warningDialog.show();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EsimBundle item = items.get(position);
        if (item != null) {
            // A positive promoted price swaps the roles: promotedPrice shows the regular price
            // struck through, and price shows the promoted one. Example: price 10, promoted 8 and
            // currency EUR show the 10 amount struck through next to the 8 amount. Each is
            // formatted by AmountFormatter.doubleToStringDecimals and followed by EUR.
            if (item.getPromotedPrice() > 0) {
                SpannableString redSpannable = new SpannableString(String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(item.getPrice()), item.getCurrency()));
                // The span covers the whole string, from 0 to its length.
                redSpannable.setSpan(new RedStrikethroughSpan(Color.WHITE, holder.promotedPrice), 0, redSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.promotedPrice.setText(redSpannable);
                holder.promotedPrice.setVisibility(View.VISIBLE);
                setTextCheck(holder.price, String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(item.getPromotedPrice()), item.getCurrency()));
                holder.layout6.setCardBackgroundColor(ContextCompat.getColor(holder.layout6.getContext(), R.color.promoted_esim_color));
            } else {
                // Cleared and hidden because a recycled holder may still show a struck-through
                // price from a promoted row.
                holder.promotedPrice.setText("");
                holder.promotedPrice.setVisibility(View.GONE);
                setTextCheck(holder.price, String.format(Locale.getDefault(), "%s %s", AmountFormatter.doubleToStringDecimals(item.getPrice()), item.getCurrency()));
                // Without a promotion, hero bundles still get the promoted card colour. Setting
                // the default colour explicitly resets cards reused from highlighted rows.
                if (item.isHero()) {
                    holder.layout6.setCardBackgroundColor(ContextCompat.getColor(holder.layout6.getContext(), R.color.promoted_esim_color));
                } else {
                    holder.layout6.setCardBackgroundColor(ContextCompat.getColor(holder.layout6.getContext(), R.color.color_default_card));
                }
            }
            String title = item.getName();
            // Shown as the data value, then a space, then the unit.
            String data = item.getData() + " " + item.getUnit();
            setTextCheck(holder.title, title);
            setTextCheck(holder.info, data);

            if (item.getLogo() != null && !item.getLogo().isEmpty()) {
                // Resizing to the screen width with height 0 keeps the aspect ratio, and
                // onlyScaleDown stops smaller logos from being enlarged. If the load fails, the
                // placeholder logo is shown.
                Picasso.get().load(item.getLogo()).resize(QrShop.getScreenWidthSize(), 0).onlyScaleDown().into(holder.logo, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {

                        holder.logo.setImageResource(R.drawable.no_company_logo);
                    }
                });
            } else {
                // Cancelling stops a pending load from the holder's previous bundle from replacing
                // the placeholder.
                Picasso.get().cancelRequest(holder.logo);
                holder.logo.setImageResource(R.drawable.no_company_logo);
            }
            // The lambda captures the bundle from this bind, so a tap reports the bundle that was
            // shown when the row was bound.
            holder.layout6.setOnClickListener(v -> {
                if (mListenerSupplier != null) {
                    mListenerSupplier.onSelectedCountry(item);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single card layout, so one view type covers all positions.
        return 0;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(ItemTransportBiletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    public interface OnClickCountry {
        void onSelectedCountry(EsimBundle country);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView title, info;
        public TextView price;
        public TextView promotedPrice;
        public CardView layout6;

        /**
         * The flag area background is set once here, because it does not depend on the item.
         */
        public ViewHolder(ItemTransportBiletBinding binding) {
            super(binding.getRoot());
            logo = binding.logo;
            layout6 = binding.layout6;
            price = binding.textPrice;
            promotedPrice = binding.textPromotedPrice;
            title = binding.textTitle;
            info = binding.textInfo;
            View image = binding.imageLayout;
            image.setBackgroundColor(ContextCompat.getColor(image.getContext(), R.color.flagBgColor));
        }
    }
}

/*
 * Renders transport menu elements in a RecyclerView and picks one of several row layouts from each
 * element's display type. animateTo reconciles the held list with a new one through removals,
 * additions and moves so that rows animate, while setObjectList swaps the contents and rebinds
 * everything at once. onBindViewHolder dispatches on the holder class, fills in text, HTML and
 * images, and routes row clicks through a shared 500 ms debounce to the optional listener.
 * TransportFilterItemAdapter builds on these same list operations.
 */
package com.fenritec.screens.home.menu.transport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.api.model.transport.WindowElementTransport;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.EmptyItemBinding;
import com.fenritec.databinding.ItemTransportBiletBinding;
import com.fenritec.databinding.ItemTransportButtonViewBinding;
import com.fenritec.databinding.ItemTransportFirstDefaultBinding;
import com.fenritec.databinding.ItemTransportFourthBinding;
import com.fenritec.databinding.ItemTransportTextHeaderBinding;
import com.fenritec.databinding.TransportHeaderLayoutBinding;
import com.fenritec.screens.home.menu.billpay.adapter.ObjectDefaults;
import com.fenritec.utils.IntentStarter;

import java.util.ArrayList;
import java.util.List;

/**
 * adaptor general
 */
public class TransportItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final String TAG = "TransportItemAdapter";

    /**
     * Rows in display order; the list-taking constructor stores the caller's list itself, so every
     * edit here also changes that list.
     */
    protected List<WindowElementTransport> adapterDataSet = new ArrayList<>();
    protected IntentStarter intentStarter;
    protected Context mContext;
    /**
     * May be null, in which case clicks are dropped.
     */
    private OnClickTransportListener mListener;
    /**
     * Time of the last accepted click, shared by all rows, so the debounce spans the whole list.
     */
    private long lastClickTime = 0;
    private final int CLICK_DELAY = 500;

    public TransportItemAdapter(Context mContext, IntentStarter intentStarter) {
        // Starts with an empty list; in this class intentStarter is only stored.
        this.mContext = mContext;
        this.intentStarter = intentStarter;
    }

    public TransportItemAdapter(Context mContext, ArrayList<WindowElementTransport> mItemList, IntentStarter intentStarter) {
        this.mContext = mContext;
        this.intentStarter = intentStarter;
        this.adapterDataSet = mItemList;
    }

    /**
     * Goes from the end so that each removal leaves the unvisited lower indices unchanged.
     */
    private void applyAndAnimateRemovals(List<WindowElementTransport> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            if (!newModels.contains(adapterDataSet.get(i))) {
                removeItem(i);
            }
        }
    }

    /**
     * After removals every kept element is already present, so only new elements are inserted,
     * each at its index in the target list.
     */
    private void applyAndAnimateAdditions(List<WindowElementTransport> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final WindowElementTransport model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Forward pass: once the positions before toPosition match, the next element is pulled into
     * place. Example: moving [A, B, C] toward [C, A, B] moves C from index 2 to 0, then finds A
     * and B already in place.
     */
    private void applyAndAnimateMovedItems(List<WindowElementTransport> newModels) {
        for (int toPosition = 0; toPosition < newModels.size(); toPosition++) {
            final WindowElementTransport model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, WindowElementTransport model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final WindowElementTransport model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Order matters: running removals first keeps the insert indices aligned with the target, and
     * the move pass expects every target element to be present.
     */
    public void animateTo(List<WindowElementTransport> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Replaces everything with one full rebind and no per-item animations; lint's warning about
     * notifyDataSetChanged is suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<WindowElementTransport> objectList) {
        adapterDataSet.clear();
        adapterDataSet.addAll(objectList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or a null element yields -1, which onCreateViewHolder maps to the empty
        // row.
        if (!adapterDataSet.isEmpty() && adapterDataSet.get(position) != null) {
            return adapterDataSet.get(position).getDisplayType();
        } else
            return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Display types: 1 button, 2 HTML header text, 3 and 666 default card, 4 ticket card, 5
        // header layout, 6 info text; any other value gets an empty row.
        switch (viewType) {
            case 1:
                ItemTransportButtonViewBinding transportButtonViewBinding = ItemTransportButtonViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolderButton(transportButtonViewBinding);
            case 2:
                ItemTransportTextHeaderBinding transportTextHeaderBinding = ItemTransportTextHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolderTextHeaderView(transportTextHeaderBinding);
            case 4:
                ItemTransportBiletBinding transportBiletBinding = ItemTransportBiletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolderBilet(transportBiletBinding);
            case 5:
                TransportHeaderLayoutBinding transportHeaderLayoutBinding = TransportHeaderLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HeaderLayout(transportHeaderLayoutBinding);
            case 6:
                ItemTransportFourthBinding transportFourthBinding = ItemTransportFourthBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TransportItemAdapter.ViewHolderTextView(transportFourthBinding);
            case 3:
            case 666:
                ItemTransportFirstDefaultBinding transportDefaultBinding = ItemTransportFirstDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ViewHolderDefault(transportDefaultBinding);
            default:
                EmptyItemBinding emptyItemBindingDefault = EmptyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new EmptyViewHolder(emptyItemBindingDefault);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final WindowElementTransport transportDTO = adapterDataSet.get(position);
        // A null element is left unbound, and EmptyViewHolder matches no branch.
        if (transportDTO != null) {

            if (holder instanceof ViewHolderTextHeaderView) {
                // Missing or empty HTML clears the text so a recycled row does not show stale
                // content.
                if (transportDTO.getHeaderHtml() != null && !transportDTO.getHeaderHtml().isEmpty()) {
                    ((ViewHolderTextHeaderView) holder).text4.setText(HtmlCompat.fromHtml(transportDTO.getHeaderHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                } else {
                    ((ViewHolderTextHeaderView) holder).text4.setText("");
                }
            } else if (holder instanceof HeaderLayout) {
                if (transportDTO.getHeaderHtml() != null && !transportDTO.getHeaderHtml().isEmpty()) {
                    ((HeaderLayout) holder).textHeader.setText(HtmlCompat.fromHtml(transportDTO.getHeaderHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                } else {
                    ((HeaderLayout) holder).textHeader.setText("");
                }
            } else if (holder instanceof TransportItemAdapter.ViewHolderButton) {
                // The button row is hidden when the element has no action.
                if (transportDTO.getAction() != null) {
                    ((ViewHolderButton) holder).layout3.setVisibility(View.VISIBLE);
                    ((ViewHolderButton) holder).button_text.setText((transportDTO.getAction()).getName());
                    ((ViewHolderButton) holder).layout3.setOnClickListener(v -> {
                        manageClickEvent(transportDTO);
                    });
                } else {
                    ((ViewHolderButton) holder).layout3.setVisibility(View.GONE);
                }
            } else if (holder instanceof TransportItemAdapter.ViewHolderTextView) {
                ((ViewHolderTextView) holder).layout4.setOnClickListener(v -> manageClickEvent(transportDTO));
                ((ViewHolderTextView) holder).layout4.setVisibility(View.VISIBLE);
                // Info HTML is rendered in compact mode, and null clears the text.
                if (transportDTO.getInfoHtml() != null) {
                    ((ViewHolderTextView) holder).text4.setText(HtmlCompat.fromHtml(transportDTO.getInfoHtml(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                } else {
                    ((ViewHolderTextView) holder).text4.setText("");
                }
            } else if (holder instanceof TransportItemAdapter.ViewHolderBilet) {
                ((ViewHolderBilet) holder).layout6.setOnClickListener(v -> manageClickEvent(transportDTO));
                // The click listener is attached before this check, but the card is hidden when
                // there is no ticket.
                if (transportDTO.getTicket() != null) {
                    ((ViewHolderBilet) holder).layout6.setVisibility(View.VISIBLE);

                    // setTextCheck supplies an empty-string default for each ticket field.
                    setTextCheck((((ViewHolderBilet) holder).price), transportDTO.getTicket().getPrice());
                    setTextCheck((((ViewHolderBilet) holder).title), transportDTO.getTicket().getName());
                    setTextCheck((((ViewHolderBilet) holder).info), transportDTO.getTicket().getValability());
                    // Picasso rejects an empty path but accepts null, which cancels any earlier
                    // load into this view, so an empty URL is mapped to null. The image is sized
                    // to the width from QrShop.getScreenWidthSize with the height following the
                    // aspect ratio, and only larger images are shrunk.
                    Picasso.get().load(transportDTO.getLogoUrl() == null || transportDTO.getLogoUrl().isEmpty() ? null : transportDTO.getLogoUrl())
                            .resize(QrShop.getScreenWidthSize(), 0)
                            .onlyScaleDown()
                            .into(((ViewHolderBilet) holder).logo);
                } else {
                    ((ViewHolderBilet) holder).layout6.setVisibility(View.GONE);
                }
            } else if (holder instanceof TransportItemAdapter.ViewHolderDefault) {

                ((ViewHolderDefault) holder).layout1.setOnClickListener((v) -> manageClickEvent(transportDTO));
                // An element with a named action shows that name and hides the logo area;
                // otherwise it shows its own name, plus a logo when a URL exists.
                if (transportDTO.getAction() != null && transportDTO.getAction().getName() != null) {
                    ((TransportItemAdapter.ViewHolderDefault) holder).text.setText(transportDTO.getAction().getName());
                    ((TransportItemAdapter.ViewHolderDefault) holder).imageLayout.setVisibility(View.GONE);
                } else {
                    ((TransportItemAdapter.ViewHolderDefault) holder).text.setText(transportDTO.getName());

                    // Without a URL the logo area is hidden and no image is requested.
                    if (transportDTO.getLogoUrl() == null || transportDTO.getLogoUrl().isEmpty()) {
                        ((ViewHolderDefault) holder).imageLayout.setVisibility(View.GONE);
                    } else {
                        ((TransportItemAdapter.ViewHolderDefault) holder).imageLayout.setVisibility(View.VISIBLE);
                        ((TransportItemAdapter.ViewHolderDefault) holder).logo_city.setVisibility(View.VISIBLE);
                        // Loaded without any resize, unlike the ticket logo.
                        Picasso.get().load(transportDTO.getLogoUrl())
                                .into(((ViewHolderDefault) holder).logo_city);
                    }
                }
            }

        }
    }

    public List<WindowElementTransport> getAdapterDataSet() {
        return adapterDataSet;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public WindowElementTransport getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    /**
     * Accepts a click only if more than 500 ms have passed since the last accepted one. Example:
     * after a click accepted at t=1000 ms, a click at t=1300 is dropped (300 is not over 500) and
     * a click at t=1600 passes (600).
     */
    private void manageClickEvent(WindowElementTransport transportDTO) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > CLICK_DELAY) {
            lastClickTime = now;
            onClickItem(transportDTO);
        }
    }

    private void onClickItem(WindowElementTransport transportDTO) {
        if (mListener != null) {
            mListener.onClickTransport(transportDTO);
        }
    }

    /**
     * Passes the value with an empty-string default to ObjectDefaults.nonNullOrDefault and casts
     * the result to CharSequence for setText.
     */
    private void setTextCheck(TextView textView, String value) {
        CharSequence val = (CharSequence) ObjectDefaults.nonNullOrDefault(value, "");
        textView.setText(val);
    }

    public OnClickTransportListener getmListener() {
        return mListener;
    }

    public void setmListener(OnClickTransportListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callback for a debounced click on any clickable row; it receives that row's element.
     */
    public interface OnClickTransportListener {
        void onClickTransport(WindowElementTransport item);
    }

    /**
     * Holder for null elements and unknown display types; it binds nothing.
     */
    public static class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(EmptyItemBinding viewBinding) {
            super(viewBinding.getRoot());
        }
    }

    /**
     * Holder for display type 6; layout4 is the clickable container and text4 shows the info HTML.
     */
    public static class ViewHolderTextView extends BaseViewHolder {
        public RelativeLayout layout4;
        public TextView text4;

        public ViewHolderTextView(ItemTransportFourthBinding viewBinding) {
            super(viewBinding.getRoot());
            layout4 = viewBinding.layout4;
            text4 = viewBinding.text4;
        }
    }

    /**
     * Holder for display type 5, showing the header HTML.
     */
    public static class HeaderLayout extends BaseViewHolder {
        public TextView textHeader;

        public HeaderLayout(TransportHeaderLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            textHeader = viewBinding.headerText;
        }
    }

    /**
     * Holder for display type 4; layout6 is the clickable card, with price, title and info text
     * fields and a logo.
     */
    public static class ViewHolderBilet extends BaseViewHolder {
        public ImageView logo;
        public CardView layout6;
        public TextView price, title, info;

        public ViewHolderBilet(ItemTransportBiletBinding viewBinding) {
            super(viewBinding.getRoot());
            logo = viewBinding.logo;
            layout6 = viewBinding.layout6;
            price = viewBinding.textPrice;
            title = viewBinding.textTitle;
            info = viewBinding.textInfo;
        }
    }

    /**
     * Holder for display types 3 and 666; layout1 is clickable, and imageLayout is the area hidden
     * when no logo applies.
     */
    public static class ViewHolderDefault extends BaseViewHolder {
        public CardView layout1;
        public ImageView logo_city;
        public ConstraintLayout imageLayout;
        public TextView text;

        public ViewHolderDefault(ItemTransportFirstDefaultBinding viewBinding) {
            super(viewBinding.getRoot());
            layout1 = viewBinding.layout1;
            logo_city = viewBinding.logoCity;
            text = viewBinding.text;
            imageLayout = viewBinding.imageLayout;
        }
    }

    /**
     * Holder for display type 2; text4 comes from the binding's txtTitle view and layout4 from its
     * title view.
     */
    public static class ViewHolderTextHeaderView extends BaseViewHolder {
        public RelativeLayout layout4;
        public TextView text4;

        public ViewHolderTextHeaderView(ItemTransportTextHeaderBinding viewBinding) {
            super(viewBinding.getRoot());
            layout4 = viewBinding.title;
            text4 = viewBinding.txtTitle;
        }
    }

    /**
     * Holder for display type 1; layout3 is the clickable row, hidden when there is no action.
     */
    public static class ViewHolderButton extends BaseViewHolder {

        public TextView button_text;
        public ConstraintLayout layout3;


        public ViewHolderButton(ItemTransportButtonViewBinding viewBinding) {
            super(viewBinding.getRoot());
            button_text = viewBinding.buttonText;
            layout3 = viewBinding.layout3;
        }
    }

}

/*
 * Feeds a RecyclerView with scanned products, using one of two row layouts for each item. The
 * adapter keeps two lists: original_list holds the last full set passed to updateList, and list
 * holds what is shown; filter(true) copies the first back into the second. getItemViewType maps
 * products of type 1 to view type 0, which onCreateViewHolder inflates as a BiletViewHolder. Every
 * other product gets the OptionsItemViewHolder layout with price, info and an optional image. A
 * tap on a row is passed to the OptionsItemActions listener, if one is set, together with the
 * product bound to that row.
 */
package com.fenritec.screens.validatedScan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.fenritec.R;
import com.fenritec.api.response.ProcessQrResponse;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemTransportBiletBinding;
import com.fenritec.databinding.ItemTransportFirstDefaultBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OptionsItemAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows currently displayed; getItem, getItemViewType and onBindViewHolder all index into this
     * list.
     */
    private final List<ProcessQrResponse.BaseUniversalScanProduct> list = new ArrayList<>();
    /**
     * Full copy of the last list given to updateList, kept so filter(true) can restore it.
     */
    private final List<ProcessQrResponse.BaseUniversalScanProduct> original_list = new ArrayList<>();
    private static final String TAG = OptionsItemAdapter.class.getSimpleName();
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OptionsItemActions optionsItemActions;
    private Context context;


    public static class OptionsItemViewHolder extends RecyclerView.ViewHolder {
        public CardView layout6;
        public TextView title;
        public TextView info;
        public TextView price;
        public ImageView logo;
        private final ConstraintLayout imageLayout;

        public OptionsItemViewHolder(ItemTransportBiletBinding view) {
            super(view.getRoot());
            logo = view.logo;
            layout6 = view.layout6;
            price = view.textPrice;
            title = view.textTitle;
            info = view.textInfo;
            imageLayout = view.imageLayout;
        }


        /**
         * Static accessor for the private imageLayout field, so the adapter can show or hide the
         * image area.
         */
        static ConstraintLayout getImageLayout(OptionsItemViewHolder viewHolder){
            return viewHolder.imageLayout;
        }
    }

    public static class BiletViewHolder extends RecyclerView.ViewHolder {
        public CardView layout1;
        public ImageView logo_city;
        public TextView text;
        public ConstraintLayout imageLayout;

        public BiletViewHolder(ItemTransportFirstDefaultBinding view) {
            super(view.getRoot());
            layout1 = view.layout1;
            logo_city = view.logoCity;
            text = view.text;
            imageLayout = view.imageLayout;
        }
    }

    public OptionsItemAdapter(Context context) {
        this.context = context;
    }


    /**
     * Null and empty strings both become an empty text, so a recycled row never keeps text from
     * the product it showed before.
     */
    private void setTextCheck(TextView textView,String string){
        if(string!=null && !string.isEmpty()){
            textView.setText(string);
        }else{
            textView.setText("");
        }
    }

    /**
     * filter(true) refills the shown list from the full list, and only when a full list was loaded. filter(false)
     * changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void filter(boolean isAllItemClicked) {
       if(isAllItemClicked){
           if(!original_list.isEmpty()) {
               list.clear();
               list.addAll(original_list);
               notifyDataSetChanged();
           }
       }
    }

    /** Возвращает продукт по позиции */
    public ProcessQrResponse.BaseUniversalScanProduct getItem(int position) {
        // Out-of-range positions, including any position on an empty list, return null instead of
        // throwing.
        if (position >= 0 && position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null products and products whose type is not 1 fall through to view type 1; for example,
        // a product with getType() == 1 gets view type 0 and so a BiletViewHolder.
        if (!list.isEmpty()) {
            ProcessQrResponse.BaseUniversalScanProduct product = list.get(position);
            if (product != null) {
                if (product.getType() == 1) {
                    return 0;
                }
            }
        }
        return 1;
    }

    public OptionsItemActions getOptionsItemActions() {
        return optionsItemActions;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Null entries bind nothing, and the row keeps the views its holder already had.
        final ProcessQrResponse.BaseUniversalScanProduct product = list.get(position);
        if (product != null) {
            if (holder instanceof OptionsItemViewHolder) {
                OptionsItemViewHolder SimpleItemViewHolder = (OptionsItemViewHolder) holder;

                // Price and currency are formatted into the string_format_parking_price resource
                // using the device's default locale.
                setTextCheck(SimpleItemViewHolder.price, String.format(Locale.getDefault(),
                        context.getResources().getString(R.string
                                .string_format_parking_price), product.getPrice(), product.getCurrency()));

                setTextCheck(SimpleItemViewHolder.title, product.getSupplierDescription());
                setTextCheck(SimpleItemViewHolder.info, product.getAvailability());
                // Visibility is set in both branches because a recycled holder may carry the state
                // of an earlier product with or without an image.
                if(product.getImageUrl()!=null && !product.getImageUrl().isEmpty()){
                    OptionsItemViewHolder.getImageLayout(SimpleItemViewHolder).setVisibility(View.VISIBLE);

                    // Resizes to the screen width with height 0, so Picasso keeps the aspect
                    // ratio, and onlyScaleDown stops images narrower than the screen from being
                    // enlarged.
                    Picasso.get()
                            .load(product.getImageUrl())
                            .resize(QrShop.getScreenWidthSize(), 0)
                            .onlyScaleDown()
                            .into(SimpleItemViewHolder.logo);
                }else{
                    OptionsItemViewHolder.getImageLayout(SimpleItemViewHolder).setVisibility(View.GONE);
                }

                // The position is read when the tap happens, so it reflects any moves since
                // binding, while the product is the one captured at bind time.
                SimpleItemViewHolder.layout6.setOnClickListener(v -> {
                    if (getOptionsItemActions() != null)
                        getOptionsItemActions().onOptionsItemPressed(holder.getBindingAdapterPosition(), product);
                });

            }else if(holder instanceof BiletViewHolder){
                BiletViewHolder simpleItemViewHolder = (BiletViewHolder) holder;
                setTextCheck(simpleItemViewHolder.text,product.getSupplierDescription());

                simpleItemViewHolder.layout1.setOnClickListener(v -> {
                    if (getOptionsItemActions() != null)
                        getOptionsItemActions().onOptionsItemPressed(holder.getBindingAdapterPosition(), product);
                });

                // The image container is hidden when the product has no image URL and shown again,
                // together with the logo, when it has one.
                if(product.getImageUrl()!=null && !product.getImageUrl().isEmpty()){
                    simpleItemViewHolder.imageLayout.setVisibility(View.VISIBLE);
                    simpleItemViewHolder.logo_city.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(product.getImageUrl())
                            .into(simpleItemViewHolder.logo_city);
                }else{
                    simpleItemViewHolder.imageLayout.setVisibility(View.GONE);
                }

            }
        }
    }

    public interface OptionsItemActions {
        void onOptionsItemPressed(int position, ProcessQrResponse.BaseUniversalScanProduct product);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0, returned for products of type 1, uses the ItemTransportFirstDefaultBinding
        // layout; any other value uses ItemTransportBiletBinding.
        if (viewType == 0) {
            ItemTransportFirstDefaultBinding binding = ItemTransportFirstDefaultBinding
                        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BiletViewHolder(binding);
        } else {
            ItemTransportBiletBinding binding = ItemTransportBiletBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new OptionsItemViewHolder(binding);
        }
    }


    public void setOptionsItemActions(
            OptionsItemActions optionsItemActions) {
        this.optionsItemActions = optionsItemActions;
    }

    /** Обновляет список продуктов */
    @SuppressLint("NotifyDataSetChanged")
    public void updateList(List<ProcessQrResponse.BaseUniversalScanProduct> list) {
        // Both lists get the same contents and replace any earlier data, so a later filter(true)
        // returns to exactly this list; a null argument makes addAll throw.
        this.original_list.clear();
        this.original_list.addAll(list);
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}

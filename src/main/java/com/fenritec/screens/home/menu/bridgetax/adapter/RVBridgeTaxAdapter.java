/*
 * Lists AditionalDataRoadToll entries in a RecyclerView, one row each with name, description and a
 * fixed default logo, and reports row clicks through OnItemClickShowDetails. Entries arrive either
 * by appending with setObjectsList or through animateTo, which reshapes the list into a target
 * list with removals, additions and moves, each reported to RecyclerView as it happens. The
 * adapter owns its list, which starts empty.
 */
package com.fenritec.screens.home.menu.bridgetax.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.filterModel.AditionalDataRoadToll;
import com.fenritec.databinding.EmoneyItemListBinding;

import java.util.ArrayList;
import java.util.List;

/******
 *
 * RVBridgeTaxAdapter - adapter for transform the list of AditionalDataRoadToll into a recycler view.
 *
 ******/
public class RVBridgeTaxAdapter extends RecyclerView.Adapter<RVBridgeTaxAdapter.EmoneyProductsViewType> {

    /**
     * Final and never null; getItems hands out this same list.
     */
    private final List<AditionalDataRoadToll> items = new ArrayList<>();
    private final Context mContext;
    private final OnItemClickShowDetails onItemClickShowDetails;

    /**
     * param context dependencies
     * param onItemClickDetailsShow click on item details Shows
     */
    public RVBridgeTaxAdapter(Context context, final OnItemClickShowDetails onItemClickDetailsShow) {
        this.mContext = context;
        this.onItemClickShowDetails = onItemClickDetailsShow;
    }


    @Override
    public void onBindViewHolder(@NonNull final EmoneyProductsViewType emoneyProductsViewType, int position) {
        final AditionalDataRoadToll entity = items.get(position);
        // A null entry leaves the row's views as they were.
        if (entity != null) {
            emoneyProductsViewType.textName.setText(entity.getName());
            emoneyProductsViewType.textInfo.setText(entity.getDescription());
            // Every row gets the same drawable; nothing about the item picks the logo.
            setImageLogoDefault(emoneyProductsViewType.providerLogo);
            // The lambda keeps this entity, so a click reports the item bound to this row.
            emoneyProductsViewType.actionLayout.setOnClickListener(view -> {
                if (onItemClickShowDetails != null) {
                    onItemClickShowDetails.onProductSelected(entity);
                }
            });
        }
    }

    private void setImageLogoDefault(ImageView logo) {
        logo.setImageResource(R.drawable.ic_bridge_tax_no);
    }

    @NonNull
    @Override
    public EmoneyProductsViewType onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmoneyProductsViewType(EmoneyItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }



    /***
     *
     * view holder of a road toll item
     ***/
    public static class EmoneyProductsViewType extends RecyclerView.ViewHolder {
        ImageView providerLogo;
        TextView textName;
        TextView textInfo;
        ConstraintLayout actionLayout;

        public EmoneyProductsViewType(EmoneyItemListBinding binding) {
            super(binding.getRoot());
            providerLogo = binding.providerLogo;
            textName = binding.textName;
            textInfo = binding.textInfo;
            actionLayout = binding.layoutItemView;

        }

    }

    /**
     * Listener informed when a road toll item is clicked.
     */
    public interface OnItemClickShowDetails {
        void onProductSelected(AditionalDataRoadToll item);
    }

    /**
     * param newModels new list of models
     */
    private void applyAndAnimateRemovals(List<AditionalDataRoadToll> newModels) {
        // Walks backwards so removeItem does not shift the indices still to be visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final AditionalDataRoadToll model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * param newModels new list of models
     */
    private void applyAndAnimateAdditions(List<AditionalDataRoadToll> newModels) {
        // Inserts each missing model at its index in newModels; the removals already ran, so items
        // holds only models that newModels also contains.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final AditionalDataRoadToll model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * param newModels new list of models
     */
    private void applyAndAnimateMovedItems(List<AditionalDataRoadToll> newModels) {
        // Example: items [B, A] and target [A, B]; toPosition 1 finds B at 0 and moves it to 1,
        // giving [A, B], then toPosition 0 finds A already at 0 and skips it.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final AditionalDataRoadToll model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition)
                moveItem(fromPosition, toPosition);
        }
    }

    /**
     * param postition item position
     * param model model
     */
    public void addItem(int position, AditionalDataRoadToll model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * param position item position
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * param fromPosition current position
     * @param toPosition    new position
     */
    public void moveItem(int fromPosition, int toPosition) {
        // toPosition counts in the list after this removal.
        final AditionalDataRoadToll model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    //animate all models to new position
    public void animateTo(List<AditionalDataRoadToll> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Returns the internal list itself; edits made through it are not reported to RecyclerView.
     */
    public List<AditionalDataRoadToll> getItems() {
        return items;
    }

    /**
     * @param newAditionalDataRoadTollList the items to append
     */
    public void setObjectsList(List<AditionalDataRoadToll> newAditionalDataRoadTollList) {
        // Appends after the existing items rather than replacing them, announcing each at its own
        // index: with 3 items, adding two reports insertions at 3 and 4.
        int i = this.items.size();
        for (AditionalDataRoadToll newAditionalDataRoadToll : newAditionalDataRoadTollList) {
            this.items.add(newAditionalDataRoadToll);
            notifyItemInserted(i);
            i++;
        }
    }
}

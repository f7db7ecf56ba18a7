/*
 * Backs the colour grid: it holds a list of ModelColorItem, tints one swatch per item with its hex
 * colour and shows a check mark on the chosen one. The selection lives in two places that the
 * click handler keeps in step. One is each item's own selected flag, which binding reads. The
 * other is selectedPos, the index of the current choice. Each tap reports the colour to
 * OnColorSelectAction and moves the check mark.
 */
package com.fenritec.view.colorDialog.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.api.model.ModelColorItem;
import com.fenritec.databinding.ItemColorPickBinding;

import java.util.ArrayList;
import java.util.List;

public class ColorPickAdapter extends RecyclerView.Adapter<ColorPickAdapter.ViewHolder> {
    private final Context mContext;
    private final List<ModelColorItem> adapterDataSet = new ArrayList<>();
    private OnColorSelectAction colorSelectAction;
    /**
     * Index of the checked item. It assumes the item at index 0 is the one flagged selected when a
     * list is loaded.
     */
    private int selectedPos = 0;

    public ColorPickAdapter(Context context) {
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final View actionView;
        private final ImageView checkView;

        public ViewHolder(ItemColorPickBinding binding) {
            super(binding.getRoot());
            this.actionView = binding.colorItemBg;
            this.checkView = binding.checkView;
        }
    }

    /**
     * A selectedPos of -1 means nothing is chosen yet, so the given position is adopted and
     * checked; otherwise the mark is shown only when pos equals selectedPos.
     */
    private void setSelectedElement(ViewHolder holder, int pos) {
        if (selectedPos == -1) {
            holder.checkView.setSelected(true);
            selectedPos = pos;
            return;
        }

        if (selectedPos != pos) {
            holder.checkView.setSelected(false);
        } else {
            holder.checkView.setSelected(true);
        }
    }

    public List<ModelColorItem> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ModelColorItem getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void setActionColor(OnColorSelectAction actionColor) {
        this.colorSelectAction = actionColor;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<ModelColorItem> objectList) {
        // A null or empty list is ignored and the current items stay. A non-empty list replaces
        // them all and resets the selection to index 0.
        if (objectList != null && !objectList.isEmpty()) {
            selectedPos = 0;
            adapterDataSet.clear();
            adapterDataSet.addAll(objectList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModelColorItem item = getItemAtPos(position);
        if (item == null) {
            return;
        }

        // The check state comes from the model flag, so a recycled holder shows the right mark for
        // the item it now binds.
        holder.checkView.setSelected(item.isSelected());
        holder.actionView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getHexColor())));
        holder.actionView.setOnClickListener(v -> {
            if (colorSelectAction != null) {
                // The listener hears every tap, including a tap on the swatch that is already
                // selected.
                colorSelectAction.onSelectedColor(item.getHexColor(), holder.getBindingAdapterPosition());
            }

            // Moving the selection, e.g. from 0 to 3: item 0 is unflagged and rebound to drop its
            // mark, selectedPos becomes 3, item 3 is flagged, and this holder is marked directly.
            if (selectedPos != holder.getBindingAdapterPosition()) {
                getItemAtPos(selectedPos).setSelected(false);
                notifyItemChanged(selectedPos);
                selectedPos = holder.getBindingAdapterPosition();
                // keep the model in sync so a rebound item still shows its check mark
                getItemAtPos(selectedPos).setSelected(true);
                setSelectedElement(holder, position);
            }
        });
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        ItemColorPickBinding binding = ItemColorPickBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ViewHolder(binding);
    }

    public interface OnColorSelectAction {
        void onSelectedColor(String result, int pos);
    }
}

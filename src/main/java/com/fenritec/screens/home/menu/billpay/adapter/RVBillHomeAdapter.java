/*
 * Shows a menu of bill categories, each row with a local icon and a label, and routes a tap on a
 * row to one method of OnClickSelectProvider. The category is recognised by comparing the row's
 * label with localized string resources, so a label that matches none of them gives a row with no
 * click action. The list is replaced through setObjectList or diffed with animateTo, using remove,
 * add and move passes that each read and write the shared items list and notify the RecyclerView.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.MenuItem;
import com.fenritec.databinding.ProviderItemListMenuBinding;

import java.util.ArrayList;
import java.util.List;

public class RVBillHomeAdapter extends RecyclerView.Adapter<RVBillHomeAdapter.ViewHolder> {

    public final int menuRow = 0;
    Context context;
    ArrayList<MenuItem> items = new ArrayList<>();
    private final OnClickSelectProvider mListenerProvider;

    /**
     * One callback per bill category; onBindViewHolder picks which one a row calls from its label.
     */
    public interface OnClickSelectProvider {
        void electricityProvider();

        void gazProvider();

        void internetProvider();

        void waterProvider();

        void cleaningProvider();

        void cosmeticsProvider();

        void othersProvider();

        void financialProvider();

        void maintenanceProvider();
    }

    public RVBillHomeAdapter(Context context, OnClickSelectProvider mListenerProvider) {
        this.context = context;
        this.mListenerProvider = mListenerProvider;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textLabel;
        ImageView providerLogo, forwardImage;
        ConstraintLayout layoutItemView;

        public ViewHolder(ProviderItemListMenuBinding binding) {
            super(binding.getRoot());
            forwardImage = binding.goToProvider;
            textLabel = binding.textLabel;
            providerLogo = binding.providerLogo;
            layoutItemView = binding.layoutItemView;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<MenuItem> objects) {
        this.items.clear();
        this.items.addAll(objects);
        notifyDataSetChanged();
    }

    /**
     * Applies removals, then additions at their target index, then moves, so each change is
     * animated and the final order matches models.
     */
    public void animateTo(List<MenuItem> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<MenuItem> newModels) {
        // Iterates from the end so a removal cannot shift indices not yet visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            final MenuItem model = items.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MenuItem> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MenuItem model = newModels.get(i);
            if (!items.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MenuItem> newModels) {
        // Moves each model from its first matching index to its position in newModels, walking
        // from the end.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MenuItem model = newModels.get(toPosition);
            final int fromPosition = items.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(int position, MenuItem model) {
        items.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Takes the item out and reinserts it at toPosition, reporting one move to the RecyclerView.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final MenuItem model = items.remove(fromPosition);
        items.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MenuItem> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is enough.
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ProviderItemListMenuBinding binding = ProviderItemListMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The image resource is applied directly with no fallback, so each menu item carries its
        // own drawable id.
        int imageMenu = items.get(position).getImageRes();
        String textLabel = items.get(position).getText1();

        holder.providerLogo.setImageResource(imageMenu);

        holder.textLabel.setText(textLabel);

        // Clears the previous listener first because holders are recycled; a label that matches no
        // category must not keep another row's action.
        holder.layoutItemView.setOnClickListener(null);
        // Compares against resources on each bind, so labels must equal the current locale's
        // strings exactly; the first matching branch wins.
        if (textLabel.equals(context.getResources().getString(R.string.txt_electricitate)))
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.electricityProvider());

        else if (textLabel.equals(context.getResources().getString(R.string.txt_gaze)))
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.gazProvider());

        else if (textLabel.equals(context.getResources().getString(R.string.txt_internet)))
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.internetProvider());

        else if (textLabel.equals(context.getResources().getString(R.string.txt_apa))) {
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.waterProvider());
        } else if (textLabel.equals(context.getResources().getString(R.string.txt_salubritate))) {
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.cleaningProvider());
        } else if (textLabel.equals(context.getResources().getString(R.string.txt_cosmetice))) {
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.cosmeticsProvider());
        } else if (textLabel.equals(context.getResources().getString(R.string.txt_other))) {
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.othersProvider());
        } else if (textLabel.equals(context.getResources().getString(R.string.txt_financial))) {
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.financialProvider());
        } else if (textLabel.equals(context.getResources().getString(R.string.txt_maintenance))) {
            holder.layoutItemView.setOnClickListener(view -> mListenerProvider.maintenanceProvider());
        }
    }

    @Override
    public int getItemCount() {
        return items == null
               ? 0
               : items.size();
    }
}

/*
 * Shows a list of strings, one per row, and keeps at most one row highlighted through selectedPos,
 * which binding, insertion and clicks all read and write. Binding sets each row's selected flag
 * from selectedPos, and a click moves the highlight, rebinds the old row and sends the string to
 * an optional OnSelectedCar callback. Replacing the list clears the selection.
 */
package com.fenritec.screens.home.menu.parkingMaps.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.databinding.ItemCarDetailsBinding;

import java.util.ArrayList;
import java.util.List;

public class CarViewSelectAdapter extends RecyclerView.Adapter<CarViewSelectAdapter.ViewHolder> {

    private final List<String> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Adapter position of the highlighted row, or NO_POSITION when none is chosen yet; every bind
     * compares against this one value, so only one row shows as selected.
     */
    private int selectedPos = RecyclerView.NO_POSITION;
    private OnSelectedCar carSelectAction;

    public CarViewSelectAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * With no selection yet, whichever row is bound first takes it. Otherwise a row is selected
     * only when its position equals selectedPos, which also clears the flag on a reused holder
     * that last showed the highlighted row.
     */
    private void setSelectedElement(final ViewHolder holder, final int position) {
        if (selectedPos == RecyclerView.NO_POSITION) {
            ViewHolder.getActionLayout(holder).setSelected(true);
            this.selectedPos = position;
        } else {
            ViewHolder.getActionLayout(holder).setSelected((this.selectedPos == position));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void addItem(String itemsData, int position) {
        // The new row takes the selection, and the previously highlighted row is rebound to drop it.
        int previousPos = this.selectedPos;
        this.selectedPos = position;

        adapterDataSet.add(position, itemsData);
        notifyItemInserted(position);
        if (previousPos != RecyclerView.NO_POSITION) {
            // Inserting at or before the old selection pushes it down one slot: with the old
            // selection at 2 and an insert at 1, the old row is now at 3, so 3 is rebound; an
            // insert at 5 leaves it at 2.
            notifyItemChanged(previousPos >= position ? previousPos + 1 : previousPos);
        }
    }

    public List<String> getAdapterDataSet() {
        return adapterDataSet;
    }

    public String getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void setCarSelectAction(OnSelectedCar carSelectAction) {
        this.carSelectAction = carSelectAction;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<String> models) {
        // Reset before the data changes so that, in the full rebind, the first bound row claims
        // the highlight.
        this.selectedPos = RecyclerView.NO_POSITION;

        adapterDataSet.clear();
        adapterDataSet.addAll(models);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String carData = getItemAtPos(position);

        ViewHolder.getNumberPlateView(holder).setText(carData);

        setSelectedElement(holder, position);

        ViewHolder.getActionLayout(holder).setOnClickListener(v -> {

            // The listener outlives this bind, so it reads the holder's current position instead
            // of the captured position argument. The callback still fires when the selected row is
            // tapped again, and it reports the string captured at bind time.
            if (selectedPos != holder.getBindingAdapterPosition()) {
                notifyItemChanged(selectedPos);
                selectedPos = holder.getBindingAdapterPosition();
                setSelectedElement(holder, selectedPos);
            }

            if (carSelectAction != null) {
                carSelectAction.onSelectedCar(carData);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ItemCarDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public interface OnSelectedCar {
        void onSelectedCar(String car);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView numberPlateView;
        private final ConstraintLayout actionLayout;

        public ViewHolder(ItemCarDetailsBinding viewBinding) {
            super(viewBinding.getRoot());

            this.numberPlateView = viewBinding.period;
            this.actionLayout = viewBinding.layoutSelector;
        }

        static ConstraintLayout getActionLayout(ViewHolder holder) {
            return holder.actionLayout;
        }

        static TextView getNumberPlateView(ViewHolder holder) {
            return holder.numberPlateView;
        }
    }
}

/*
 * Shows active parkings as cards in a RecyclerView, with a plate, a type label, start and end
 * texts, a progress bar and the remaining time. Each item owns the scheduled executor returned by
 * getSes. A tick on that executor, once a minute, moves the item's current time forward and
 * updates the card's views on the UI thread. The executor is shut down when the list is replaced,
 * the item is removed, its view is recycled or the parking runs out. animateTo turns a new list
 * into removals, then additions, then moves. Taps on a card are passed to an
 * ActionClickMultipleParking listener.
 */
package com.fenritec.screens.home.menu.dashboard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.modelMaps.response.ActiveParking;
import com.fenritec.application.QrShop;
import com.fenritec.databinding.ItemParkedCarBinding;
import com.fenritec.view.ParkingProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ParkingCarsAdapter extends RecyclerView.Adapter<ParkingCarsAdapter.ViewHolder> {

    /**
     * Worked out once, when the class loads, as 88% of the screen width, truncated by the cast: a
     * width of 1080 gives 950.
     */
    private static final int  cardWidth = (int) (0.88 * QrShop.getScreenWidthSize());
    /**
     * Static, so every adapter instance shares it. It is read only in the ViewHolder constructor,
     * so it must be set before holders are created. Holders that already exist keep the width they
     * were given.
     */
    private static boolean singleParking = false;
    private final List<ActiveParking> adapterDataSet = new ArrayList<>();
    private final ActionClickMultipleParking mListener;
    private final Context mContext;
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(final List<ActiveParking> newObjects) {
        // Stops the ticks of the items being replaced before they are dropped, skipping executors
        // already shut down, so no old card keeps being updated.
        if (!adapterDataSet.isEmpty()){
            for (final ActiveParking object : adapterDataSet){
                if (object.getSes() != null
                    && !object.getSes().isShutdown()) {
                    object.getSes().shutdown();
                }
            }
        }
        for (final ActiveParking object : newObjects){
            object.getSes();
        }
        adapterDataSet.clear();
        adapterDataSet.addAll(newObjects);
        // A full refresh, because the new list may share nothing with the old one.
        notifyDataSetChanged();
    }

    public ParkingCarsAdapter(Context context, ActionClickMultipleParking mListener) {
        this.mContext = context;
        this.mListener = mListener;
    }


    public static boolean isSingleParking() {
        return singleParking;
    }

    public void setSingleParking(final boolean isSingleParking) {
        ParkingCarsAdapter.singleParking = isSingleParking;
    }

    public static class ViewHolder
        extends RecyclerView.ViewHolder {

        private final TextView carNumberPlate;
        private final TextView carParkingType;
        private final TextView startTime;
        private final TextView endTime;
        private final ParkingProgressBar stepProgressBar;
        private final TextView timerInfo;
        private final ImageView goToCar;
        private final ConstraintLayout multipleLayout;

        public ViewHolder(ItemParkedCarBinding binding) {
            super(binding.getRoot());

            View cardLayout;

            carNumberPlate = binding.carNumberPlate;
            carParkingType = binding.carParkingType;
            startTime = binding.startTime;
            endTime = binding.endTime;
            stepProgressBar = binding.timeRemaining;
            timerInfo = binding.timerInfo;
            goToCar = binding.goToCar;
            multipleLayout = binding.multipleLayout;
            cardLayout = binding.cardLayout;

            // In multiple-parking mode each card is fixed at the shared width; in single mode the
            // width from the inflated layout is kept.
            if (!ParkingCarsAdapter.isSingleParking()){
                ViewGroup.LayoutParams layoutParams = cardLayout.getLayoutParams();
                layoutParams.width = ParkingCarsAdapter.getCardWidth();
                cardLayout.setLayoutParams(layoutParams);

            }

        }
    }


    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    @NonNull
    @Override
    public ParkingCarsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemParkedCarBinding binding = ItemParkedCarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
        @NonNull
        final ParkingCarsAdapter.ViewHolder holder, int position) {

        ActiveParking currentObject = getItemAtPos(position);


        // Despite its name, checkIfMonthPass returns true for short parkings. A span of 6 days 23
        // hours becomes 6 days through toDays truncation, so it shows the parked label and the
        // default info texts. A span of 7 days or more shows the month-pass label.
        if (checkIfMonthPass(currentObject.getStartDate(), currentObject.getEndDate())) {
            holder.carParkingType.setText(mContext.getResources().getString(R.string.parked));
            holder.startTime.setText(currentObject.getStartInfoDefault());
            holder.endTime.setText(currentObject.getEndInfoDefault());
        } else {
            holder.startTime.setText(currentObject.getStartInfo());
            holder.endTime.setText(currentObject.getEndInfo());
            holder.carParkingType.setText(mContext.getResources().getString(R.string.month_pass));
        }


        // The navigate icon shows only when both coordinates are non-zero; a parking at latitude 0
        // alone also hides it.
        if (currentObject.getLat() != 0 && currentObject.getLng() != 0) {
            holder.goToCar.setVisibility(View.VISIBLE);
        } else {
            holder.goToCar.setVisibility(View.GONE);
        }

        holder.carNumberPlate.setText(currentObject.getCar());

        final ConstraintLayout multipleLayout = holder.multipleLayout;

        // Each lambda captures the item bound at this moment, and binding again replaces the
        // listener. A null listener makes both taps do nothing.
        multipleLayout.setOnClickListener(v -> {
            if (mListener != null) mListener.openViewDetailParking(currentObject);
        });

        final ImageView goToCar = holder.goToCar;

        goToCar.setOnClickListener(v -> {
            if (mListener != null)
                mListener.navigateFromMultipleCars(currentObject.getLat(), currentObject.getLng());
        });

        setExpireProgress(holder.stepProgressBar, currentObject, holder.timerInfo);

    }

    private void setExpireProgress(ParkingProgressBar progressBar, ActiveParking currentObject,
                                   TextView info) {

        // The total span in minutes becomes the bar's step count. Each timestamp is truncated to
        // whole minutes before the subtraction.
        final long diffDate =
            TimeUnit.MILLISECONDS.toMinutes(currentObject.getEndDate())
            - TimeUnit.MILLISECONDS.toMinutes(currentObject.getStartDate());

        progressBar.setStepCount(diffDate);
        progressBar.setValueProgressExpire(0.85f);
        progressBar.setProgressDuration(1000);

        currentObject.getSes();

        final Runnable runnable = () -> {

            // diff is read before currentDate is moved forward, so the first tick shows the time
            // as loaded and each later tick adds one minute.
            final long diff = TimeUnit.MILLISECONDS.toMinutes(currentObject.getCurrentDate())
                - TimeUnit.MILLISECONDS.toMinutes(currentObject.getStartDate());

            // Advances the locally tracked current time on every tick
            currentObject.setCurrentDate(currentObject.getCurrentDate() + 60000);

            ((Activity) mContext).runOnUiThread(() -> {
                // Example: start 0, end 90 minutes, current 30 minutes gives diff 30. The bar
                // moves to step 30, and the remaining 60 minutes are formatted through
                // hour_minutes_format as 1 hour and 0 minutes. Once diff reaches the total, the
                // bar is filled and the expired text is shown.
                if (diff < diffDate) {
                    progressBar.startProgressWithAnimation(diff);
                    long hours = diffDate - diff;
                    info.setText(formatTimerText(hours));
                } else {
                    progressBar.startProgressWithAnimation(progressBar.getStepCount());
                    info.setText(mContext.getResources().getString(R.string.expired_parking));
                }
            });
            // Shutdown happens once diff reaches the step count.
            if ((diff >= progressBar.getStepCount() && !currentObject.getSes().isShutdown())) {
                currentObject.getSes().shutdown();
            }
        };
        // The initial delay is zero, so the card fills at once. Later ticks start one minute after
        // the previous one ends. The UI update casts mContext to Activity, so the adapter must be
        // built with an Activity.
        currentObject.getSes().scheduleWithFixedDelay(runnable, 0, 1, TimeUnit.MINUTES);
    }

    // Parkings of up to six days are shown as regular parking, longer ones as a month pass
    private boolean checkIfMonthPass(long startDate, long endDate) {
        // Both times are truncated to minutes first, and the day count is truncated as well.
        final long diffDate =
            TimeUnit.MILLISECONDS.toMinutes(endDate) - TimeUnit.MILLISECONDS.toMinutes(startDate);
        final long asDays = TimeUnit.MINUTES.toDays(diffDate);
        return asDays <= 6;
    }

    // Formats a remaining time given in minutes
    private String formatTimerText(long hours) {
        // Stays empty when the input is 0 or less, because every branch needs a positive part.
        String info = "";
        // Splits the minutes into days, hours and minutes. Example: 1570 gives 1 day with 130
        // left, then 2 hours with 10 left, so the singular day_hour_minutes_format is used.
        final long day = TimeUnit.MINUTES.toDays(hours);
        hours -= TimeUnit.DAYS.toMinutes(day);

        final long hour = TimeUnit.MINUTES.toHours(hours);
        hours -= TimeUnit.HOURS.toMinutes(hour);

        final long minutes = TimeUnit.MINUTES.toMinutes(hours);

        // The branches run from most parts to fewest. A value such as 1 day, 2 hours and 0 minutes
        // falls to the day-and-hour format, and 1 day and 0 hours to the day-only format.
        if (day != 0 && hour != 0 && minutes != 0) {

            if (day == 1) {
                info = String.format(mContext.getResources().getString(R.string.day_hour_minutes_format),
                    day, hour, minutes);
            } else {
                info = String.format(mContext.getResources().getString(R.string.days_hour_minutes_format),
                    day, hour, minutes);
            }

        } else if (day != 0 && hour != 0) {

            if (day == 1) {
                info = String.format(mContext.getResources().getString(R.string.day_hour_format),
                    day, hour);
            } else {
                info = String.format(mContext.getResources().getString(R.string.days_hour_format),
                    day, hour);
            }

        } else if (day != 0 && minutes != 0) {

            if (day == 1) {
                info = String.format(mContext.getResources().getString(R.string.day_minutes_format),
                    day, minutes);
            } else {
                info = String.format(mContext.getResources().getString(R.string.days_minutes_format),
                    day,
                    minutes);
            }

        } else if (day != 0) {

            if (day == 1) {
                info = String.format(mContext.getResources().getString(R.string.day_format), day);
            } else {
                info = String.format(mContext.getResources().getString(R.string.days_format), day);
            }
        } else if (hour != 0) {

            // With no days, hours always come with minutes, even when the minutes are 0.
            info =
                String.format(mContext.getResources().getString(R.string.hour_minutes_format), hour,
                    minutes);
        } else if (minutes != 0) {
            if (minutes == 1) {
                info = String.format(mContext.getResources().getString(R.string.minutes_format_one),
                    minutes);
            } else {
                info = String.format(mContext.getResources().getString(R.string.minutes_format),
                    minutes);
            }
        }
        return info;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Frees the ticking executor of the item whose card leaves the screen. If the holder no
        // longer has an adapter position, nothing is shut down.
        final int i = holder.getBindingAdapterPosition();

        if (i != RecyclerView.NO_POSITION) {
            ActiveParking item = adapterDataSet.get(i);
            if (item != null) {
                item.shutdownSes();
            }
        }
    }

    /**
     * Items are inserted or moved with targeted notifications, so RecyclerView can animate them.
     */
    public void addItem(int position, ActiveParking parking) {
        adapterDataSet.add(position, parking);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final ActiveParking parking = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, parking);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The removed item's executor is shut down here, as setObjectList and onViewRecycled also do.
     */
    public void removeItem(int index) {
        final ActiveParking removed = adapterDataSet.remove(index);
        if (removed != null) {
            removed.shutdownSes();
        }
        notifyItemRemoved(index);
    }

    public void animateTo(List<ActiveParking> models) {
        // The order matters: removals first, so that additions and moves work on indexes of
        // surviving items only. Matching uses ActiveParking equality through contains and indexOf.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<ActiveParking> newModels) {
        // Runs backwards so that removing index i does not shift the indexes still to be visited.
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final ActiveParking model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<ActiveParking> newModels) {
        // Runs after removals, so inserting at the new list's index i leaves the items before it
        // already in place.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ActiveParking model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<ActiveParking> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ActiveParking model = newModels.get(toPosition);
            // indexOf finds only the first match, so duplicate items in the list are matched to
            // the same position.
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }



    public ActiveParking getItemAtPos(int pos) {
        return adapterDataSet.get(pos);
    }

    public List<ActiveParking> getAdapterDataSet() {
        // Returns the backing list itself; changes made through it are not reported to the
        // RecyclerView.
        return adapterDataSet;
    }

    /**
     * Package-private, so ViewHolder can read the shared width.
     */
    static int getCardWidth() {
        return cardWidth;
    }

    /**
     * Implemented by the screen that hosts the list: a card tap passes the parking, and an icon
     * tap passes its coordinates.
     */
    public interface ActionClickMultipleParking {

        void openViewDetailParking(ActiveParking parking);


        void navigateFromMultipleCars(double lat, double lng);

    }

}

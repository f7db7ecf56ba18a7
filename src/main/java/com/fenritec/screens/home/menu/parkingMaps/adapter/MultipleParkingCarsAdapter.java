/*
 * Shows active parking sessions, each with a plate, start and end text, a step progress bar and a
 * countdown text. Binding a row schedules a repeating one-minute tick on the item's own executor
 * from getSes(). Each tick advances the item's stored current date, posts progress and remaining
 * time to the UI thread, and shuts the executor down once the time is used up. Executors are also
 * shut down when animateTo removes an item, when setObjectList replaces the list, and when a row's
 * view is recycled. Row and icon taps go to the ActionClickMultipleParking listener given to the
 * constructor, and the context must be an Activity because ticks cast it to post UI work.
 */
package com.fenritec.screens.home.menu.parkingMaps.adapter;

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
import com.fenritec.databinding.ItemMultipleParkedCarsBinding;
import com.fenritec.view.ParkingProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MultipleParkingCarsAdapter extends RecyclerView.Adapter<MultipleParkingCarsAdapter.ViewHolder> {

    private final List<ActiveParking> adapterDataSet = new ArrayList<>();
    private final Context mContext;
    /**
     * Fixed at construction but may be null; both click handlers check it before calling.
     */
    private final ActionClickMultipleParking mListener;

    public MultipleParkingCarsAdapter(Context context, ActionClickMultipleParking actionClickMultipleParking) {
        this.mContext = context;
        this.mListener = actionClickMultipleParking;
    }

    /**
     * Each missing model is inserted at its index in the new list. With no duplicates in newModels
     * the list already holds at least i items at step i, so the insert stays in range.
     */
    private void applyAndAnimateAdditions(List<ActiveParking> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ActiveParking model = newModels.get(i);
            if (!adapterDataSet.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Works from the last index down, so every model already placed sits after those still to move
     * and is not shifted by later moves.
     */
    private void applyAndAnimateMovedItems(List<ActiveParking> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ActiveParking model = newModels.get(toPosition);
            final int fromPosition = adapterDataSet.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Walks backward so removals do not shift indices still to be checked. A removed item's
     * executor is shut down first so its tick stops writing to a row that no longer shows it.
     */
    private void applyAndAnimateRemovals(List<ActiveParking> newModels) {
        for (int i = adapterDataSet.size() - 1; i >= 0; i--) {
            final ActiveParking model = adapterDataSet.get(i);
            if (!newModels.contains(model)) {
                model.shutdownSes();
                removeItem(i);
            }
        }
    }

    /**
     * Both times are cut to whole minutes and the gap to whole days. The result is true when the
     * gap is at most 6 days: 6 days 23 hours gives 6 and true, exactly 7 days gives false.
     */
    private boolean checkIfMonthPass(long startDate, long endDate) {
        long startInMin = TimeUnit.MINUTES.convert(startDate, TimeUnit.MILLISECONDS);
        long endInMin = TimeUnit.MINUTES.convert(endDate, TimeUnit.MILLISECONDS);
        long diffInMin = endInMin - startInMin;

        long days = TimeUnit.MINUTES.toDays(diffInMin);

        return days <= 6;
    }

    /**
     * Splits the minutes into days, hours and leftover minutes, then picks a template by which
     * parts are non-zero, using the singular day template when days is 1. Example: 1565 minutes is
     * 1 day (1440), leaving 125, which is 2 hours and 5 minutes, so day_hour_minutes_format is
     * used. With no days, any non-zero hours use hour_minutes_format even when the minutes are 0.
     * Zero minutes gives an empty string. Templates are formatted with the default locale.
     */
    private String formatTimerText(long timeMinutes) {
        long days = TimeUnit.MINUTES.toDays(timeMinutes);
        timeMinutes -= TimeUnit.DAYS.toMinutes(days);
        long hours = TimeUnit.MINUTES.toHours(timeMinutes);
        timeMinutes -= TimeUnit.HOURS.toMinutes(hours);

        String stringTimer;

        if (days != 0 && hours != 0 && timeMinutes != 0) {
            if (days == 1) {
                stringTimer = String.format(mContext.getResources().getString(R.string.day_hour_minutes_format), days, hours, timeMinutes);
            } else {
                stringTimer = String.format(mContext.getResources().getString(R.string.days_hour_minutes_format), days, hours, timeMinutes);
            }
        } else if (days != 0 && hours != 0) {
            if (days == 1) {
                stringTimer = String.format(mContext.getResources().getString(R.string.day_hour_format), days, hours);
            } else {
                stringTimer = String.format(mContext.getResources().getString(R.string.days_hour_format), days, hours);
            }
        } else if (days != 0 && timeMinutes != 0) {
            if (days == 1) {
                stringTimer = String.format(mContext.getResources().getString(R.string.day_minutes_format), days, timeMinutes);
            } else {
                stringTimer = String.format(mContext.getResources().getString(R.string.days_minutes_format), days, timeMinutes);
            }
        } else if (days != 0) {
            if (days == 1) {
                stringTimer = String.format(mContext.getResources().getString(R.string.day_format), days);
            } else {
                stringTimer = String.format(mContext.getResources().getString(R.string.days_format), days);
            }
        } else if (hours != 0) {
            stringTimer = String.format(mContext.getResources().getString(R.string.hour_minutes_format), hours, timeMinutes);
        } else if (timeMinutes != 0) {
            if (timeMinutes == 1) {
                stringTimer = String.format(mContext.getResources().getString(R.string.minutes_format_one), timeMinutes);
            } else {
                stringTimer = String.format(mContext.getResources().getString(R.string.minutes_format), timeMinutes);
            }
        } else {
            stringTimer = "";
        }

        return stringTimer;
    }

    /**
     * The bar has one step per whole minute between start and end, and each tick sets its progress
     * to the minutes elapsed. Example: start 10:00, end 12:00 gives 120 steps. A stored current
     * date of 10:30 gives 30 elapsed and 90 left, shown through hour_minutes_format as 1 hour and
     * 30 minutes. From 120 elapsed on, the bar is filled to the step count and the expired text is
     * shown.
     */
    private void setExpireProgress(ParkingProgressBar stepProgressBar, ActiveParking parking, TextView timerInfo) {
        long startInMin = TimeUnit.MINUTES.convert(parking.getStartDate(), TimeUnit.MILLISECONDS);
        long endInMin = TimeUnit.MINUTES.convert(parking.getEndDate(), TimeUnit.MILLISECONDS);

        long diffInMin = endInMin - startInMin;

        stepProgressBar.setStepCount(diffInMin);
        stepProgressBar.setValueProgressExpire(0.85f);
        stepProgressBar.setProgressDuration(1000);
        parking.getSes();

        Runnable runnable = () -> {
            // Elapsed minutes come from the stored current date, not the device clock. The stored
            // value is advanced by one minute after it is read.
            long currentInMin = TimeUnit.MINUTES.convert(parking.getCurrentDate(), TimeUnit.MILLISECONDS) - startInMin;

            parking.setCurrentDate(parking.getCurrentDate() + TimeUnit.MINUTES.toMillis(1));

            ((Activity) mContext).runOnUiThread(() -> {
                if (currentInMin < diffInMin) {
                    stepProgressBar.startProgressWithAnimation(currentInMin);
                    long timeInMinutesLeft = diffInMin - currentInMin;
                    String timerText = formatTimerText(timeInMinutesLeft);
                    timerInfo.setText(timerText);
                } else {
                    stepProgressBar.startProgressWithAnimation(stepProgressBar.getStepCount());
                    timerInfo.setText(mContext.getResources().getString(R.string.expired_parking));
                }
            });

            // Further ticks stop once elapsed minutes reach the step count.
            if (currentInMin >= stepProgressBar.getStepCount() && !parking.getSes().isShutdown()) {
                // shutdown() only stops future runs. The UI update posted above still runs, so the
                // expired state is drawn once.
                parking.getSes().shutdown();
            }
        };

        // The zero initial delay draws the first state at once; after that each tick starts one
        // minute after the previous one ends.
        parking.getSes().scheduleWithFixedDelay(runnable, 0, 1, TimeUnit.MINUTES);
    }

    public void addItem(int position, ActiveParking model) {
        adapterDataSet.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removals go first, so removed items' executors stop before indices are reused, then
     * additions and moves bring the list into the new order.
     */
    public void animateTo(List<ActiveParking> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    public List<ActiveParking> getAdapterDataSet() {
        return adapterDataSet;
    }

    public ActiveParking getItemAtPos(int position) {
        return adapterDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet.size();
    }

    public void moveItem(int fromPosition, int toPosition) {
        final ActiveParking model = adapterDataSet.remove(fromPosition);
        adapterDataSet.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void removeItem(int position) {
        adapterDataSet.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Every old item's executor that exists and is still running is shut down before the old items
     * are dropped, so no tick keeps updating a row after the full rebind.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setObjectList(List<ActiveParking> models) {
        if (!adapterDataSet.isEmpty()) {
            for (ActiveParking parking : adapterDataSet) {
                if (parking.getSes() != null && !parking.getSes().isShutdown()) {
                    parking.getSes().shutdown();
                }
            }
        }

        for (ActiveParking parking : models) {
            parking.getSes();
        }

        adapterDataSet.clear();
        adapterDataSet.addAll(models);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActiveParking parkingActive = getItemAtPos(position);

        // The result of the day-gap check decides which start and end text the row shows and
        // whether the parking-type label is visible.
        boolean isMonthPass = checkIfMonthPass(parkingActive.getStartDate(), parkingActive.getEndDate());

        // A location counts as known only when both coordinates are non-zero. The go-to-car icon
        // is shown only for a known location with isMonthPass true; every other case hides it.
        if (parkingActive.getLat() != 0.0 && parkingActive.getLng() != 0.0) {
            if (isMonthPass) {
                ViewHolder.getGoToCarView(holder).setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift between the two cases.
                ViewHolder.getCarParkingTypeView(holder).setVisibility(View.INVISIBLE);

                ViewHolder.getStartTimeView(holder).setText(parkingActive.getStartInfoDefault());
                ViewHolder.getEndTimeView(holder).setText(parkingActive.getEndInfoDefault());
            } else {
                ViewHolder.getStartTimeView(holder).setText(parkingActive.getStartInfo());
                ViewHolder.getEndTimeView(holder).setText(parkingActive.getEndInfo());

                ViewHolder.getGoToCarView(holder).setVisibility(View.INVISIBLE);
                ViewHolder.getCarParkingTypeView(holder).setVisibility(View.VISIBLE);
            }
        } else {
            if (isMonthPass) {
                ViewHolder.getCarParkingTypeView(holder).setVisibility(View.INVISIBLE);

                ViewHolder.getStartTimeView(holder).setText(parkingActive.getStartInfoDefault());
                ViewHolder.getEndTimeView(holder).setText(parkingActive.getEndInfoDefault());
            } else {
                ViewHolder.getCarParkingTypeView(holder).setVisibility(View.VISIBLE);

                ViewHolder.getStartTimeView(holder).setText(parkingActive.getStartInfo());
                ViewHolder.getEndTimeView(holder).setText(parkingActive.getEndInfo());
            }

            ViewHolder.getGoToCarView(holder).setVisibility(View.INVISIBLE);
        }

        ViewHolder.getCarNumberPlateView(holder).setText(parkingActive.getCar());

        // Passes the holder's position at tap time, which can differ from the bind-time position
        // after moves.
        ViewHolder.getMultipleLayout(holder).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.openViewDetailParking(parkingActive, holder.getBindingAdapterPosition());
            }
        });

        ViewHolder.getGoToCarView(holder).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.navigateFromMultipleCars(parkingActive.getLat(), parkingActive.getLng());
            }
        });

        // Runs last, after the static text is set, because its first tick fires at once and writes
        // the timer text and progress.
        setExpireProgress(ViewHolder.getStepProgressBar(holder), parkingActive, ViewHolder.getTimerInfoView(holder));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ItemMultipleParkedCarsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);

        // A holder whose item was already removed reports NO_POSITION, so nothing is looked up.
        // Items removed by animateTo or replaced by setObjectList have already had their executors
        // shut down there.
        int position = holder.getBindingAdapterPosition();

        if (position != RecyclerView.NO_POSITION) {
            ActiveParking parking = adapterDataSet.get(position);

            if (parking != null) {
                parking.shutdownSes();
            }
        }
    }

    /**
     * Callbacks for the two tappable parts of a row: navigation receives the stored coordinates,
     * and details receive the item with its current adapter position.
     */
    public interface ActionClickMultipleParking {
        void navigateFromMultipleCars(double lat, double lng);

        void openViewDetailParking(ActiveParking parking, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView carNumberPlate;
        private final TextView carParkingType;
        private final TextView startTime;
        private final TextView endTime;
        private final ParkingProgressBar stepProgressBar;
        private final TextView timerInfo;
        private final ImageView goToCar;
        private final ImageView arrowGo;
        private final ConstraintLayout multipleLayout;

        public ViewHolder(ItemMultipleParkedCarsBinding viewBinding) {
            super(viewBinding.getRoot());

            this.carNumberPlate = viewBinding.carNumberPlate;
            this.carParkingType = viewBinding.carParkingType;
            this.startTime = viewBinding.startTime;
            this.endTime = viewBinding.endTime;
            this.stepProgressBar = viewBinding.timeRemaining;
            this.timerInfo = viewBinding.timerInfo;
            this.goToCar = viewBinding.goToCar;
            this.arrowGo = viewBinding.arrowGo;
            this.multipleLayout = viewBinding.multipleLayout;
        }

        static TextView getCarNumberPlateView(ViewHolder v) {
            return v.carNumberPlate;
        }

        static TextView getCarParkingTypeView(ViewHolder v) {
            return v.carParkingType;
        }

        static TextView getEndTimeView(ViewHolder v) {
            return v.endTime;
        }

        static ImageView getGoToCarView(ViewHolder v) {
            return v.goToCar;
        }

        static ConstraintLayout getMultipleLayout(ViewHolder v) {
            return v.multipleLayout;
        }

        static TextView getStartTimeView(ViewHolder v) {
            return v.startTime;
        }

        static ParkingProgressBar getStepProgressBar(ViewHolder v) {
            return v.stepProgressBar;
        }

        static TextView getTimerInfoView(ViewHolder v) {
            return v.timerInfo;
        }
    }
}

/*
 * Backs an AdapterView list of string options with text filtering and single or multiple
 * selection. allItems holds a full copy of the constructor's list and filtredItems the subset on
 * show; getItem and getCount read the filtered list. Selection is kept in selects as the selected
 * strings. Taps in getView update selects, tell the OnItemClick listener whether anything is
 * selected and redraw. getSelectsIndecs maps the selected strings back to indexes in the full
 * list.
 */
package com.fenritec.screens.home.menu.billpay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenritec.R;
import com.fenritec.databinding.ItemBillPayOptionBinding;
import com.fenritec.screens.home.menu.billpay.BillpayPromptRequestActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArrayAdapterRecycled extends ArrayAdapter<String> {
    public BillpayPromptRequestActivity activity;
    /**
     * When false, at most one option is selected, and filtering clears the selection.
     */
    public Boolean allow_multiple_selection = false;
    /**
     * Selection is keyed by option text, so options with equal text share one selected state.
     */
    ArrayList<String> selects = new ArrayList<>();
    Context mContext;
    List<String> allItems;
    ArrayList<String> filtredItems;
    private OnItemClick mListener;

    public ArrayAdapterRecycled(Context context, int resource, List<String> list) {
        // The list is not passed to the base class; the overridden getItem and getCount read
        // filtredItems instead.
        super(context, resource);
        this.mContext = context;
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        this.allItems = new ArrayList<>();
        this.allItems.addAll(list);
        filtredItems = new ArrayList<>();
        filtredItems.addAll(allItems);
    }


    /**
     * With single selection and an attached activity, filtering empties the selection and disables
     * the btn_ok1 button, since selects is then empty. Matching is a case-insensitive substring
     * test. With options [Apa, Gaz], the text "ap" keeps [Apa], and an empty text restores all
     * options.
     */
    public void filter(String text) {
        if (activity != null) {
            if (!allow_multiple_selection) {
                selects.clear();
                View btn = activity.findViewById(R.id.btn_ok1);
                btn.setEnabled(!selects.isEmpty());
            }
        }
        text = text.toLowerCase(Locale.getDefault());
        filtredItems.clear();
        if (text.isEmpty()) {
            filtredItems.addAll(allItems);
        } else {
            for (String txt : allItems) {
                if (txt.toLowerCase(Locale.getDefault()).contains(text.toLowerCase())) {
                    filtredItems.add(txt);
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public String getItem(int position) {
        return filtredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the filtered list, so they change when the filter does.
        return position;
    }

    @Override
    public int getCount() {
        return filtredItems.size();
    }

    /**
     * Returns indexes in the full, unfiltered list. A text that appears more than once maps to its
     * first index through indexOf, and any exception yields an empty list.
     */
    public List<Integer> getSelectsIndecs() {
        try {
            ArrayList<Integer> indexes = new ArrayList<>();
            for (String s : selects) {
                int i = allItems.indexOf(s);
                if (i >= 0) indexes.add(i);
            }
            return indexes;
        } catch (Exception ex) {
            return new ArrayList<>();
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String i = getItem(position);
        Holder holder = new Holder();
        ItemBillPayOptionBinding binding;
        // Binds to convertView when one is given for reuse; otherwise inflates a new row.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            binding = ItemBillPayOptionBinding.inflate(inflater, parent, false);
        } else binding = ItemBillPayOptionBinding.bind(convertView);
        convertView = binding.getRoot();
        holder.txt = binding.text1;
        holder.txt.setText(i);
        // Selected rows get the highlight color. Others are reset to transparent, because rows are
        // reused.
        if (selects.contains(i)) {
            convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_selector_bill_online));
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        holder.txt.setOnClickListener(v -> {
            try {

                boolean isSelected = selects.contains(i);

                // In single mode the selection is cleared and the option is added back only if it
                // was not selected, so tapping the selected option deselects it. Multiple mode
                // toggles just the tapped option.
                if (!allow_multiple_selection) {
                    selects.clear();
                    if (!isSelected) {
                        selects.add(i);
                    }

                } else {
                    if (!isSelected) selects.add(i);
                    else selects.remove(i);
                }

                // The listener learns whether anything is selected; notifyDataSetChanged then
                // redraws the highlights.
                if (mListener != null) {
                    mListener.onSelectItemAction(!selects.isEmpty());
                }
                notifyDataSetChanged();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });


        return convertView;
    }

    public OnItemClick getmListener() {
        return mListener;
    }

    public void setmListener(OnItemClick mListener) {
        this.mListener = mListener;
    }

    public interface OnItemClick {
        void onSelectItemAction(boolean available);
    }

    public static class Holder {
        TextView txt;
    }
}

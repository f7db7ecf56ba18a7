/*
 * Adds text filtering to TransportItemAdapter by keeping an unfiltered copy of the elements and
 * animating the shown list toward the matching subset. setData replaces that copy and the shown
 * rows. filter reads only the copy, so repeated filters never narrow each other.
 */
package com.fenritec.screens.home.menu.transport.adapter;

import android.content.Context;

import com.fenritec.api.model.transport.WindowElementTransport;

import java.util.ArrayList;
import java.util.List;

public class TransportFilterItemAdapter extends TransportItemAdapter {
    private static final String TAG = "TransportFilterItemAdapter";

    protected List<WindowElementTransport> originalItemList;

    public TransportFilterItemAdapter(Context mContext) {
        // With this constructor originalItemList stays null, so filter does nothing until setData
        // is called.
        super(mContext, null);
    }

    public TransportFilterItemAdapter(Context mContext, ArrayList<WindowElementTransport> mItemList) {
        super(mContext, mItemList, null);

        originalItemList = new ArrayList<>(mItemList);
    }

    public void setData(ArrayList<WindowElementTransport> itemList) {
        originalItemList = new ArrayList<>(itemList);

        animateTo(itemList);
    }

    @Override
    public int getItemCount() {
        return adapterDataSet != null ? adapterDataSet.size() : 0;
    }

    public void filter(String text) {
        if (originalItemList != null && !originalItemList.isEmpty()) {
            List<WindowElementTransport> items = new ArrayList<>();
            // text must not be null; an empty string restores every element.
            if (text.isEmpty()) {
                items.addAll(originalItemList);
            } else {
                for (WindowElementTransport item : originalItemList) {
                    // Matching is a case-insensitive substring test on the action name when one
                    // exists, and otherwise on the ticket name; for example "bus" matches "Bus
                    // Lines".
                    if (item.getAction() != null && item.getAction().getName() != null) {
                        if (item.getAction().getName().toLowerCase().contains(text.toLowerCase())) {
                            items.add(item);
                        }
                    } else {
                        if (item.getTicket() != null && item.getTicket().getName() != null && item.getTicket().getName().toLowerCase().contains(text.toLowerCase())) {
                            items.add(item);
                        }
                    }
                }
            }

            animateTo(items);
        }
    }

}

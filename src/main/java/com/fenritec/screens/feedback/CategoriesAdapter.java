/*
 * Supplies the rows for a spinner of category strings. The closed spinner shows the chosen
 * category next to one fixed title label, and each dropdown row shows only the category text. Both
 * views inflate a new layout on every call and ignore convertView.
 */
package com.fenritec.screens.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenritec.R;

import java.util.List;

public class CategoriesAdapter extends ArrayAdapter<String> {

    private List<String> categoriesList;
    private String title;
    private Context context;

    public CategoriesAdapter(Context context, int textViewResourceId,
                             List<String> categoriesList, String title) {
        super(context, textViewResourceId, categoriesList);
        this.categoriesList = categoriesList;
        this.context = context;
        this.title = title;
    }

    @Override
    public int getCount() {
        // The count is the size of the list passed to the constructor, so each position given to
        // the two view methods indexes that list.
        return categoriesList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent ) {

        LayoutInflater inflater = (LayoutInflater.from(context));

        // Passing parent with attachToRoot false lets the layout take its params from the spinner
        // without adding it, because the spinner adds the returned view itself.
        View view = inflater.inflate(R.layout.item_spinner_dropdown, parent, false);

        TextView lblName = view
                .findViewById(R.id.spinneritem_text);

            lblName.setText(categoriesList.get(position));


        return view;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent ) {

        LayoutInflater inflater = (LayoutInflater.from(context));

        View view = inflater.inflate(R.layout.item_spinner_category, parent, false);

        TextView lblName = view
                .findViewById(R.id.spinneritem_text);

        TextView lblTransfers = view
                .findViewById(R.id.id_category);

        lblName.setText(categoriesList.get(position));

        // Every closed-view row shows the same title, which is fixed once in the constructor.
        lblTransfers.setText(title);

        return view;
    }

}

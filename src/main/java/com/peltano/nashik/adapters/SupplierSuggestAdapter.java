/*
 * Supplies supplier suggestions from its own listSupplier rather than ArrayAdapter's built-in
 * storage, so getCount and getItem are overridden to read that list. Its Filter does no narrowing:
 * any non-null query returns every loaded supplier. The suggestions are therefore whatever setData
 * loaded last, and the caller is expected to load matches beforehand.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.peltano.nashik.model.Supplier;

import java.util.ArrayList;
import java.util.List;

public class SupplierSuggestAdapter extends ArrayAdapter<Supplier> implements Filterable {

    private List<Supplier> listSupplier = new ArrayList<>();

    public SupplierSuggestAdapter(Context context, int resource) {
        super(context, resource);
    }


    /**
     * The caller's elements are copied into this adapter's own list, so later changes to the
     * caller's list are not seen here. No notify call happens here, so the dropdown refreshes on
     * the next filter pass.
     */
    public void setData(List<Supplier> list) {

        listSupplier.clear();
        listSupplier.addAll(list);
    }

    @Override
    public int getCount() {
        return listSupplier.size();
    }

    @Override
    public Supplier getItem(int position) {
        return listSupplier.get(position);
    }

    public Supplier getObject(int position) {
        return listSupplier.get(position);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // A null query leaves count at 0, so publishResults invalidates the data set
                // instead of notifying a change.
                if (charSequence != null) {

                    filterResults.values = listSupplier;
                    filterResults.count = listSupplier.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // A positive count refreshes the views. An empty result invalidates the data,
                // which tells the view there is no valid data to show.
                if (filterResults != null && filterResults.count > 0) {

                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

}

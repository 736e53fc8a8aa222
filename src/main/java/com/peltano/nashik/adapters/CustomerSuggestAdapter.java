/*
 * Feeds customer entries to a filterable list widget. setData copies a fresh set into the
 * adapter's own list, and the Filter does no text matching: it only reports that list so the
 * widget redraws or clears.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.peltano.nashik.model.CustomersAutoTxt;

import java.util.ArrayList;
import java.util.List;

public class CustomerSuggestAdapter extends ArrayAdapter<CustomersAutoTxt> implements Filterable {
    private List<CustomersAutoTxt> listCustomer = new ArrayList<>();

    public CustomerSuggestAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Copies the entries, so later changes to the passed list don't reach the adapter; it sends no
     * notification itself, and the view updates when the filter publishes.
     */
    public void setData(List<CustomersAutoTxt> listCustomer) {
        this.listCustomer.clear();
        this.listCustomer.addAll(listCustomer);
    }

    /**
     * Counts and items come from listCustomer, not from ArrayAdapter's own storage, which this
     * adapter never fills.
     */
    @Override
    public int getCount() {
        return listCustomer.size();
    }

    @Override
    public CustomersAutoTxt getItem(int position) {
        return listCustomer.get(position);
    }

    public CustomersAutoTxt getObject(int position) {
        return listCustomer.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Any non-null text returns the whole current list unchanged, and a null
                // constraint leaves count at 0, which makes publishResults invalidate the data.
                if (constraint != null) {

                    filterResults.values = listCustomer;
                    filterResults.count = listCustomer.size();
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {

                    notifyDataSetInvalidated();
                }
            }
        };
    }
}

/*
 * Holds salesman suggestions for a filterable AdapterView, loaded through setData. getCount and
 * getItem read the adapter's own list instead of ArrayAdapter's storage. Rows are drawn by
 * ArrayAdapter's default getView, which shows each Salesman's toString in the layout passed in.
 * The filter never narrows: for any non-null text it reports the full list, so the widget shows
 * whatever setData last loaded.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.peltano.nashik.model.Salesman;

import java.util.ArrayList;
import java.util.List;

public class SalesmanSuggestAdapter extends ArrayAdapter<Salesman> implements Filterable {
    private List<Salesman> listSalesman;

    public SalesmanSuggestAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        listSalesman = new ArrayList<>();
    }

    /**
     * Copies the items into the adapter's own list and sends no change notification.
     */
    public void setData(List<Salesman> listSalesman) {
        this.listSalesman.clear();
        this.listSalesman.addAll(listSalesman);
    }

    @Override
    public int getCount() {
        return listSalesman.size();
    }

    @Override
    public Salesman getItem(int position) {
        return listSalesman.get(position);
    }

    public Salesman getObject(int position) {
        return listSalesman.get(position);
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves count at 0, which makes publishResults invalidate the
                // data; any other text reports every loaded salesman.
                if (constraint != null) {
                    filterResults.values = listSalesman;
                    filterResults.count = listSalesman.size();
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
        return filter;
    }
}

/*
 * Feeds Company objects to a list or auto-complete view through ArrayAdapter. It keeps them in its
 * own list and overrides getCount and getItem, so reads come from that list instead of the
 * superclass's storage. Its filter never narrows anything: any non-null text yields the whole
 * list, and the view is refreshed when the result is published.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.peltano.nashik.model.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanySuggestAdapter extends ArrayAdapter<Company> implements Filterable {

    private List<Company> listCompany = new ArrayList<>();

    public CompanySuggestAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Replaces the contents without any notify call; notifyDataSetChanged happens only in
     * publishResults.
     */
    public void setData(List<Company> list) {
        listCompany.clear();
        listCompany.addAll(list);
    }

    @Override
    public int getCount() {
        return listCompany.size();
    }

    @Override
    public Company getItem(int position) {
        return listCompany.get(position);
    }

    /**
     * Performs the same lookup as getItem.
     */
    public Company getObject(int postion) {
        return listCompany.get(postion);
    }


    @Override
    public Filter getFilter() {

        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // A null constraint leaves count at 0, which publishResults treats as empty and
                // answers with notifyDataSetInvalidated.
                if (constraint != null) {
                    filterResults.values = listCompany;
                    filterResults.count = listCompany.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {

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

/*
 * Supplies CompanyUser suggestions to a list or auto-complete view through ArrayAdapter. The
 * adapter keeps users in its own list, and getCount and getItem read from that list rather than
 * the superclass's storage. The filter returns all users for any non-null text and only triggers a
 * refresh.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.peltano.nashik.model.CompanyUser;

import java.util.ArrayList;
import java.util.List;

public class CompanyUserSuggestAdapter extends ArrayAdapter<CompanyUser> implements Filterable {

    private List<CompanyUser> listCompanyUser = new ArrayList<>();

    public CompanyUserSuggestAdapter(Context context, int resource) {
        super(context, resource);
    }

    /**
     * Copies the given users in place of the old ones. No notify call is made here, so the view
     * refreshes through the filter's publishResults.
     */
    public void setData(List<CompanyUser> list) {
        listCompanyUser.clear();
        listCompanyUser.addAll(list);
    }

    @Override
    public int getCount() {
        return listCompanyUser.size();
    }

    @Override
    public CompanyUser getItem(int position) {
        return listCompanyUser.get(position);
    }

    /**
     * Gives the same result as getItem.
     */
    public CompanyUser getObject(int postion) {
        return listCompanyUser.get(postion);
    }


    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();

                // With no constraint, the result keeps count 0, so publishResults invalidates the
                // view instead of refreshing it.
                if (constraint != null) {
                    filterResults.values = listCompanyUser;
                    filterResults.count = listCompanyUser.size();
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

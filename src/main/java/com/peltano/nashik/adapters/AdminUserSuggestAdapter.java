/*
 * Supplies AdminUser suggestions from its own list rather than ArrayAdapter's storage. setData
 * replaces that list, getCount and getItem read from it, and its filter returns the list
 * unchanged.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltano.nashik.model.AdminUser;

import java.util.ArrayList;
import java.util.List;

public class AdminUserSuggestAdapter extends ArrayAdapter<AdminUser> implements Filterable {
    private List<AdminUser> adminUserList = new ArrayList<>();

    public AdminUserSuggestAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    /**
     * Copies the entries into the owned list but sends no change notice. A filter pass or the
     * caller must refresh the view.
     */
    public void setData(List<AdminUser> adminUserList) {
        this.adminUserList.clear();
        this.adminUserList.addAll(adminUserList);
    }

    @Override
    public int getCount() {
        return adminUserList.size();
    }

    @Nullable
    @Override
    public AdminUser getItem(int position) {
        return adminUserList.get(position);
    }

    public AdminUser getObject(int position) {
        return adminUserList.get(position);
    }

    @Override
    public Filter getFilter() {
        // Does no matching. Any non-null constraint returns the whole list, so publishResults
        // notifies a change. A null constraint leaves count at 0, which invalidates the data.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null) {
                    results.values = adminUserList;
                    results.count = adminUserList.size();
                }
                return results;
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

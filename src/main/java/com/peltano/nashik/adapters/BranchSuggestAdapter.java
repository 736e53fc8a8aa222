/*
 * Supplies branch suggestions to a dropdown widget from its own listBranch, which setData fills.
 * For any non-null text the filter returns all of listBranch without narrowing it. Results then
 * refresh the dropdown when that list is non-empty or invalidate it otherwise.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.peltano.nashik.model.Branch;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestion adapter whose count and items come from listBranch, not from ArrayAdapter's own
 * storage.
 */
public class BranchSuggestAdapter extends ArrayAdapter<Branch> implements Filterable {

    private List<Branch> listBranch;

    public BranchSuggestAdapter(@NonNull Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        listBranch = new ArrayList<>();
    }

    /**
     * Replaces the contents without notifying, so views update only when the filter next publishes
     * results or the widget refreshes on its own.
     */
    public void setData(List<Branch> list) {
        listBranch.clear();
        listBranch.addAll(list);
    }

    @Override
    public int getCount() {
        return listBranch.size();
    }

    @Override
    public Branch getItem(int position) {
        return listBranch.get(position);
    }


    /**
     * Same lookup as getItem. A position outside the list throws IndexOutOfBoundsException.
     */
    public Branch getObject(int position) {
        return listBranch.get(position);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null constraint leaves values null and count 0, which sends publishResults to
                // the invalidate branch.
                if (constraint != null) {
                    filterResults.values = listBranch;
                    filterResults.count = listBranch.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A count above 0 refreshes the dropdown. A count of 0, from an empty listBranch
                // or a null constraint, invalidates it.
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }
}

/*
 * Supplies one row per Month in monthdata. Each row is inflated through the generated
 * ListItemInnerpurchaseReportBinding, and the binding is kept in the holder so row views are
 * reached through it rather than findViewById.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemInnerpurchaseReportBinding;
import com.peltano.nashik.model.Month;

import java.util.List;

public class InDetailsAdapter extends RecyclerView.Adapter<InDetailsAdapter.IndetailsViewHolder> {
    private List<Month> monthdata;
    private Context context;

    public InDetailsAdapter(Context context, List<Month> MonthData) {
        monthdata = MonthData;
        this.context = context;
    }

    @NonNull
    @Override
    public InDetailsAdapter.IndetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToParent false because RecyclerView attaches rows itself; passing
        // parent still lets the root's layout parameters apply.
        ListItemInnerpurchaseReportBinding binding = ListItemInnerpurchaseReportBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );

        return new IndetailsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InDetailsAdapter.IndetailsViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when monthdata is null.
        return monthdata != null ? monthdata.size() : 0;
    }

    public static class IndetailsViewHolder extends RecyclerView.ViewHolder {
        ListItemInnerpurchaseReportBinding binding;

        /**
         * The binding's root becomes the holder's item view.
         */
        public IndetailsViewHolder(ListItemInnerpurchaseReportBinding cbinding) {
            super(cbinding.getRoot());
            binding = cbinding;
        }
    }
}

/*
 * Renders CompanySalesParty rows in a data-bound RecyclerView, striping them by position and
 * reporting taps on the party name as a position to an ItemClickListener. setData and clear change
 * the adapter's own list and redraw it in full. getTotalPartyAmount sums the parties' total
 * amounts and tolerates a bad amount, and getItem turns a reported position back into a party.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemCompanySalesPartyReportBinding;
import com.peltano.nashik.model.CompanySalesParty;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompanySalesPartyAdapter extends RecyclerView.Adapter<CompanySalesPartyAdapter.MyViewHolder> {

    /**
     * The adapter's own copy of the rows, emptied and refilled in place rather than replaced.
     */
    private List<CompanySalesParty> list = new ArrayList<>();
    private ItemClickListener listener;

    public CompanySalesPartyAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemCompanySalesPartyReportBinding binding = ListItemCompanySalesPartyReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanySalesParty salesParty = list.get(position);
        holder.binding.setSalesParty(salesParty);
        // Taps only register on the party name, and nothing happens when no listener was supplied.
        holder.binding.tvPartyName.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClickListener(position);
            }
        });

        // Even rows take row2 and odd rows take row1, giving alternating stripes.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.row2 : R.color.row1);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setData(List<CompanySalesParty> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public double getTotalPartyAmount() {
        double totalPartyAmount = 0d;
        // The whole loop sits inside the try, so the first unparsable amount stops the summing.
        // The method then returns the total of the rows before it; e.g. "5", "x", "7" gives 5.0.
        // The error is printed, not thrown.
        try {
            for (CompanySalesParty salesParty : list) {
                totalPartyAmount = totalPartyAmount + Double.parseDouble(salesParty.getTotalAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalPartyAmount;
    }

    public CompanySalesParty getItem(int position) {
        return list.get(position);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemCompanySalesPartyReportBinding binding;

        public MyViewHolder(ListItemCompanySalesPartyReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

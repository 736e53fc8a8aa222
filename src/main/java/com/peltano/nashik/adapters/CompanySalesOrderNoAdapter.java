/*
 * Lists CompanySalesOrderNo rows in a data-bound RecyclerView and reports taps on each row's order
 * number as a position to an ItemClickListener. setData and clear replace or empty the adapter's
 * own list and redraw everything. getTotalAmount adds up the rows' totals, and getItem gives a
 * caller the row behind a reported position.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemCompanySalesOrderNoReportBinding;
import com.peltano.nashik.model.CompanySalesOrderNo;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompanySalesOrderNoAdapter extends RecyclerView.Adapter<CompanySalesOrderNoAdapter.MyViewHolder> {

    /**
     * Owned by the adapter and refilled in place by setData, so callers' lists are never kept.
     */
    private List<CompanySalesOrderNo> list = new ArrayList<>();
    private ItemClickListener listener;

    public CompanySalesOrderNoAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemCompanySalesOrderNoReportBinding binding = ListItemCompanySalesOrderNoReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanySalesOrderNo orderNo = list.get(position);
        holder.binding.setOrderNo(orderNo);
        // Only the order-number view is clickable, and a null listener turns the tap into a no-op.
        holder.binding.tvOrderNo.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClickListener(position);
            }
        });

        // Rows alternate colours by parity, so position 3 uses row1 and position 4 uses row2.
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

    public void setData(List<CompanySalesOrderNo> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public double getTotalAmount() {
        double totalAmount = 0d;
        for (CompanySalesOrderNo s : list) {
            // getFldTotal is parsed per row, and an unparsable or null total throws out of the
            // method; e.g. "100" and "25.5" give 125.5.
            totalAmount = totalAmount + Double.parseDouble(s.getFldTotal());
        }
        return totalAmount;
    }

    public CompanySalesOrderNo getItem(int position) {
        return list.get(position);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemCompanySalesOrderNoReportBinding binding;

        public MyViewHolder(ListItemCompanySalesOrderNoReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

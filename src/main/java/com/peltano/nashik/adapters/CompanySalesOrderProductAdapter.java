/*
 * Displays CompanySalesProduct rows through data binding, striped by position, with the
 * order-number field of each row reporting its position to an ItemClickListener. The rows live in
 * a list the adapter owns; setData copies new rows into it and clear empties it, both followed by
 * a full redraw. getTotalAmount sums every product's amount string, and getItem maps a reported
 * position back to its product.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemCompanySalesOrderProductReportBinding;
import com.peltano.nashik.model.CompanySalesProduct;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompanySalesOrderProductAdapter extends RecyclerView.Adapter<CompanySalesOrderProductAdapter.MyViewHolder> {

    /**
     * Never reassigned, so the null check in getItemCount never finds null here.
     */
    private List<CompanySalesProduct> list = new ArrayList<>();
    private ItemClickListener listener;

    public CompanySalesOrderProductAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemCompanySalesOrderProductReportBinding binding = ListItemCompanySalesOrderProductReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanySalesProduct product = list.get(position);
        holder.binding.setProduct(product);
        // The position passed on is the one bound when the holder was filled; the listener may be
        // null.
        holder.binding.tvOrderNo.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClickListener(position);
            }
        });

        // Parity decides the stripe: even positions use row2 and odd ones use row1.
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

    public void setData(List<CompanySalesProduct> list) {
        this.list.clear();
        // Clearing first means setData replaces the rows rather than appending to them.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public double getTotalAmount() {
        double totalAmount = 0d;
        for (CompanySalesProduct p : list) {
            // Amounts are strings parsed one by one; any null or non-numeric amount makes the
            // whole call throw, e.g. "3" and "4.25" give 7.25.
            totalAmount = totalAmount + Double.parseDouble(p.getFldAmount());
        }
        return totalAmount;
    }

    public CompanySalesProduct getItem(int position) {
        return list.get(position);
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemCompanySalesOrderProductReportBinding binding;

        public MyViewHolder(ListItemCompanySalesOrderProductReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

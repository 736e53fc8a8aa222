/*
 * Shows company-wise product sale summaries through data binding, on alternating row backgrounds.
 * A tap on the company name is passed to the ItemClickListener as the row position, which the
 * caller can turn back into a summary with getItem. setData and clear replace the adapter's own
 * list and redraw, and getAmtTotal sums totalAmount over that same list.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemProductWiseSaleSummaryBinding;
import com.peltano.nashik.model.CompProductSaleSummary;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductWiseSaleSummaryAdapter extends RecyclerView.Adapter<ProductWiseSaleSummaryAdapter.MyViewHolder> {

    private List<CompProductSaleSummary> list = new ArrayList<>();
    private ItemClickListener listener;

    public ProductWiseSaleSummaryAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ListItemProductWiseSaleSummaryBinding binding = ListItemProductWiseSaleSummaryBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.setCompProdSaleSummary(list.get(position));

        // The lambda captures the position at bind time. Because setData and clear call
        // notifyDataSetChanged, rows are rebound and the captured position stays an index into the
        // current list.
        holder.binding.tvCompanyName.setOnClickListener(v -> {
            listener.onItemClickListener(position);
        });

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

    public void setData(List<CompProductSaleSummary> listSale) {
        // Clears and refills the adapter's own list, so the caller's list object is not kept.
        list.clear();
        list.addAll(listSale);
        notifyDataSetChanged();
    }

    /**
     * An empty list gives a total of 0.
     */
    public float getAmtTotal() {
        float amount = 0;
        for (CompProductSaleSummary item :
                list) {
            amount += item.totalAmount;
        }
        return amount;
    }

    public CompProductSaleSummary getItem(int pos) {
        return list.get(pos);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ListItemProductWiseSaleSummaryBinding binding;

        public MyViewHolder(ListItemProductWiseSaleSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

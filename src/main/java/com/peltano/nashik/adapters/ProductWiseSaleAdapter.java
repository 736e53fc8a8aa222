/*
 * Lists product-wise sales through a data-bound row layout, showing a 1-based serial number and
 * alternating backgrounds, and sums the amounts of the rows it holds. setData and clear replace
 * the adapter's own list and redraw. getAmtTotal and getItem read that same list, so totals match
 * what was last set.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemProductWiseSaleBinding;
import com.peltano.nashik.model.ProductWiseSale;

import java.util.ArrayList;
import java.util.List;

public class ProductWiseSaleAdapter extends RecyclerView.Adapter<ProductWiseSaleAdapter.MyViewHolder> {

    private List<ProductWiseSale> list = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ListItemProductWiseSaleBinding itemBinding = ListItemProductWiseSaleBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.binding.setProductWiseSale(list.get(position));
        // The serial number is the position plus one, so the first row shows 1.
        holder.binding.tvSrNo.setText(String.valueOf(position+1));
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

    /**
     * Copies the items into the adapter's own list, so later adds or removes on listSale do not
     * change what is shown.
     */
    public void setData(List<ProductWiseSale> listSale) {
        list.clear();
        list.addAll(listSale);
        notifyDataSetChanged();
    }

    /**
     * Adds each row's amount into a float; an empty list gives 0.
     */
    public float getAmtTotal() {
        float amount = 0;
        for (ProductWiseSale item :
                list) {
            amount += item.amount;
        }
        return amount;
    }

    public ProductWiseSale getItem(int pos) {
        return list.get(pos);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ListItemProductWiseSaleBinding binding;

        public MyViewHolder(ListItemProductWiseSaleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows ExpiryProductDetails entries in a RecyclerView by passing each one to the row layout's
 * data-binding variable, with no per-row styling of its own.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemExpiryProductDetailsBinding;
import com.peltano.nashik.model.ExpiryProductDetails;

import java.util.List;

public class ExpiryProductDetailsAdapter extends RecyclerView.Adapter<ExpiryProductDetailsAdapter.MyViewHolder> {
    /**
     * Held by reference, and getItemCount reports 0 when it is null.
     */
    private List<ExpiryProductDetails> listProduct;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemExpiryProductDetailsBinding binding;

        public MyViewHolder(ListItemExpiryProductDetailsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public ExpiryProductDetailsAdapter(Context context, List<ExpiryProductDetails> list) {
        this.context = context;
        this.listProduct = list;
    }

    @Override
    public ExpiryProductDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemExpiryProductDetailsBinding binding =
                DataBindingUtil.inflate(LayoutInflater.
                                from(parent.getContext()),
                        R.layout.list_item_expiry_product_details, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ExpiryProductDetailsAdapter.MyViewHolder holder, int position) {
        // The cell contents come entirely from the layout's binding of this model, and no view is
        // restyled per row.
        ExpiryProductDetails product = listProduct.get(position);

        holder.binding.setExpireProductDetails(product);
    }

    @Override
    public int getItemCount() {
        return listProduct != null ? listProduct.size() : 0;
    }

    /**
     * Ids mirror positions, so an entry's id changes when entries before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Each position gets its own view type, so holders are not reused across different positions
     * and a new position leads to a fresh onCreateViewHolder call.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }
}

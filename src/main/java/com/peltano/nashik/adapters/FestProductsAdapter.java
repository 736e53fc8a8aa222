/*
 * Shows festival products through data binding, paints the listed text views green, and passes
 * each "add to cart" tap to the ItemClickListener as a position. setData replaces the contents and
 * redraws the whole list, and getItem lets the listener map that position back to its product.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemFestProductBinding;
import com.peltano.nashik.model.ProductFest;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FestProductsAdapter extends RecyclerView.Adapter<FestProductsAdapter.MyViewHolder> {
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list do not reach the adapter.
     */
    List<ProductFest> list = new ArrayList<>();
    ItemClickListener listener;

    public FestProductsAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument throws in addAll after the old items have already been cleared.
     */
    public void setData(List<ProductFest> list) {
        this.list.clear();
        this.list.addAll(list);

        // Full refresh, so every visible row is bound again.
        notifyDataSetChanged();
    }

    public ProductFest getItem(int position) {
        return list.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final ListItemFestProductBinding binding =
                ListItemFestProductBinding.inflate(LayoutInflater.from(viewGroup.getContext())
                        , viewGroup
                        , false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final ProductFest product = list.get(position);

        holder.binding.setProduct(product);

        // Every row gets green, with no dependence on the product.
        int color = holder.itemView.getResources().getColor(R.color.green);
        for (TextView textView : holder.views) {
            textView.setTextColor(color);
        }

        // The position is captured at bind time, so it is the index getItem expects for this row.
        holder.binding.tvAddToCart.setOnClickListener(view -> listener.onItemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView[] views;

        ListItemFestProductBinding binding;

        public MyViewHolder(ListItemFestProductBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Views recoloured on every bind.
            views = new TextView[]{this.binding.txtCompanyName,
                    this.binding.txtPacking,
                    this.binding.txtMfgCompany,
                    this.binding.txtRate,
                    this.binding.txtMrp,
                    this.binding.txtNptr,
                    this.binding.txtRmPercentage,
                    this.binding.txtScheme,
                    this.binding.txtPacking,
                    this.binding.tvCasePacking};
        }
    }
}

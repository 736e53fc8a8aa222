/*
 * Shows non-moving items through data binding as a plain numbered list, with no clicks and no
 * filtering. Each row gets a 1-based serial number from its position and alternating white and
 * grey backgrounds.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemNonMovingItemBinding;
import com.peltano.nashik.model.NonMovingItem;

import java.util.List;

public class NonMovingItemsAdapter extends RecyclerView.Adapter<NonMovingItemsAdapter.MyViewHolder> {

    private List<NonMovingItem> list;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemNonMovingItemBinding binding;

        public MyViewHolder(ListItemNonMovingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NonMovingItemsAdapter(List<NonMovingItem> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemNonMovingItemBinding binding = ListItemNonMovingItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The layout's binding expressions read the item's fields; this adapter sets only the
        // serial number and background itself.
        holder.binding.setNonMovingItem(list.get(position));

        // The serial number is position + 1, so the first row reads "1". It follows the row's
        // place in the list, not any value stored in the item.
        holder.binding.tvSrNo.setText(String.valueOf(position + 1));

        // Even positions are white and odd ones gray_bg, for example position 2 is white and
        // position 5 grey.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.gray_bg);
    }

    /**
     * this count indicates number of items to be displayed in recyclerlist.
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return (null != list ? list.size() : 0);
    }
}

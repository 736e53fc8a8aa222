/*
 * Lists non-moving item periods through data binding, with a "view details" area on each row that
 * reports the clicked position to an ItemClickListener. Rows alternate between two background
 * colours by position.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemNonMovingItemPeriodBinding;
import com.peltano.nashik.model.NonMovingItemsPeriod;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.List;

public class NonMovingItemPeriodsAdapter extends RecyclerView.Adapter<NonMovingItemPeriodsAdapter.MyViewHolder> {

    private List<NonMovingItemsPeriod> list;
    private ItemClickListener listener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemNonMovingItemPeriodBinding binding;

        public MyViewHolder(ListItemNonMovingItemPeriodBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NonMovingItemPeriodsAdapter(List<NonMovingItemsPeriod> list,
                                       ItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemNonMovingItemPeriodBinding binding = ListItemNonMovingItemPeriodBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The whole model object is handed to the layout, whose binding expressions choose the
        // fields to show.
        holder.binding.setNonMovingItemPeriod(list.get(position));

        // A new click listener is set on each bind, replacing the one from the item this holder
        // showed before. The lambda keeps the position it was bound with.
        holder.binding.llViewDetails.setOnClickListener(v -> {
            // The listener may be null, in which case the click is ignored.
            if (listener != null) listener.onItemClickListener(position);
        });

        // Even positions get row2 and odd ones row1, so position 0 is row2 and position 3 is row1.
        // Setting the colour on each bind clears the one left from an earlier item.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.row2 : R.color.row1);
    }

    /**
     * this count indicates number of items to be displayed in recyclerlist.
     */
    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of throwing.
        return (null != list ? list.size() : 0);
    }
}

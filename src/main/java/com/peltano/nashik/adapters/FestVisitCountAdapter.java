/*
 * Binds visit-count rows, reports taps on each row's date view to an optional ItemClickListener by
 * position, and sums the visitor counts. setData and clear replace the adapter's own list and
 * redraw every row, so getVisitorsTotalCount always reflects the rows shown.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemFestVisitCountBinding;
import com.peltano.nashik.model.FestVisitCount;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FestVisitCountAdapter
        extends RecyclerView.Adapter<FestVisitCountAdapter.MyViewHolder> {
    private List<FestVisitCount> list = new ArrayList<>();
    private ItemClickListener listener;

    public FestVisitCountAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final ListItemFestVisitCountBinding binding =
                ListItemFestVisitCountBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int pos) {
        // All field display is done by the layout's binding expressions through setVisitCount.
        holder.binding.setVisitCount(list.get(pos));

        // With a null listener a tap does nothing. pos is the index captured at bind time.
        holder.binding.tvDate.setOnClickListener(view -> {
            if(listener!=null){
                listener.onItemClickListener(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    public void setData(List<FestVisitCount> list) {
        this.list.clear();
        // A null argument throws here after the old items have already been cleared.
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Adds getVisitors() over every row: counts 3, 5 and 0 give 8, and an empty list gives 0.
     */
    public int getVisitorsTotalCount() {
        int count = 0;
        for (FestVisitCount visitCount : list) {
            count += visitCount.getVisitors();
        }
        return count;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public FestVisitCount getItem(int loc) {
        return list.get(loc);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemFestVisitCountBinding binding;

        public MyViewHolder(ListItemFestVisitCountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

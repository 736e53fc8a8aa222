/*
 * Binds FestVisit items to rows through data binding. setData and clear replace the adapter's own
 * list and redraw every row.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemFestVisitBinding;
import com.peltano.nashik.model.FestVisit;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FestVisitAdapter extends RecyclerView.Adapter<FestVisitAdapter.MyViewHolder> {
    private ItemClickListener listener;
    /**
     * The adapter's own list; setData copies entries into it rather than keeping the caller's
     * list.
     */
    private List<FestVisit> list = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final ListItemFestVisitBinding binding =
                ListItemFestVisitBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // All field display is handled by the layout's binding expressions through setVisit.
        final FestVisit festVisit = list.get(i);

        holder.binding.setVisit(festVisit);
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    public void clear() {
        this.list.clear();

        notifyDataSetChanged();
    }

    /**
     * A null argument throws in addAll after the old items have already been cleared.
     */
    public void setData(List<FestVisit> list) {
        this.list.clear();
        this.list.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the current list.
     */
    public FestVisit getItem(int loc) {
        return list.get(loc);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemFestVisitBinding binding;

        public MyViewHolder(ListItemFestVisitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}

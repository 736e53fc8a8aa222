/*
 * Shows ProdAlphabet entries through data binding and highlights one selected row. Each tap moves
 * the highlight and passes the tapped position to the ItemClickListener.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemAlphabetBinding;
import com.peltano.nashik.model.ProdAlphabet;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AlphabetAdapter extends RecyclerView.Adapter<AlphabetAdapter.MyViewHolder> {


    List<ProdAlphabet> list = new ArrayList<>();
    ItemClickListener listener;
    /**
     * -1 means no row is highlighted.
     */
    int selectedPos = -1;

    public AlphabetAdapter(ItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * Replaces the contents but keeps selectedPos, so the same index stays highlighted in the new
     * list until removeSelection.
     */
    public void setData(List<ProdAlphabet> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void removeSelection() {
        selectedPos = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemAlphabetBinding binding = ListItemAlphabetBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ProdAlphabet prodAlphabet = list.get(position);
        holder.binding.setProdAlphabet(prodAlphabet);
        // Only the row at selectedPos gets the blue background, and every other row is reset to
        // white, because recycled views keep old colours.
        int colorId = position == selectedPos ? R.color.colorLightBlueForButton : R.color.white;
        holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(colorId));

        holder.itemView.setOnClickListener(v -> {


            // Clears the old row before marking the new one, so both rows rebind with the right
            // colour.
            int prevPos = selectedPos;
            selectedPos = -1;
            notifyItemChanged(prevPos);

            // Takes the holder's current position, while the listener gets the position captured
            // at bind time.
            selectedPos = holder.getAdapterPosition();
            notifyItemChanged(selectedPos);

            listener.onItemClickListener(position);

        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public ProdAlphabet getItem(int position) {
        return list.get(position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemAlphabetBinding binding;

        public MyViewHolder(ListItemAlphabetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}

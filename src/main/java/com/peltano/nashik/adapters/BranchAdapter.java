/*
 * Lists branches and highlights one row as selected, tracked by row_index. Tapping a row moves the
 * highlight, redraws every row and passes that branch's id to the callback. Binding the
 * highlighted row also passes its id to the callback, so the callback runs whenever that row is
 * drawn. That includes right after setData, which resets the selection to the first row.
 */
package com.peltano.nashik.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemBranchBinding;
import com.peltano.nashik.model.Branch;

import java.util.ArrayList;
import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.ViewHolder> {

    private final List<Branch> branches = new ArrayList<>();
    /**
     * Index of the highlighted row. Starting at 0 means the first branch is selected when the list
     * is first drawn.
     */
    int row_index = 0;
    int selectedPos = RecyclerView.NO_POSITION;
    OnViewClick viewClick;

    public interface OnViewClick {
        void onClickBranch(String branchId);
    }

    public BranchAdapter(OnViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemBranchBinding binding = ListItemBranchBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.setBranch(branches.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the tapped position and then redraws, so the old row loses the highlight
                // and the new row gains it.
                row_index = position;
                notifyDataSetChanged();
                viewClick.onClickBranch(branches.get(position).getFldBranchId());
            }
        });
        // Only the row at row_index gets the highlight colour. Every other row is set to white,
        // which also clears a colour left on a recycled row.
        if (row_index == position) {
            holder.binding.llView.setBackgroundColor(Color.parseColor("#567845"));
            row_index = position;
            // The highlighted branch is reported each time its row is bound. A tap therefore
            // reaches the callback twice: once directly and once from the redraw it triggers.
            // Scrolling the row back into view reports it again.
            viewClick.onClickBranch(branches.get(position).getFldBranchId());
        } else {
            holder.binding.llView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return branches != null ? branches.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemBranchBinding binding;

        public ViewHolder(@NonNull ListItemBranchBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void clear() {
        this.branches.clear();
        notifyDataSetChanged();
    }

    public void setData(List<Branch> list) {
        branches.clear();
        // Resets the selection to the first row so a new list does not inherit the old selection.
        row_index=0;
        branches.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}

/*
 * Lists audited asset records from the local database and shows each record's remaining balance. A
 * tap on a row is passed to the callback given at construction. setData and clear replace the
 * adapter's own list and redraw every row. onBindViewHolder reads the record at the bound position
 * both for display and for the click.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemAuditedAssetsBinding;
import com.peltano.nashik.roomdb.AssetsData;

import java.util.ArrayList;
import java.util.List;

public class AuditedAssetAdapter extends RecyclerView.Adapter<AuditedAssetAdapter.ViewHolder> {

    /**
     * Owned by the adapter; it changes only through setData and clear.
     */
    private final List<AssetsData> assetsList = new ArrayList<>();
    OnViewClick viewClick;
    public interface OnViewClick {
        void onAssetClick(AssetsData assetsData);
    }

    public AuditedAssetAdapter(OnViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemAuditedAssetsBinding binding = ListItemAuditedAssetsBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setAsset(assetsList.get(position));
        // The balance is the stored quantity string parsed as an int, minus the audited count. For
        // example, quantity "10" with 3 audited shows "7". A quantity that is not a whole number
        // makes Integer.parseInt throw NumberFormatException while binding.
        holder.binding.tvBalance.setText(String.valueOf(Integer.parseInt(assetsList.get(position).getFldQuantity()) - assetsList.get(position).getAudited()));
        // A new listener is set on every bind and replaces the one left from the row's earlier
        // use. It captures this bind's position and looks up the record when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewClick.onAssetClick(assetsList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemAuditedAssetsBinding binding;

        public ViewHolder(@NonNull ListItemAuditedAssetsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void clear() {
        this.assetsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Clearing before adding makes the list mirror only the new items, and notifyDataSetChanged
     * then redraws every row.
     */
    public void setData(List<AssetsData> list) {
        assetsList.clear();;
        assetsList.addAll(list);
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

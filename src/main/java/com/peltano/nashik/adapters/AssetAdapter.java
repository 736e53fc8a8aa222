/*
 * Shows AssetsData rows through data binding and passes the tapped item to an OnViewClick
 * callback. It owns its list, and setData and clear replace it and redraw.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemAssetsBinding;
import com.peltano.nashik.roomdb.AssetsData;

import java.util.ArrayList;
import java.util.List;

public class AssetAdapter extends RecyclerView.Adapter<AssetAdapter.ViewHolder> {

    /**
     * Final and filled by copying, so the caller's list can change later without affecting what is
     * shown.
     */
    private final List<AssetsData> assetsList = new ArrayList<>();
    OnViewClick viewClick;

    public AssetAdapter(OnViewClick viewClick) {
        this.viewClick = viewClick;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemAssetsBinding binding = ListItemAssetsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setAsset(assetsList.get(position));
        // Looks up the item at click time using the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewClick.onAssetClick(assetsList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetsList != null ? assetsList.size() : 0;
    }

    public void clear() {
        assetsList.clear();
        notifyDataSetChanged();
    }

    public void setData(List<AssetsData> list) {
        assetsList.clear();
        assetsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Implemented by the host to receive the AssetsData of a tapped row.
     */
    public interface OnViewClick {
        void onAssetClick(AssetsData assetsData);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemAssetsBinding binding;

        public ViewHolder(ListItemAssetsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }

    /**
     * Both overrides return the base defaults: a single view type (0), and RecyclerView.NO_ID
     * because no stable ids are used.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}

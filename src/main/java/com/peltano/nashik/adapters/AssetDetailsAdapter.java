/*
 * Shows asset detail records in a RecyclerView, one data-bound row per record. Callers replace the
 * whole list through setData or empty it through clear, and each of these redraws every row.
 * onBindViewHolder fills a row from the record at its position, hides the status view and writes a
 * serial number that starts at 1.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemAssetsDetailsBinding;
import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.roomdb.AssetsData;

import java.util.ArrayList;
import java.util.List;

public class AssetDetailsAdapter extends RecyclerView.Adapter<AssetDetailsAdapter.ViewHolder> {

    /**
     * setData copies the caller's items into this list, so later changes to the caller's list are
     * not shown until setData is called again.
     */
    private final List<AssetsDetail> assetsList = new ArrayList<>();
    OnViewClick viewClick;
    public interface OnViewClick {
        void onAssetClick(AssetsData assetsData);
    }

    public AssetDetailsAdapter(OnViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListItemAssetsDetailsBinding binding = ListItemAssetsDetailsBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setAsset(assetsList.get(position));
        // The status view is hidden on every bind, so a recycled row never shows it here.
        holder.binding.tvStatus.setVisibility(View.GONE);
        // Serial numbers start at 1: position 0 shows "1" and position 4 shows "5".
        holder.binding.tvSrNo.setText(String.valueOf(position+1));
    }

    @Override
    public int getItemCount() {
        return assetsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemAssetsDetailsBinding binding;

        public ViewHolder(@NonNull ListItemAssetsDetailsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public void clear() {
        this.assetsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Clearing first leaves the list holding only the new items, and an empty input leaves no
     * rows. notifyDataSetChanged rebinds every row because no per-item change is reported.
     */
    public void setData(List<AssetsDetail> list) {
        assetsList.clear();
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

/*
 * Shows asset detail records with a serial number starting at 1 and a status icon chosen for each
 * record, using the same row layout as the plain asset details list. The list changes only through
 * setData and clear, and both redraw all rows. The click callback is kept from construction.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemAssetsDetailsBinding;
import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.roomdb.AssetsData;

import java.util.ArrayList;
import java.util.List;

public class AuditedAssetDetailsAdapter extends RecyclerView.Adapter<AuditedAssetDetailsAdapter.ViewHolder> {

    /**
     * Holds copies of the references passed to setData, not the caller's list itself.
     */
    private final List<AssetsDetail> assetsList = new ArrayList<>();
    OnViewClick viewClick;
    public interface OnViewClick {
        void onAssetClick(AssetsData assetsData);
    }

    public AuditedAssetDetailsAdapter(OnViewClick viewClick) {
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
        // Position 0 shows "1".
        holder.binding.tvSrNo.setText(String.valueOf(position+1));
        // A status of 0 shows R.drawable.icon, and any other value, such as 1 or -1, shows
        // R.drawable.check_mark. The image is set on every bind, so a recycled row never keeps the
        // previous record's icon.
        holder.binding.tvStatus.setImageResource(assetsList.get(position).getStatus()==0? R.drawable.icon: R.drawable.check_mark);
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
     * Replaces all rows at once: the old items are cleared, the new ones copied in, and every row
     * is redrawn.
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

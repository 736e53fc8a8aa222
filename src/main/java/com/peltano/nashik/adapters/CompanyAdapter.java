/*
 * Shows companies through data binding, keeps one row highlighted by index, and on a tap reports
 * that company's id to OnViewClick and moves the highlight there. Rows arrive only through
 * setData, which replaces the adapter's own list, or are removed by clear.
 */
package com.peltano.nashik.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.databinding.ListItemCompanyBinding;
import com.peltano.nashik.model.Company;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.ViewHolder> {
    /**
     * Owned list; setData copies the given entries into it, so later changes to the caller's list
     * do not show here.
     */
    private final List<Company> companies = new ArrayList<>();
    OnViewClick viewClick;

    public CompanyAdapter(OnViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ListItemCompanyBinding binding = ListItemCompanyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.binding.setCompany(companies.get(position));
        // position is captured at bind time, and the lint warning for that is suppressed. A tap
        // reports the id, stores the row as selected and redraws all rows so the old highlight is
        // cleared.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                viewClick.onClickCompany(companies.get(position).getFldCompId());
                row_index = position;
                notifyDataSetChanged();
            }
        });
        if (row_index == position) {
            holder.binding.llView.setBackgroundColor(Color.parseColor("#567845"));
        } else {
            holder.binding.llView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap; clear and setData leave it
     * unchanged.
     */
    int row_index = 0;

    @Override
    public int getItemCount() {
        return companies != null ? companies.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListItemCompanyBinding binding;

        public ViewHolder(ListItemCompanyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void clear() {
        companies.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setData(List<Company> list) {
        this.companies.clear();
        this.companies.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnViewClick {
        void onClickCompany(String fldCompId);
    }
}

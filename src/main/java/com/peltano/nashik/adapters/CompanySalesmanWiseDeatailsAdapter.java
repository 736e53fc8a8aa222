/*
 * Binds salesman detail rows into a data-bound layout: name, branch, mobile, landline and area.
 * Taps on the two call icons are passed to an OnItemClickListener together with that row's object.
 * The list given to the constructor is kept by reference, not copied, and is read on every bind
 * and every click. Because each position is its own view type, a holder is only ever rebound to
 * the position it was created for.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemCompanySalemanWiseDetailsBinding;
import com.peltano.nashik.model.CompanySalesWiseDetails;

import java.util.List;

public class CompanySalesmanWiseDeatailsAdapter
        extends RecyclerView.Adapter<CompanySalesmanWiseDeatailsAdapter.MyViewHolder> {

    // Parent Data
    private List<CompanySalesWiseDetails> listSalesWise;
    private String strFlag;
    private Context context;
    private OnItemClickListener listener;

    // Expand state varibale
    private SparseBooleanArray expandState = new SparseBooleanArray();

    /**
     * The listener is called without a null check in both click handlers, so it must be non-null
     * before either call icon is tapped.
     */
    public CompanySalesmanWiseDeatailsAdapter(Context context, List<CompanySalesWiseDetails> listSalesWise, OnItemClickListener listener) {
        this.context = context;
        this.listSalesWise = listSalesWise;
        this.listener = listener;
    }

    @Override
    public CompanySalesmanWiseDeatailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemCompanySalemanWiseDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_company_saleman_wise_details, parent, false);
        return new CompanySalesmanWiseDeatailsAdapter.MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final CompanySalesmanWiseDeatailsAdapter.MyViewHolder holder, final int position) {
        CompanySalesWiseDetails salesWise = listSalesWise.get(position);

        holder.binding.tvSalesmanNameA.setText(salesWise.getFld_adm_name());
        holder.binding.tvBranchA.setText(salesWise.getFld_branch_name());
        // String.valueOf turns a number into its text, and turns a null object into the text
        // "null" instead of throwing.
        holder.binding.tvContactNoA.setText(String.valueOf(salesWise.getFld_mobile_no()));
        holder.binding.tvLandline.setText(String.valueOf(salesWise.getFld_phone_no()));
        holder.binding.tvAreaA.setText(String.valueOf(salesWise.getFld_area()));


        holder.binding.ivSalesmancall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is looked up again by the bound position at tap time, and the whole
                // object is handed to showCall.
                listener.showCall(listSalesWise.get(position));
            }
        });

        holder.binding.ivCallLandline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.showCallLandLine(listSalesWise.get(position));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row a separate recycling pool, so
        // holders are not shared between positions.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id names a place in the list rather than a particular
        // salesman.
        return position;
    }

    @Override
    public int getItemCount() {
        return listSalesWise != null ? listSalesWise.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemCompanySalemanWiseDetailsBinding binding;

        public MyViewHolder(ListItemCompanySalemanWiseDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The host implements this to act on the chosen row: showCall fires for the mobile call icon
     * and showCallLandLine for the landline icon.
     */
    public interface OnItemClickListener {
        void showCall(CompanySalesWiseDetails salesWise);

        void showCallLandLine(CompanySalesWiseDetails salesWise);
    }
}

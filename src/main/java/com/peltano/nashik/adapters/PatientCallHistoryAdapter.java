/*
 * Lists a patient's call history as invoice rows showing the amount, the invoice number and the
 * order date, searchable by patient name. The Filter scans fullList, and publishResults replaces
 * listPatientCallHistory, which both onBindViewHolder and getItemCount read, then redraws. The
 * holder attaches no click handling, and the listener interface declares no callbacks, so the rows
 * are display-only.
 */
package com.peltano.nashik.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.expandable.Utils;
import com.peltano.nashik.model.PatientCallHistory;

import java.util.ArrayList;
import java.util.List;

public class PatientCallHistoryAdapter extends RecyclerView.Adapter<PatientCallHistoryAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<PatientCallHistory> listPatientCallHistory;
    private List<PatientCallHistory> fullList;
    private OnItemClickListener listener;

    /**
     * Filled with false for each index in the constructor.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();


    public PatientCallHistoryAdapter(Context context, List<PatientCallHistory> listPatientCallHistory, OnItemClickListener listener) {
        this.context = context;
        this.listPatientCallHistory = listPatientCallHistory;
        // fullList keeps the full list as passed in. Each filter pass starts from it, and an
        // empty query restores it.
        this.fullList = listPatientCallHistory;
        this.listener = listener;

        for (int i = 0; i < this.listPatientCallHistory.size(); i++) {
            expandState.append(i, false);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_call_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        PatientCallHistory patientCallHistory = listPatientCallHistory.get(position);

        holder.txtAmount.setText(patientCallHistory.getFldAmount());
        holder.txtInvoiceNo.setText(patientCallHistory.getFldInvoiceNo());
        // The date column shows the record's order date field.
        holder.tvInvoiceDate.setText(patientCallHistory.getFldOrderDate());

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return listPatientCallHistory != null ? listPatientCallHistory.size() : 0;
    }

    /**
     * Builds, but does not start, an animator that turns the target's rotation property from
     * 'from' to 'to' degrees over 300 ms. It uses the interpolator that Utils.createInterpolator
     * returns for 8. The caller must call start().
     */
    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String strCharacter = charSequence.toString();
                // Every query searches the full list, so deleting characters widens the result
                // again.
                List<PatientCallHistory> result;
                if (strCharacter.isEmpty()) {
                    result = fullList;
                } else {
                    ArrayList<PatientCallHistory> list = new ArrayList<>();
                    for(PatientCallHistory patientCallHistory : fullList) {
                        // Case-insensitive substring match on patient name: the query "sun" keeps
                        // any name that contains "Sun" or "SUN" anywhere, not only at the start.
                        if (patientCallHistory.getFldPatientName().toLowerCase().contains(strCharacter.toLowerCase())) {
                            list.add(patientCallHistory);
                        }
                    }
                    result = list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference makes positions index the filtered rows.
                // notifyDataSetChanged then rebinds every visible row.
                listPatientCallHistory = (ArrayList<PatientCallHistory>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are only reused for the same row.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtAmount, txtInvoiceNo,tvInvoiceDate;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only the three text views are looked up; nothing is given a click listener here.
            txtInvoiceNo = itemView.findViewById(R.id.txtInvoiceNo);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            tvInvoiceDate = itemView.findViewById(R.id.tvInvoiceDate);



        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }
        }
    }

    public interface OnItemClickListener {
    }
}

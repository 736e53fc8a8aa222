/*
 * Lists call report rows per branch: the branch name, the call count, and the total amount
 * formatted with grouping and two decimals. A row whose call count is null or empty has its table
 * and separator hidden. A tap on the branch name passes the report at that position to the
 * listener. getItemViewType returns the position, so each position has its own view type and a
 * holder is reused only for that same position.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.BranchCallReport;

import java.util.List;
import java.util.Locale;

public class CallReportBranchAdapter extends RecyclerView.Adapter<CallReportBranchAdapter.MyViewHolder> {

    private List<BranchCallReport> listBranch;
    private List<BranchCallReport> fullList;
    private SparseBooleanArray expandState = new SparseBooleanArray();
    private Context context;
    private OnItemClickListener listener;

    public CallReportBranchAdapter(Context context, List<BranchCallReport> list, OnItemClickListener listener) {
        this.context = context;
        this.listBranch = list;
        this.fullList = list;
        this.listener = listener;
    }

    @Override
    public CallReportBranchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_new_patient, parent, false);
        CallReportBranchAdapter.MyViewHolder vh = new CallReportBranchAdapter.MyViewHolder(v); // pass the view to View Holder
        return vh;
    }


    @Override
    public void onBindViewHolder(CallReportBranchAdapter.MyViewHolder holder, int position) {
        BranchCallReport branch = listBranch.get(position);
        // Starts at 0 so the amount still shows "0.00" when parsing fails or the row has no call
        // count.
        double totalAmount = 0;
        try {
            if (branch.getCallCount() != null && !branch.getCallCount().equals("")) {
                holder.txtBranchName.setText(branch.getFldBranchName());
                holder.txtPatientCount.setText(branch.getCallCount());
                // A null or non-numeric total throws inside the try. The exception is printed and
                // the amount stays 0, while the name and count set just before remain shown.
                totalAmount = Double.parseDouble(branch.getTotalAmount());
            } else {
                // Hidden here without being shown again elsewhere in this method. Because each
                // position has its own view type, this holder is not reused for a different
                // position.
                holder.table.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally always writes the amount. For example, a total of "12345.5" shows
            // "12,345.50" in a locale that groups with commas and uses a dot for decimals.
            holder.txtAmount.setText(String.format(Locale.getDefault(), "%,.2f", totalAmount));
        }
    }

    @Override
    public int getItemCount() {
        return listBranch != null ? listBranch.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so they stay tied to the position rather than to the report at
        // that position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onBranchClick(BranchCallReport branch);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // init the item view's
        private TextView txtAmount, txtPatientCount, txtBranchName;
        private LinearLayout table;
        private View separator;

        public MyViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            table = itemView.findViewById(R.id.table);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtPatientCount = itemView.findViewById(R.id.txtPatientCount);
            txtBranchName = itemView.findViewById(R.id.txtBranchName);
            separator = itemView.findViewById(R.id.separator);

            // Only the branch name text is a tap target. Taps elsewhere in the row are not handled
            // here.
            txtBranchName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.txtBranchName) {
                // Reads the report at the holder's current adapter position when the name is
                // tapped.
                listener.onBranchClick(listBranch.get(getAdapterPosition()));
            }
        }
    }
}

/*
 * Lists the users of one branch call report, taken from branch.getUsers(), showing each user's
 * name, call count and total amount. A row whose total is null or empty has its table and
 * separator hidden. A tap on the call count passes that user to the listener. As in the branch
 * report list, each position is its own view type, so holders are reused only for the same
 * position.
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
import com.peltano.nashik.model.CallDetailUsers;

import java.util.List;
import java.util.Locale;

public class CallReportUserAdapter extends RecyclerView.Adapter<CallReportUserAdapter.MyViewHolder> {

    private List<CallDetailUsers> listUser;
    private String branchName;
    private List<CallDetailUsers> fullList;
    private SparseBooleanArray expandState = new SparseBooleanArray();
    private Context context;
    private OnItemClickListener listener;

    public CallReportUserAdapter(Context context, BranchCallReport branch, OnItemClickListener listener) {
        this.context = context;
        // listUser and fullList both refer to the branch's own user list, not a copy.
        this.listUser = branch.getUsers();
        this.branchName = branch.getFldBranchName();
        this.fullList = branch.getUsers();
        this.listener = listener;
    }

    @Override
    public CallReportUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_new_patient_by_user, parent, false);
        CallReportUserAdapter.MyViewHolder vh = new CallReportUserAdapter.MyViewHolder(v); // pass the view to View Holder
        return vh;
    }


    @Override
    public void onBindViewHolder(CallReportUserAdapter.MyViewHolder holder, int position) {
        CallDetailUsers user = listUser.get(position);
        double totalAmount = 0;
        // Here the total amount, not the call count, decides whether a row is shown. A user whose
        // total is "" is hidden even when it has a call count.
        if (user.getTotalAmount() != null && !user.getTotalAmount().equals("")) {
            try {
                holder.txtUserName.setText(user.getFldAdmName());
                holder.txtPatientCount.setText(user.getCallCount());
                // A non-numeric total is caught and printed. The name and count are already set,
                // and the finally block shows "0.00".
                totalAmount = Double.parseDouble(user.getTotalAmount());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs only for rows with a total, so hidden rows get no amount text.
                holder.txtAmount.setText(String.format(Locale.getDefault(), "%,.2f", totalAmount));
            }
        } else {
            holder.table.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listUser != null ? listUser.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type.
        return position;
    }

    public interface OnItemClickListener {
        void onUserClick(CallDetailUsers user);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // init the item view's
        private TextView txtAmount, txtPatientCount, txtUserName;
        private LinearLayout table;
        private View separator;

        public MyViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            table = itemView.findViewById(R.id.table);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtPatientCount = itemView.findViewById(R.id.txtPatientCount);
            // The call count text is the row's only tap target, and its listener is set once per
            // holder.
            txtPatientCount.setOnClickListener(this);
            txtUserName = itemView.findViewById(R.id.txtUserName);
            separator = itemView.findViewById(R.id.separator);
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == R.id.txtPatientCount) {
                // Reads the user at the holder's current adapter position when the call count is
                // tapped.
                listener.onUserClick(listUser.get(getAdapterPosition()));
            }
        }
    }
}

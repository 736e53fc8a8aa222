/*
 * Shows a Schedule's scheduled patients followed by its follow-up patients in one RecyclerView.
 * Scheduled rows are pink and follow-up rows gray. Taps on the call and prescription icons go to
 * OnItemClickListener with the row's position in the combined list, where a position at or past
 * the scheduled count refers to a follow-up patient. Filtering by patient name replaces only the
 * scheduled part, and the follow-up rows always come after it. Binding and counting read the
 * current scheduled list.
 */
package com.peltano.nashik.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.expandable.Utils;
import com.peltano.nashik.model.FollowupPatient;
import com.peltano.nashik.model.Schedule;
import com.peltano.nashik.model.SchedulePatient;

import java.util.ArrayList;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * Replaced by each filter publish; onBindViewHolder and getItemCount read it to split
     * positions between the two lists.
     */
    private List<SchedulePatient> listSchedulePatient;
    /**
     * Never filtered, so follow-up patients stay visible whatever the search text.
     */
    private List<FollowupPatient> listFollowupPatient;

    private List<SchedulePatient> fullList;
    private OnItemClickListener listener;
    /**
     * Filled with one false entry per scheduled patient at construction, keyed by position.
     */
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public interface OnItemClickListener {
        void addCall(int position);
        void makeCall(int position);
        void addFollowup(int position);
        void showCallHistory(int position);
        void showPrescription(int position);
    }

    /**
     * Calls size() on the scheduled list here, so schedule.getSchedulePatients() must be non-null.
     */
    public ScheduleAdapter(Context context, Schedule schedule, OnItemClickListener listener) {
        this.context = context;
        this.listSchedulePatient = schedule.getSchedulePatients();
        this.listFollowupPatient = schedule.getFollowupPatients();
        // fullList keeps the full scheduled list that each filter pass starts from.
        this.fullList = listSchedulePatient;
        this.listener = listener;
        for (int i = 0; i < listSchedulePatient.size(); i++) {
            expandState.append(i, false);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout table;
        private TextView txtPatientName, txtDueDate, tvBranch, tvAddress;
        private ImageView imgCall, imgPrescription;

        public MyViewHolder(View itemView) {
            super(itemView);
            table = itemView.findViewById(R.id.table);
            txtPatientName = itemView.findViewById(R.id.txtPatientName);
            txtDueDate = itemView.findViewById(R.id.txtDueDate);
            imgCall = itemView.findViewById(R.id.imgCall);
            imgPrescription = itemView.findViewById(R.id.imgPrescription);
            tvBranch = itemView.findViewById(R.id.tvBranch);
            tvAddress = itemView.findViewById(R.id.tvAddress);

            imgCall.setOnClickListener(this);
            imgPrescription.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches by view id; getAdapterPosition gives the row's place in the combined
            // list, or RecyclerView.NO_POSITION (-1) while the row is being updated.
            int id = v.getId();
            if (id == R.id.imgCall) {
                listener.makeCall(getAdapterPosition());
            } else if (id == R.id.imgPrescription) {
                int position = getAdapterPosition();
                listener.showPrescription(position);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_schedule, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // scheduled patients come first, followed by follow-up patients
        if (position < listSchedulePatient.size()) {
            SchedulePatient item = listSchedulePatient.get(position);
            holder.table.setBackgroundColor(context.getResources().getColor(R.color.pink));
            // The HTML puts the patient name in bold with the address on a second line; tvAddress
            // shows the address again.
            holder.txtPatientName.setText(Html.fromHtml(String.format("<b>%s</b><br/>%s", item.getFldPatientName(), item.getFldAddress())));
            holder.txtDueDate.setText(item.getFldDueDate());
            holder.tvBranch.setText(item.getFldBranchName());
            holder.tvAddress.setText(item.getFldAddress());
        } else {
            // The follow-up index is the position minus the scheduled count; with 3 scheduled
            // patients, position 4 shows follow-up patient 1.
            FollowupPatient item = listFollowupPatient.get(position - listSchedulePatient.size());
            holder.table.setBackgroundColor(context.getResources().getColor(R.color.gray_bg));
            holder.txtPatientName.setText(Html.fromHtml(String.format("<b>%s</b><br/>%s", item.getFldPatientName(), item.getFldAddress())));
            // Shows the due date, then "Next Followup:", then the follow-up date, each on its own
            // line.
            String dueDate = String.format("%s\nNext Followup:\n%s", item.getFldDueDate(),
                    item.getFldFollowupDate());
            holder.txtDueDate.setText(dueDate);
            holder.tvBranch.setText(item.getFldBranchName());
            holder.tvAddress.setText(item.getFldAddress());
        }
    }

    @Override
    public int getItemCount() {
        // Adds both list sizes, and a null list counts as zero.
        return (listSchedulePatient != null ? listSchedulePatient.size() : 0) +
                (listFollowupPatient != null ? listFollowupPatient.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }



    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Each search scans fullList rather than the current results, so typing "ra" after
                // "ram" widens the matches again.
                String charString = constraint.toString();
                List<SchedulePatient> result;
                if (charString.isEmpty()) {
                    result = ScheduleAdapter.this.fullList;
                } else {
                    List<SchedulePatient> filteredList = new ArrayList<>();
                    for (SchedulePatient row : ScheduleAdapter.this.fullList) {
                        // name match condition
                        if (row.getFldPatientName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping only the scheduled list shifts the follow-ups: if 2 scheduled patients
                // match, follow-up patient 0 moves to position 2.
                listSchedulePatient = (ArrayList<SchedulePatient>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}

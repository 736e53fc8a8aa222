/*
 * Lists outstanding invoices, each with a checkbox for marking it, and lets the user filter by
 * invoice number. Ticking or clearing a box sets the checked flag on the item in list and calls
 * calculate on the hosting context, which must implement OnItemClickListener. The filter swaps a
 * subset built from fullList into list, so the positions given to calculate and the list returned
 * by getList both refer to what is shown. Holders are not recycled, so each row keeps its own
 * views and checkbox listener.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Outstanding;

import java.util.ArrayList;
import java.util.List;

public class OutstandingAdapter extends RecyclerView.Adapter<OutstandingAdapter.MyViewHolder> implements Filterable {

    private List<Outstanding> list;
    private List<Outstanding> fullList;
    private Context context;
    private OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvInvoiceDate;
        private TextView txtInvoiceNo;
        private TextView txtAmount;
        private TextView txtReceived;
        private CheckBox checkBoxAdd;

        public MyViewHolder(View view) {
            super(view);
            // With recycling off, a holder that leaves the screen is dropped instead of being
            // reused for another invoice, so its checkbox listener never fires for a different
            // row.
            setIsRecyclable(false);

            tvInvoiceDate = view.findViewById(R.id.tvInvoiceDate);
            txtInvoiceNo = view.findViewById(R.id.txtInvoiceNo);
            txtAmount = view.findViewById(R.id.txtAmount);
            txtReceived = view.findViewById(R.id.txtReceived);
            checkBoxAdd = view.findViewById(R.id.checkBoxAdd);
        }
    }

    public OutstandingAdapter(Context context, List<Outstanding> list) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        // The constructor casts context directly, so a context that does not implement
        // OnItemClickListener throws ClassCastException here.
        this.listener = (OnItemClickListener) context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_outstanding, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Outstanding outstanding = list.get(position);

        holder.txtAmount.setText(outstanding.getFldBalance());
        // The invoice is shown as prefix, a slash, then number, so prefix "A" and number "12" show
        // as "A/12".
        holder.txtInvoiceNo.setText(outstanding.getFldPrefix() + "/" + outstanding.getFldInvNo());
        holder.tvInvoiceDate.setText(outstanding.getFldInvDate());
        holder.txtReceived.setText(outstanding.getReceivedAmount());

        // The checkbox always reflects the model's flag, not any state left in the view.
        if (outstanding.isChecked())
            holder.checkBoxAdd.setChecked(true);
        else
            holder.checkBoxAdd.setChecked(false);

        // The box is disabled only for a completed invoice that is not checked. A completed,
        // checked invoice stays enabled so it can be unticked, and any invoice that is not
        // completed can be toggled.
        if (!outstanding.isCompleted() || outstanding.isChecked())
            holder.checkBoxAdd.setEnabled(true);
        else
            holder.checkBoxAdd.setEnabled(false);

        // The listener is attached after the state is set above, so those setChecked calls do not
        // reach this new listener.
        holder.checkBoxAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is written to the item at the position captured at bind time in the
                // list shown now.
                if (isChecked)
                    list.get(position).setChecked(true);
                else
                    list.get(position).setChecked(false);

                // calculate gets the position, the new state and this row's received-amount view,
                // all taken from this bind.
                listener.calculate(position, isChecked, holder.txtReceived);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != list ? list.size() : 0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // This runs on a Filter worker thread and only reads fullList.
                String filterString = constraint.toString();
                List<Outstanding> result = fullList;

                // An empty query returns fullList itself, so every invoice is shown again.
                if (filterString.isEmpty()) {
                    result = fullList;
                } else {
                    List<Outstanding> filteredList = new ArrayList<>();
                    for (Outstanding row : result) {
                        // Only the invoice number is searched, case-insensitively as a substring,
                        // so "12" matches numbers 12 and 112 but not the prefix.
                        if (row.getFldInvNo().toLowerCase().contains(filterString.toLowerCase()))
                            filteredList.add(row);
                    }

                    result = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // The filtered list holds the same Outstanding objects as fullList, so checked
                // flags set while a search is active also show in the full set.
                list = (ArrayList<Outstanding>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * This returns the list as shown now, which after a search is only the matching subset, not
     * fullList.
     */
    public List<Outstanding> getList() {
        return list;
    }

    /**
     * The context passed to the constructor must implement this, and it is called on each checkbox
     * change.
     */
    public interface OnItemClickListener {
        void calculate(int position, boolean isChecked, TextView txtReceived);
    }
}

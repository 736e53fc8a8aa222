/*
 * Shows notifications in a RecyclerView with a type, date and description per row, and lets the
 * user search by description. Rows are read from list; the filter builds its result from fullList
 * and swaps it into list before redrawing, so getItemCount and binding follow the most recent
 * search.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> implements Filterable {

    private List<Notification> list;
    private List<Notification> fullList;
    private Context context;
    private OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * tv_title shows the notification type, not a separate title field.
         */
        private TextView tv_title;
        private TextView tv_date;
        private TextView tv_description;

        public MyViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_date = view.findViewById(R.id.tv_date);
            tv_description = view.findViewById(R.id.tv_description);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {


            }
        }
    }

    public NotificationAdapter(Context context, List<Notification> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        // Both fields start as the same list. fullList stays the full set that every filter
        // pass restarts from.
        this.fullList = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflating recycler item view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * method with data of corresponding respective view holder of each RecyclerView item
     **/
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The model comes from list, which after a search is the filtered subset, so position
        // indexes that subset.
        Notification model = list.get(position);

        holder.tv_date.setText(model.getNotificationDate());
        holder.tv_description.setText(model.getNotificationDescription());
        // The type string goes into the title view; a row has no other heading.
        holder.tv_title.setText(model.getNotificationType());
    }

    /**
     * this count indicates number of items to be displayed in recyclerlist
     **/
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (null != list ? list.size() : 0);
    }

    /**
     * The id is only the position, so it does not follow a notification when filtering moves it.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so holders are only reused for the same position and
     * every new position inflates a new row.
     */
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // This runs on a Filter worker thread; it reads fullList but does not change it or
                // list.
                String filterString = constraint.toString();
                List<Notification> source = fullList;

                // An empty query hands back fullList itself, which restores the complete set.
                if (filterString.isEmpty()) {
                    source = fullList;
                } else {
                    List<Notification> filteredList = new ArrayList<>();
                    // Matching is a case-insensitive substring test on the description, so "due"
                    // matches "Payment Due today". Type and date are not searched.
                    for (Notification row : source) {
                        if (row.getNotificationDescription().toLowerCase().contains(filterString.toLowerCase()))
                            filteredList.add(row);
                    }

                    source = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = source;
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // Runs on the main thread; list now points at the result and the whole list is
                // redrawn.
                list = (ArrayList<Notification>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
    }
}

/*
 * Shows branch names in a RecyclerView with a delete button on each row and a case-insensitive
 * name filter. The filter always searches fullList and publishes its result into list, which
 * getItemCount and onBindViewHolder read. An empty query restores the full list. Delete taps pass
 * the branch at the row's current adapter position to the OnItemClick listener.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Branch;

import java.util.ArrayList;
import java.util.List;

/**
 * Deletable branch names with a name filter. "list" is what is shown; "fullList" keeps the
 * full list passed in. Both start as the caller's list itself, not a copy.
 */
public class BranchNamesAdapter extends RecyclerView.Adapter<BranchNamesAdapter.MyViewHolder> implements Filterable {

    private List<Branch> list;
    private List<Branch> fullList;

    private Context context;
    private OnItemClick listener;

    public BranchNamesAdapter(Context context, List<Branch> list, OnItemClick listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // inflate the item Layout
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_names, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        // init the item view's
        private TextView txtName;
        private ImageButton imgBtnDelete;

        public MyViewHolder(View itemView) {
            super(itemView);

            // get the reference of item view's
            txtName = (TextView) itemView.findViewById(R.id.txtName);
            imgBtnDelete = (ImageButton) itemView.findViewById(R.id.imgBtnDelete);
            // The listener is attached once per holder and reads getAdapterPosition when tapped,
            // so it follows the row after items move. NO_POSITION, for a row that is being removed
            // or not yet laid out, is ignored.
            imgBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // The branch is read from list, the filtered view, so the listener receives
                    // the branch shown on that row, not the one at that index in fullList.
                    if (position != RecyclerView.NO_POSITION)
                        listener.onDeleteBranch(list.get(position));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Branch branch = list.get(position);
        holder.txtName.setText(branch.getFldBranchName());
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of an exception.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<Branch> result = fullList;
                // An empty query returns fullList itself, so every branch is shown again.
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    // Matches go into a new list, so fullList keeps every branch for the next
                    // query.
                    List<Branch> branches = new ArrayList<>();
                    for (Branch branch : fullList) {
                        // Both sides are lowercased before contains, so the query "nas" matches
                        // "Nashik Road".
                        if (branch.getFldBranchName().toLowerCase().contains(charString.toLowerCase())) {
                            branches.add(branch);
                        }
                    }
                    result = branches;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // publishResults runs on the UI thread, so list is swapped there, just before the
                // redraw. After this, list is either fullList or the newly built match list.
                list = (ArrayList<Branch>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Called for delete taps. The adapter itself never removes the branch from list or fullList.
     */
    public interface OnItemClick {

        void onDeleteBranch(Branch branch);
    }
}

/*
 * Lists company names with a delete button on each row and filters the names by text. The delete
 * button only reports the Company to OnItemClick; the adapter does not remove it, and filtering
 * never touches fullList, so the caller decides how a deletion reaches the data and the shown
 * rows.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyNamesAdapter extends RecyclerView.Adapter<CompanyNamesAdapter.MyViewHolder> implements Filterable {
    private Context context;
    private List<Company> list;
    private List<Company> fullList;

    private OnItemClick listener;

    /**
     * The caller's list is stored, not copied, so changes the caller makes to it appear after a
     * notify.
     */
    public CompanyNamesAdapter(Context context, List<Company> list, OnItemClick listener) {
        this.context = context;
        // list and fullList start as the same object. fullList stays the full set, and
        // list is what is shown.
        this.list = list;
        fullList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_names, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Company c = list.get(position);
        holder.txtName.setText(c.getFldCompName());
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Same filtering as for products, on company name: the search over fullList runs on a
        // worker thread, and the swap of list runs on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String filterPattern = charSequence.toString();
                List<Company> result = fullList;

                // An empty pattern resets list to fullList itself.
                if (filterPattern.isEmpty()) {
                    result = fullList;
                } else {
                    List<Company> filteringList = new ArrayList<>();
                    for (Company r : fullList) {
                        // Case-insensitive substring match in the default locale; for example
                        // "lab" matches "Sample Labs". The order of fullList is kept.
                        if (r.getFldCompName().toLowerCase().contains(filterPattern.toLowerCase()))
                            filteringList.add(r);
                    }
                    result = filteringList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list and redraws all rows.
                list = (ArrayList<Company>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Called with the tapped company; removing it from the data and refreshing the adapter is left
     * to the implementer.
     */
    public interface OnItemClick {
        void onDeleteCompany(Company c);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtName;
        private ImageButton imgBtnDelete;

        public MyViewHolder(View view) {
            super(view);

            txtName = view.findViewById(R.id.txtName);
            imgBtnDelete = view.findViewById(R.id.imgBtnDelete);

            imgBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time and looked up in list, which may be
                    // filtered, so the company passed is the one shown in that row; NO_POSITION
                    // skips the call.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        listener.onDeleteCompany(list.get(position));
                }
            });
        }
    }
}

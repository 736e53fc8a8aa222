/*
 * Lists supplier names, each with a delete button, and filters them by a case-insensitive
 * substring of the supplier name. Delete taps hand the Supplier at the clicked position of the
 * currently shown list to the OnItemClick listener, which the caller provides. fullList is the
 * search source, and list is what binding, counting and clicks read. An empty query restores the
 * full list.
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
import com.peltano.nashik.model.Supplier;

import java.util.ArrayList;
import java.util.List;

public class SupplierNamesAdapter extends RecyclerView.Adapter<SupplierNamesAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<Supplier> fullList;
    private List<Supplier> list;
    private OnItemClick listener;

    public SupplierNamesAdapter(Context context, List<Supplier> list, OnItemClick listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener=listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView txtName;
        private ImageButton imgBtnDelete;

        public MyViewHolder(View view) {
            super(view);

            txtName = view.findViewById(R.id.txtName);
            imgBtnDelete=view.findViewById(R.id.imgBtnDelete);

            // The listener is attached once per holder and looks up the row at click time. A stale
            // holder with NO_POSITION is ignored, and after filtering the delete refers to the
            // filtered row.
            imgBtnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION)
                        listener.onDeleteSupplier(list.get(position));
                }
            });
        }

    }

    /**
     * The single callback gets the whole Supplier object. What deleting means is left to the
     * implementer.
     */
    public interface OnItemClick
    {
        void onDeleteSupplier(Supplier supplier);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_names, parent, false);

        return new MyViewHolder(itemView);
    }




    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Supplier supplier = list.get(position);
        holder.txtName.setText(supplier.getFldSupplierName());
    }


    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Supplier> result = fullList;
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<Supplier> filteredList = new ArrayList<>();
                    for (Supplier row : fullList) {

                        if (row.getFldSupplierName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping list and then notifying is what makes the new rows visible. Clicks made
                // afterwards index this list.
                list = (ArrayList<Supplier>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}

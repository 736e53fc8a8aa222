/*
 * Shows a party's product sales lines, one row per invoice with its number, date, quantity, rate
 * and amount, and supports a text filter. Binding and item count read listPartyWiseSales. The
 * filter builds its result from fullList and assigns it back to listPartyWiseSales before a full
 * redraw.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.PartyProduct;

import java.util.ArrayList;
import java.util.List;

public class OrderProductDetailsAdapter extends RecyclerView.Adapter<OrderProductDetailsAdapter.MyViewHolder> implements Filterable {

    /**
     * listPartyWiseSales holds the rows now on screen, and fullList keeps the complete set passed
     * to the constructor.
     */
    private List<PartyProduct> listPartyWiseSales;
    private List<PartyProduct> fullList;
    private Context context;
    private OnItemClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout table;
        private TextView txtProductName;
        private TextView txtQuantity;
        private TextView tvDate;

        private TextView txtRate;
        private TextView txtAmount;
        private ImageButton imgBtnView;

        public MyViewHolder(View view) {
            super(view);

            table = view.findViewById(R.id.table);
            txtProductName = view.findViewById(R.id.txtProductName);
            tvDate = view.findViewById(R.id.tvDate);
            txtQuantity = view.findViewById(R.id.txtQuantity);
            txtRate = view.findViewById(R.id.txtRate);
            txtAmount = view.findViewById(R.id.txtAmount);
        }

        @Override
        public void onClick(View view) {
        }
    }

    public OrderProductDetailsAdapter(Context context, List<PartyProduct> listPartyWiseSales) {
        this.context = context;
        this.listPartyWiseSales = listPartyWiseSales;
        // Both fields start as the same list. fullList keeps the complete set for later filter
        // passes.
        this.fullList = listPartyWiseSales;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_order_product_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position indexes listPartyWiseSales, which after a search is the filtered subset.
        PartyProduct product = listPartyWiseSales.get(position);

        // The view named txtProductName is filled with the invoice number, not the product name.
        holder.txtProductName.setText(product.getInvoiceNo());
        holder.tvDate.setText(product.getInvoiceDate());
        holder.txtAmount.setText(product.getProductAmount());
        // Quantity, rate and amount are shown exactly as the model's getters return them, with no
        // formatting here.
        holder.txtQuantity.setText(product.getProductQunatity());
        holder.txtRate.setText(product.getProductRate());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (listPartyWiseSales != null ? listPartyWiseSales.size() : 0);
    }

    /**
     * The position doubles as the id, so ids are not stable across filtering.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is only reused for the
     * same position.
     */
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(final CharSequence constraint) {
                // Filter calls this on a worker thread; it only builds a result and leaves both
                // lists unchanged.
                String filterString = constraint.toString();
                List<PartyProduct> shownList = fullList;

                // An empty query returns fullList as it is, showing every row again.
                if (filterString.isEmpty()) {
                    shownList = fullList;
                } else {
                    List<PartyProduct> filteredList = new ArrayList<>();
                    // Rows are kept when getProductName contains the query, ignoring case. The row
                    // displays the invoice number, so a row can match on text that is not visible
                    // in it.
                    for (PartyProduct row : shownList) {
                        if (row.getProductName().toLowerCase().contains(filterString.toLowerCase()))
                            filteredList.add(row);
                    }

                    shownList = filteredList;
                }

                final FilterResults filterResults = new FilterResults();
                filterResults.values = shownList;
                return filterResults;
            }

            @Override
            protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // On the main thread the result replaces listPartyWiseSales, and
                // notifyDataSetChanged redraws every row.
                listPartyWiseSales = (ArrayList<PartyProduct>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void viewDetails(int position);
    }
}

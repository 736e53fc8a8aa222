/*
 * Shows party-wise sales rows in a RecyclerView and lets the user narrow them by party name. The
 * constructor keeps the same list twice: once as the shown list and once as fullList. The Filter
 * from getFilter builds a new shown list from fullList, and publishResults swaps it in and
 * redraws. Each bound row hooks its invoice-count view to the hosting context, so a tap sends that
 * row's products and names back for a detail view. The customer id given at construction decides,
 * for every row alike, whether customer or product columns show.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.PartyProduct;
import com.peltano.nashik.model.PartyWiseSales;

import java.util.ArrayList;
import java.util.List;

public class PartyWiseSalesAdapter extends RecyclerView.Adapter<PartyWiseSalesAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<PartyWiseSales> listPartyWiseSales, fullList;
    private OnItemClickListener listener;
    String strCustomerId;

    public PartyWiseSalesAdapter(Context context, List<PartyWiseSales> listPartyWiseSales, String strCustomerId) {
        this.context = context;
        this.listPartyWiseSales = listPartyWiseSales;
        // fullList keeps the full list as passed in. Every filter pass starts from it, and an
        // empty query restores it.
        this.fullList = this.listPartyWiseSales;
        // The listener is the context itself, so whatever context builds this adapter must
        // implement OnItemClickListener, or this cast throws ClassCastException.
        this.listener = (OnItemClickListener) context;
        this.strCustomerId = strCustomerId;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_partywise_sale, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final PartyWiseSales partyWiseSales = listPartyWiseSales.get(position);

        // A selected customer shows product rows instead of customer rows
        if(!strCustomerId.equals("")) {
            holder.txtCustomerName.setVisibility(View.GONE);
            holder.tvArea.setVisibility(View.GONE);
            holder.tvProductName.setVisibility(View.VISIBLE);

        }
        else {
            holder.txtCustomerName.setVisibility(View.VISIBLE);
            holder.tvArea.setVisibility(View.VISIBLE);
            holder.tvProductName.setVisibility(View.GONE);
        }

        // Both name views are filled on every bind, whichever one is currently hidden.
        holder.txtCustomerName.setText(partyWiseSales.getFldPartyName());
        holder.tvProductName.setText(partyWiseSales.getFldProdName());


        holder.txtAmount.setText(partyWiseSales.getTotAmt());
        holder.tvArea.setText(partyWiseSales.getFld_area());
        holder.tvQty.setText(partyWiseSales.getFld_total_qty());
        holder.txtOrderNo.setText(partyWiseSales.getFldOrderNo());
        holder.txtDate.setText(partyWiseSales.getFldDate());
        holder.txtInvoiceView.setText(partyWiseSales.getFld_total_invoice());

        // Each bind replaces the listener with one that captures this row's object, so after
        // filtering the tap still reports the row the user sees.
        holder.txtInvoiceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.viewDetails(partyWiseSales.getPartyProducts(),partyWiseSales.getFldPartyName(),partyWiseSales.getFldProdName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return listPartyWiseSales != null ? listPartyWiseSales.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String strCharacter = charSequence.toString();
                List<PartyWiseSales> result = fullList;
                // An empty query hands back fullList itself, so clearing the search restores every
                // row.
                if (strCharacter.isEmpty()) {
                    result = fullList;
                } else {
                    ArrayList<PartyWiseSales> list = new ArrayList<>();
                    for(PartyWiseSales salesReport : fullList) {
                        if (salesReport.getFldPartyName().toLowerCase().contains(strCharacter.toLowerCase())) {
                            list.add(salesReport);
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
                // After this swap, adapter positions index the filtered list. notifyDataSetChanged
                // redraws every row, because no finer change events are sent.
                listPartyWiseSales = (ArrayList<PartyWiseSales>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same row gets a different id once filtering moves
        // it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the row at
        // the same position, and onCreateViewHolder runs for each new position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtCustomerName, txtAmount, txtOrderNo, txtDate,tvArea,tvQty,txtInvoiceView,tvProductName;
        private LinearLayout table;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            table = itemView.findViewById(R.id.table);
            txtCustomerName = itemView.findViewById(R.id.txtCustomerName);
            tvProductName = itemView.findViewById(R.id.tvProductName);

            txtOrderNo = itemView.findViewById(R.id.txtOrderNo);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtDate = itemView.findViewById(R.id.txtDate);
            tvArea = itemView.findViewById(R.id.tvArea);
            tvQty = itemView.findViewById(R.id.tvQty);
            txtInvoiceView = itemView.findViewById(R.id.txtInvoiceView);

        }
    }

    /**
     * Implemented by the hosting context. It receives the tapped row's product list, party name
     * and product name, in that order.
     */
    public interface OnItemClickListener {
        void viewDetails(List<PartyProduct> partyProducts,String partyname,String strProductame);

    }
}

/*
 * Binds gift-winner records into rows showing party, area, date, order number and a
 * Received/Pending status button, and filters them by party or customer name. Button clicks reach
 * the holder's onClick, which hands the row's GiftWinner to OnItemClickListener.changeStatus. The
 * button is disabled when fldIsReceived is 1, so only pending rows can call back. getFilter builds
 * matches from fullList, and publishResults swaps list and redraws.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.GiftWinner;

import java.util.ArrayList;
import java.util.List;

public class GiftWinnersAdapter extends RecyclerView.Adapter<GiftWinnersAdapter.MyViewHolder> implements Filterable {

    /**
     * Rows shown now; each filter result replaces it. The status button's click handler indexes
     * into it.
     */
    private List<GiftWinner> list;
    /**
     * Same reference as the constructor's list and the starting point of every search.
     */
    private List<GiftWinner> fullList;
    private Context context;
    private  OnItemClickListener listener;

    /**
     * Callback that receives the winner whose status button was tapped.
     */
    public interface OnItemClickListener {
        void changeStatus(GiftWinner giftWinner);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtSrNo, txtGiftName, txtDate, txtPartyName, txtArea, txtOrderNo, txtStatus;
        private Button btnStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtGiftName = itemView.findViewById(R.id.txtGiftName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtPartyName = itemView.findViewById(R.id.txtPartyName);
            txtArea = itemView.findViewById(R.id.txtArea);
            txtOrderNo = itemView.findViewById(R.id.txtOrderNo);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            btnStatus = itemView.findViewById(R.id.btnStatus);

            // The holder is its own listener, so onClick checks the view id before acting.
            btnStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps while the holder has no adapter position, such as while its row is
            // being removed, so list.get never receives -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            if(view.getId() == R.id.btnStatus) {
                listener.changeStatus(list.get(getAdapterPosition()));
            }
        }
    }

    public GiftWinnersAdapter(Context context, List<GiftWinner> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_winners, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GiftWinner giftWinner = list.get(position);
        holder.txtGiftName.setText(giftWinner.getFldGiftName());
        holder.txtArea.setText(Html.fromHtml(String.format("%s,%s", giftWinner.getFldAdd1(), giftWinner.getFldDist())));
        holder.txtDate.setText(giftWinner.getFldDate());
        holder.txtOrderNo.setText(giftWinner.getFldWinnerOrder());
        // Shows the party name followed by the customer code in brackets; for example, name "Shop
        // A" and code "C102" give "Shop A (C102)".
        holder.txtPartyName.setText(String.format("%s (%s)", giftWinner.getFldPartyName(), giftWinner.getFldCustCode()));
        // Both branches set the tint, text and enabled state because holders are recycled, and a
        // reused row would otherwise keep the previous row's state. Only the value 1 counts as
        // received; 0 or any other value shows Pending.
        if(giftWinner.getFldIsReceived() == 1) {
            holder.btnStatus.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green)));
            holder.txtStatus.setText("Received");
            holder.btnStatus.setEnabled(false);
        } else {
            holder.btnStatus.setEnabled(true);
            holder.txtStatus.setText("Pending");
            holder.btnStatus.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<GiftWinner> result = fullList;
                // An empty query shows all of fullList. Otherwise a row is kept when the query
                // appears in its party name or its customer name, ignoring case; the customer name
                // is matched even though the row displays the customer code.
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<GiftWinner> filteredList = new ArrayList<>();
                    for (GiftWinner giftWinner : result) {
                        String partyName = giftWinner.getFldPartyName().toLowerCase();
                        String custName = giftWinner.getFldCustName().toLowerCase();
                        if (partyName.contains(charString.toLowerCase()) || custName.contains(charString.toLowerCase())
                        ) {
                            filteredList.add(giftWinner);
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
                // Swaps the shown list and redraws every row.
                list = (ArrayList<GiftWinner>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}

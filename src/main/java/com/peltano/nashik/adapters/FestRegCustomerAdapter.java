/*
 * Binds Customer items to rows and reports taps on each row's invitation button to the
 * ItemClickListener as the row's current adapter position. setData accepts null as an empty list;
 * neither setData nor clear notifies the RecyclerView of changes.
 */
package com.peltano.nashik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemFestReg2Binding;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.utils.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class FestRegCustomerAdapter
        extends RecyclerView.Adapter<FestRegCustomerAdapter.MyViewHolder> {

    private List<Customer> list = new ArrayList<>();
    private ItemClickListener listener;

    public FestRegCustomerAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only empties the list; no change notification is sent from here.
     */
    public void clear() {
        list.clear();
    }

    /**
     * A null argument leaves the list empty instead of throwing.
     */
    public void setData(List<Customer> list) {
        this.list.clear();

        if (list != null) this.list.addAll(list);
    }

    public Customer getItem(int loc) {
        return list.get(loc);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final ListItemFestReg2Binding binding =
                ListItemFestReg2Binding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        final Customer customer = list.get(i);
        holder.binding.setCustomer(customer);
    }

    @Override
    public int getItemCount() {
        return (list != null) ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * The holder is its own click listener, attached once in the constructor rather than on every
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemFestReg2Binding binding;

        public MyViewHolder(ListItemFestReg2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.btnSendInvitation.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnSendInvitation) {
                // Position is read at click time, so it follows moved rows; it is
                // RecyclerView.NO_POSITION (-1) when the row is no longer bound to an item.
                listener.onItemClickListener(getAdapterPosition());
            }
        }
    }
}

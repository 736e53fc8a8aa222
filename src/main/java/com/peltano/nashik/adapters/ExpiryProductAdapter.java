/*
 * Lists expiry figures per month in a RecyclerView and binds each ExpiryProduct into its row
 * through data binding. Every row but the final one gets a serial number and may be tinted red by
 * a month comparison. The final row is bold on a shaded background with no number. Tapping any row
 * looks up the item at that position and hands it to the OnItemClickListener given at
 * construction.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemExpiryProductBinding;
import com.peltano.nashik.model.ExpiryProduct;
import com.peltano.nashik.utils.DateTimeUtils;

import java.util.List;

public class ExpiryProductAdapter extends RecyclerView.Adapter<ExpiryProductAdapter.MyViewHolder> {
    /**
     * Called from each row's click handler with the item at the clicked position.
     */
    private OnItemClickListener listener;
    private List<ExpiryProduct> listProduct;
    private SparseBooleanArray expandState = new SparseBooleanArray();
    private Context context;
    private String strFlag;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemExpiryProductBinding binding;

        public MyViewHolder(ListItemExpiryProductBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            // The listener is attached once per holder, and getAdapterPosition reads the position
            // at click time, so the handler follows whatever entry the holder is bound to.
            itemView.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.showExpiryProductDetails(listProduct.get(getAdapterPosition()));
                }
            });
        }
    }

    public ExpiryProductAdapter(Context context, List<ExpiryProduct> list, OnItemClickListener listener) {
        this.context = context;
        this.listProduct = list;
        this.listener = listener;
    }

    @Override
    public ExpiryProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemExpiryProductBinding binding =
                DataBindingUtil.inflate(LayoutInflater.
                                from(parent.getContext()),
                        R.layout.list_item_expiry_product, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ExpiryProductAdapter.MyViewHolder holder, int position) {
        ExpiryProduct product = listProduct.get(position);

        // the last row is the summary row; the others get a serial number
        if (listProduct.size() != position + 1) {
            // highlight in red the row whose month matches DateTimeUtils.getOldMonths(..., 0)
            if (DateTimeUtils.getOldMonths(ClassGlobal.dateFormat, 0).equals(product.getMonth())) {
                holder.binding.tvMonth.setTextColor(context.getResources().getColor(R.color.red));
                holder.binding.tvAmount.setTextColor(context.getResources().getColor(R.color.red));
                holder.binding.tvSrNo.setTextColor(context.getResources().getColor(R.color.red));
                holder.binding.tvCount.setTextColor(context.getResources().getColor(R.color.red));
            }
            // Serial numbers start at 1: with five entries, positions 0 to 3 show 1 to 4 and
            // position 4 is the summary row.
            holder.binding.tvSrNo.setText(String.valueOf(position + 1));
        } else {
            holder.binding.tvSrNo.setText("");
            holder.binding.llMain.setBackgroundResource(R.color.row2);
            holder.binding.tvMonth.setTypeface(Typeface.DEFAULT_BOLD);
            holder.binding.tvAmount.setTypeface(Typeface.DEFAULT_BOLD);
            holder.binding.tvCount.setTypeface(Typeface.DEFAULT_BOLD);

        }

        // Hands the model to the layout's binding variable for every row, summary row included.
        holder.binding.setExpiryProductCount(product);
    }

    @Override
    public int getItemCount() {
        return listProduct != null ? listProduct.size() : 0;
    }

    /**
     * Ids are just positions, so they name a slot in the list rather than a particular product.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position and the red or bold styling set above does not carry over to
     * another position.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * Implemented by the caller to react to a tapped row; it receives that row's ExpiryProduct,
     * and the summary row is included.
     */
    public interface OnItemClickListener {
        void showExpiryProductDetails(ExpiryProduct item);
    }
}

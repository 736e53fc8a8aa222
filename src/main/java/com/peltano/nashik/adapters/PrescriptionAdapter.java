/*
 * Shows prescription lines in a RecyclerView, one row per line, with product name, quantity, a
 * tax-inclusive rate and the amount for that quantity, and lets the rows be narrowed by patient
 * name. The constructor stores one list both as the shown list and as the source for filtering.
 * getFilter builds a Filter whose background pass picks matching rows from the source, and whose
 * publish step swaps the shown list and redraws. Binding and counting read whichever list was last
 * published, so positions always refer to the filtered rows.
 */
package com.peltano.nashik.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.expandable.Utils;
import com.peltano.nashik.model.Prescription;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionAdapter extends RecyclerView.Adapter<PrescriptionAdapter.MyViewHolder> implements Filterable {

    private Context context;
    /**
     * The rows currently on screen; getItemCount and onBindViewHolder read this list, and
     * publishResults replaces it.
     */
    private List<Prescription> listPrescription;
    private List<Prescription> fullList;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
    }

    public PrescriptionAdapter(Context context, List<Prescription> listPrescription, OnItemClickListener listener) {
        this.context = context;
        this.listPrescription = listPrescription;
        // Both fields start as the same list object. fullList keeps the full list that every
        // filter pass starts from.
        this.fullList = listPrescription;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtAmount, txtQuantity, txtRate, txtProductName;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            txtRate = itemView.findViewById(R.id.txtRate);
            txtProductName = itemView.findViewById(R.id.txtProductName);

        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_prescription, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rate, quantity and VAT percentage arrive as strings and are parsed during binding, so a
        // non-numeric value makes parseDouble throw here.
        final Prescription item = listPrescription.get(position);

        holder.txtProductName.setText(item.getFldProdName());
        holder.txtQuantity.setText(item.getFldQty());
        // rate including twice the VAT percentage
        double rate = Double.parseDouble(item.getFldRate()) + Double.parseDouble(item.getFldRate()) * (Double.parseDouble(item.getFldVatPer()) * 2.0 / 100.0);
        // Example: rate "100" with VAT "6" gives 100 + 100 × (6 × 2 / 100) = 112, which is passed
        // to ClassGlobal.round with 2 before display.
        holder.txtRate.setText("" + ClassGlobal.round(rate, 2));

        // The amount uses the unrounded rate, so rate 112 with quantity "3" gives 336.
        double amt = rate * Double.parseDouble(item.getFldQty());
        holder.txtAmount.setText("" + ClassGlobal.round(amt, 2));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listPrescription != null ? listPrescription.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a recycled holder is reused only for the same
        // position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the prescription, so after a filter the same id can belong
        // to a different row.
        return position;
    }

    private ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint republishes fullList itself. Any other text builds a new
                // list by case-insensitive substring match on patient name, so "sha" matches
                // "Asha".
                String charString = constraint.toString();
                List<Prescription> result = fullList;
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<Prescription> filteredList = new ArrayList<>();
                    for (Prescription row : result) {
                        // name match condition
                        if (row.getFldPatientName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only the shown list is replaced and fullList stays intact, so the next search
                // again scans every original row.
                listPrescription = (ArrayList<Prescription>) results.values;
                notifyDataSetChanged();
            }
        };
    }

}

/*
 * Lists per-branch new-patient report rows: branch name, patient count, and total amount shown as
 * a grouped two-decimal number. Tapping the branch name sends that row's branch id, branch name
 * and raw amount string to the `OnItemClickListener` given to the constructor. `getItemViewType`
 * returns the position, so every row has its own view type and a holder is reused only for the
 * same position.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.BranchNewPatientReport;

import java.util.List;
import java.util.Locale;

public class NewPatientBranchAdapter extends RecyclerView.Adapter<NewPatientBranchAdapter.MyViewHolder>
{
    private Context context;
    private List<BranchNewPatientReport> listPatient, fullList;
    private OnItemClickListener listener;

    private SparseBooleanArray expandState = new SparseBooleanArray();

    public NewPatientBranchAdapter(Context context, List<BranchNewPatientReport> list, OnItemClickListener listener)
    {
        this.context = context;
        this.listPatient = list;
        // `fullList` is the same list object as `listPatient`, not a copy.
        this.fullList = this.listPatient;
        this.listener = listener;
    }

    @Override
    public NewPatientBranchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_new_patient, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewPatientBranchAdapter.MyViewHolder holder, int position)
    {
        final BranchNewPatientReport model = listPatient.get(position);

        // Falls back to 0.00 when the amount cannot be parsed
        double price = 0.00;
        // Name and count are set before the parse, so they still show when the amount is bad. A
        // null amount makes `parseDouble` throw and the amount stays 0.00.
        try
        {
            holder.txtBranchName.setText(model.getFldBranchName());
            holder.txtPatientCount.setText(model.getPatientsCount());

            price = Double.parseDouble(model.getTotalAmount());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // This runs whether or not parsing failed. Under an English locale "1234.5" shows as
            // "1,234.50" and "abc" as "0.00"; grouping and decimal marks follow the device locale.
            holder.txtAmount.setText(String.format(Locale.getDefault(), "%,.2f", price));
        }
    }

    @Override
    public int getItemCount()
    {
        return listPatient != null ? listPatient.size() : 0;
    }

    @Override
    public long getItemId(int position)
    {
        // The item id is simply the row index.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Returning the position gives each row a distinct view type, so `onCreateViewHolder` runs
        // per position instead of sharing holders across rows.
        return position;
    }

    public interface OnItemClickListener
    {
        /**
         * All three values are the raw strings from the model; `totalAmount` is the unformatted
         * amount, not the text shown in the row.
         */
        void onBranchClick(String FldBranchId, String FldBranchName, String totalAmount);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private LinearLayout table;
        private TextView txtAmount, txtPatientCount, txtBranchName;
        private View separator;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            table = (LinearLayout) itemView.findViewById(R.id.table);
            txtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            txtPatientCount = (TextView) itemView.findViewById(R.id.txtPatientCount);
            txtBranchName = (TextView) itemView.findViewById(R.id.txtBranchName);
            separator = itemView.findViewById(R.id.separator);

            // Only the branch-name text is clickable; the rest of the row has no click handler
            // here.
            txtBranchName.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.txtBranchName:
                    // Each value is read from `listPatient` at the holder's current adapter
                    // position when the tap happens.
                    listener.onBranchClick(
                            listPatient.get(getAdapterPosition()).getFldBranchId(),
                            listPatient.get(getAdapterPosition()).getFldBranchName(),
                            listPatient.get(getAdapterPosition()).getTotalAmount());
                    break;
            }
        }
    }
}

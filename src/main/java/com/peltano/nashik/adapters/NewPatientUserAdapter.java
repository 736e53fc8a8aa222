/*
 * Lists per-user new-patient rows for a report: user name, patient count, and total amount shown
 * as a grouped two-decimal number. A row whose total amount is null or empty is collapsed instead
 * of bound. Tapping the patient count hands that row's whole `PatientDetailUser` to the
 * `OnItemClickListener` from the constructor. `getItemViewType` returns the position, so each row
 * has its own view type and a holder is reused only for the same position.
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
import com.peltano.nashik.model.PatientDetailUser;

import java.util.List;
import java.util.Locale;

public class NewPatientUserAdapter extends RecyclerView.Adapter<NewPatientUserAdapter.MyViewHolder>
{
    private Context context;
    private List<PatientDetailUser> listPatient, fullList;
    private OnItemClickListener listener;
    private String branchName;
    private SparseBooleanArray expandState = new SparseBooleanArray();

    public NewPatientUserAdapter(Context context, List<PatientDetailUser> list, OnItemClickListener listener)
    {
        this.context = context;
        this.listPatient = list;
        // `fullList` refers to the same list object as `listPatient`, not a copy.
        this.fullList = this.listPatient;
        this.listener = listener;
    }

    @Override
    public NewPatientUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_new_patient_by_user, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewPatientUserAdapter.MyViewHolder holder, int position)
    {
        final PatientDetailUser model = listPatient.get(position);

        // Only rows with a non-null, non-empty amount are filled in. Otherwise name and count are
        // left unset and the row is collapsed below.
        if(model.getTotalAmount() != null && !model.getTotalAmount().equals(""))
        {
            // Falls back to 0.00 when the amount cannot be parsed
            double price = 0.00;
            try
            {
                holder.txtUserName.setText(model.getFldAdmName());
                holder.txtPatientCount.setText(model.getPatientsCount());

                // Name and count are set before parsing, so they still appear if the amount text
                // is not a number, for example "n/a".
                price = Double.parseDouble(model.getTotalAmount());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Always written after the try, even on a parse failure. "2500" shows as
                // "2,500.00" under an English locale, and an unparseable value shows as "0.00".
                holder.txtAmount.setText(String.format(Locale.getDefault(), "%,.2f", price));
            }


        }
        else
        {
            // `GONE` removes the table and separator from layout, so the row takes no space rather
            // than showing blank fields.
            holder.table.setVisibility(View.GONE);
            holder.separator.setVisibility(View.GONE);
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
        // The item id is the row index.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // A distinct view type per position means a holder hidden above is only ever rebound at
        // this same position.
        return position;
    }

    public interface OnItemClickListener
    {
        /**
         * Receives the full model of the tapped row, not just its id or name.
         */
        void onUserClick(PatientDetailUser model);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private LinearLayout table;
        private TextView txtAmount, txtPatientCount, txtUserName;
        private View separator;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            table = (LinearLayout) itemView.findViewById(R.id.table);
            txtAmount = (TextView) itemView.findViewById(R.id.txtAmount);
            txtPatientCount = (TextView) itemView.findViewById(R.id.txtPatientCount);
            txtUserName = (TextView) itemView.findViewById(R.id.txtUserName);
            separator = itemView.findViewById(R.id.separator);

            // Only the patient-count text reacts to taps.
            txtPatientCount.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.txtPatientCount:
                    // The model is looked up by the holder's adapter position at tap time.
                    listener.onUserClick(listPatient.get(getAdapterPosition()));
                    break;
            }
        }
    }
}

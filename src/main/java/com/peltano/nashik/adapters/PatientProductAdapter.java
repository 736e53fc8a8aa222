/*
 * Displays a patient's products one row each, with edit and delete buttons. The list is shown
 * exactly as passed in, with no filtering, so adapter positions map directly onto
 * listPatientProduct. The holder's click handler looks up the tapped row's PatientProduct and
 * hands the object itself to the listener's edit or delete callback.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.PatientProduct;
import com.peltano.nashik.utils.DateTimeUtils;

import java.util.List;

public class PatientProductAdapter extends RecyclerView.Adapter<PatientProductAdapter.MyViewHolder> {

    private Context context;
    private List<PatientProduct> listPatientProduct;
    private OnItemClickListener listener;

    public PatientProductAdapter(Context context, List<PatientProduct> listPatientProduct, OnItemClickListener listener) {
        this.context = context;
        this.listPatientProduct = listPatientProduct;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_patient_product, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PatientProduct patientProduct = listPatientProduct.get(position);

        holder.txtProductName.setText(patientProduct.getStrProductName());
        holder.txtAmount.setText(patientProduct.getStrAmount());
        holder.txtRate.setText(patientProduct.getStrRate());
        holder.txtDays.setText(patientProduct.getStrDays());
        // Both dates pass through DateTimeUtils.getNormalDateFormat before display, while
        // quantity, rate, amount, days and frequency are shown as stored.
        holder.txtEndDate.setText(DateTimeUtils.getNormalDateFormat(patientProduct.getStrEndDate()));
        holder.txtStartDate.setText(DateTimeUtils.getNormalDateFormat(patientProduct.getStrStartDate()));
        holder.txtQuantity.setText(patientProduct.getStrQuantity());
        holder.txtFrequency.setText(patientProduct.getStrFrequency());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listPatientProduct != null ? listPatientProduct.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtProductName, txtQuantity, txtRate, txtAmount, txtFrequency, txtDays, txtStartDate, txtEndDate;
        private AppCompatButton btnEdit, btnDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtQuantity = itemView.findViewById(R.id.txtQuantity);
            txtRate = itemView.findViewById(R.id.txtRate);
            // The amount field is bound to the view whose id is txtCompanyAmount.
            txtAmount = itemView.findViewById(R.id.txtCompanyAmount);
            txtFrequency = itemView.findViewById(R.id.txtFrequency);
            txtDays = itemView.findViewById(R.id.txtDays);
            txtStartDate = itemView.findViewById(R.id.txtStartDate);
            txtEndDate = itemView.findViewById(R.id.txtEndDate);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            btnDelete = itemView.findViewById(R.id.btnDelete);
            // Both buttons share the holder's onClick, which tells them apart by view id.
            btnEdit.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Checked once, before either branch, because a row that is being removed or is not
            // yet laid out has no position to look up.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            switch (v.getId()) {
                case R.id.btnEdit:
                    // Passing the object rather than its index keeps the listener independent of
                    // positions, which shift after an add or a delete.
                    listener.edit(listPatientProduct.get(getAdapterPosition()));
                    break;
                case R.id.btnDelete:
                    listener.delete(listPatientProduct.get(getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * Each callback receives the PatientProduct from the tapped row, read from the current list at
     * click time.
     */
    public interface OnItemClickListener {
        void edit(PatientProduct patientProduct);

        void delete(PatientProduct patientProduct);
    }
}

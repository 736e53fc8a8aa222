/*
 * Binds patient records to rows and keeps a searchable copy of the original list. Filtering by
 * patient name replaces listPatient with a sublist taken from fullList. The holder's two handlers
 * look the tapped patient up in listPatient, then find it again in fullList with indexOf before
 * calling the listener. strFlag is set once at construction and picks which second date every row
 * shows under the registration date. Of the listener's five callbacks, only showPrescription and
 * delete are called here.
 */
package com.peltano.nashik.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Patient;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists patients with registration and last-invoice or expiry details, filtered by patient name. A
 * row tap and a delete both report positions in the full list.
 */
public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<Patient> listPatient;
    private List<Patient> fullList;
    private OnItemClickListener listener;

    /**
     * Compared against "expired" at bind time. It must be non-null, since equals is called on it.
     */
    private String strFlag;

    private SparseBooleanArray expandState = new SparseBooleanArray();


    public PatientAdapter(Context context, List<Patient> listPatient, OnItemClickListener listener, String sFlag) {
        this.context = context;
        this.listPatient = listPatient;
        // fullList keeps the full list as passed in. Filtering starts from it, and row taps
        // map back into it.
        this.fullList = listPatient;
        this.listener = listener;
        this.strFlag = sFlag;

        for (int i = 0; i < this.listPatient.size(); i++) {
            expandState.append(i, false);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_patient, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Patient patient = listPatient.get(position);

        // Every row gets the same pink background, set again on each bind.
        holder.table.setBackgroundColor(context.getResources().getColor(R.color.pink));

        // Html.fromHtml renders the name in bold on the first line and the address on the line
        // below it. With strFlag "expired" the details text further down reads Rg.<registration
        // date>, a dashed line, then ED.<expiry date>. Any other flag puts LI.<last invoice date>
        // on that third line instead.
        holder.txtPatientName.setText(Html.fromHtml(String.format("<b>%s</b><br/>%s", patient.getFldPatientName(), patient.getFldAddress())));
        holder.txtMobileNo.setText(patient.getFldMobNo());
        // Expired patients show the expiry date, others the last invoice date
        if (strFlag.equals("expired"))
            holder.txtLastDetails.setText(String.format("Rg.%s\n----------\nED.%s", patient.getRegDate(), patient.getFldExpiryDate()));
        else
            holder.txtLastDetails.setText(String.format("Rg.%s\n----------\nLI.%s", patient.getRegDate(), patient.getLastInvoiceDate()));

        // The amount column always shows the last invoice amount, whichever date the flag
        // selected.
        holder.txtAmt.setText(patient.getLastInvoiceAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listPatient != null ? listPatient.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // Each query scans all of fullList, never the previous result, so the rows for "an" do not
        // depend on an earlier query such as "ana". Matching is a case-insensitive substring test
        // on the patient name, and an empty query returns fullList itself.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String strCharacter = charSequence.toString();
                List<Patient> result = fullList;
                if (strCharacter.isEmpty()) {
                    result = fullList;
                } else {
                    ArrayList<Patient> list = new ArrayList<>();
                    for(Patient patient : fullList) {
                        if (patient.getFldPatientName().toLowerCase().contains(strCharacter.toLowerCase())) {
                            list.add(patient);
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
                // From here on, adapter positions index the filtered list. This is why the
                // holder's handlers map positions back through fullList.
                listPatient = (ArrayList<Patient>) filterResults.values;
                notifyDataSetChanged();
            }
        };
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

        private TextView txtPatientName, txtMobileNo, txtLastDetails, txtAmt;
        private LinearLayout table;

        private ImageView imgDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            table = itemView.findViewById(R.id.table);
            txtPatientName = itemView.findViewById(R.id.txtPatientName);
            txtMobileNo = itemView.findViewById(R.id.txtMobileNo);
            txtLastDetails = itemView.findViewById(R.id.txtLastDetails);
            imgDelete = itemView.findViewById(R.id.imgDelete);
            txtAmt = itemView.findViewById(R.id.txtAmt);

            // The delete icon goes to the holder's own onClick, while a tap anywhere else on the
            // row uses the separate listener below.
            imgDelete.setOnClickListener(this);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Report the position in the unfiltered list
                    int pos = getAdapterPosition();
                    // NO_POSITION comes back while the row is being removed or before it is laid
                    // out, and using it as an index would throw.
                    if (pos == RecyclerView.NO_POSITION)
                        return;
                    Patient patient = listPatient.get(pos);
                    // For example, after filtering, row 0 may be the patient at fullList index 4,
                    // and 4 is what showPrescription receives. indexOf compares with equals, so
                    // when fullList holds two equal patients, the first one's index is reported.
                    listener.showPrescription(fullList.indexOf(patient));
                }
            });

        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            // Only the delete icon is registered to this handler, so other view ids fall through
            // the switch.
            switch (v.getId()) {
                case R.id.imgDelete:
                    // Like a row tap, this reports the position in the full list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION)
                        break;
                    Patient patient = listPatient.get(position);
                    listener.delete(fullList.indexOf(patient));
                    break;
            }
        }
    }

    /**
     * Positions passed to these callbacks index the list given to the constructor, not the
     * filtered one.
     */
    public interface OnItemClickListener {
        void showPrescription(int position);

        void showCallHistory(int position);

        void makeCall(int position);

        void addCall(int position);

        void delete(int position);
    }
}

/*
 * Lists company users in a RecyclerView with a hand-built view holder. Each row shows name, login,
 * password, comma-joined company, supplier and branch names, and a status button tinted by status.
 * A name search runs through getFilter, which points list at a filtered subset of fullList and
 * redraws. The edit, delete and status buttons call the OnItemClickListener with the user at the
 * holder's current position in list, so a click maps to the row as shown after filtering.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.model.CompanyUser;
import com.peltano.nashik.model.Supplier;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * fullList keeps the full list given to the constructor, and list holds the rows currently
 * shown and clicked.
 */
public class CompanyUserAdapter extends RecyclerView.Adapter<CompanyUserAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<CompanyUser> list;
    private List<CompanyUser> fullList;
    private OnItemClickListener listener;

    /**
     * Both fields start as the same list object, so fullList is the caller's list itself.
     * Filtering later points list at a new list or back at fullList.
     */
    public CompanyUserAdapter(Context context, List<CompanyUser> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_company_user, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyUser user = list.get(position);
        holder.txtName.setText(user.getFldName());
        holder.txtUserId.setText(user.getFldUsername());
        holder.txtPassword.setText(user.getFldPassward());

        StringBuilder strCompany = new StringBuilder();
        StringBuilder strSupplier = new StringBuilder();
        StringBuilder strBranch = new StringBuilder();

        // Each name is written with a trailing comma, e.g. companies A and B give "A,B,". The
        // joined text goes through Utils.removeLastCharacter before display.
        for (Company c : user.getCompanies()) {
            strCompany.append(String.format("%s,", c.getFldCompName()));
        }

        for (Supplier s : user.getSuppliers()) {
            strSupplier.append(String.format("%s,", s.getFldSupplierName()));
        }

        for (Branch b : user.getBranches()) {
            strBranch.append(String.format("%s,", b.getFldBranchName()));
        }
        holder.txtBranchName.setText(Utils.removeLastCharacter(strBranch.toString()));
        holder.txtSupplierName.setText(Utils.removeLastCharacter(strSupplier.toString()));
        holder.txtCompanyName.setText(Utils.removeLastCharacter(strCompany.toString()));

        // The status string must parse as an int or this throws. A value of 1 tints the button
        // green, 0 tints it red, and any other value leaves the tint as it was.
        int status = Integer.parseInt(user.getFldStatus());
        if (status == 1)
            holder.btnStatus.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.green)));
        else if (status == 0)
            holder.btnStatus.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.red)));

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is dereferenced directly, so the filter must be given non-null
                // text.
                String strSearch = constraint.toString();
                List<CompanyUser> result = fullList;
                // An empty search shows every user again by returning fullList itself.
                if (strSearch.isEmpty()) {
                    result = fullList;
                } else {
                    List<CompanyUser> filtered = new ArrayList<>();
                    for (CompanyUser u : result) {
                        // Matching is a case-insensitive substring test on the name only, e.g.
                        // "ram" matches both "Ramesh" and "Shriram".
                        if (u.getFldName().toLowerCase().contains(strSearch.toLowerCase())) {
                            filtered.add(u);
                        }
                    }
                    result = filtered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only list is replaced, and fullList stays intact, so a later, wider search can
                // still find every user.
                list = (ArrayList<CompanyUser>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
        void changeStatus(CompanyUser companyUser);

        void deleteCompanyUser(CompanyUser companyUser);

        void editCompanyUser(CompanyUser companyUser);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView txtName, txtUserId, txtPassword, txtCompanyName, txtBranchName, txtSupplierName;
        private Button btnEdit, btnDelete, btnStatus;

        public MyViewHolder(View view) {
            super(view);

            txtName = view.findViewById(R.id.txtName);
            txtUserId = view.findViewById(R.id.txtUserId);
            txtPassword = view.findViewById(R.id.txtPassword);
            txtCompanyName = view.findViewById(R.id.txtCompanyName);
            txtBranchName = view.findViewById(R.id.txtBranchName);
            txtSupplierName = view.findViewById(R.id.txtSupplierName);

            btnEdit = view.findViewById(R.id.btnEdit);
            btnDelete = view.findViewById(R.id.btnDelete);
            btnStatus = view.findViewById(R.id.btnStatus);

            btnEdit.setOnClickListener(this);
            btnDelete.setOnClickListener(this);
            btnStatus.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is not tied to a current row, for instance while its
            // item is being removed. Passing it to list.get would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Dispatch goes by the clicked view's id, so the one listener set in the constructor
            // serves all three buttons.
            switch (view.getId()) {
                case R.id.btnEdit:
                    listener.editCompanyUser(list.get(getAdapterPosition()));
                    break;
                case R.id.btnDelete:
                    listener.deleteCompanyUser(list.get(getAdapterPosition()));
                    break;
                case R.id.btnStatus:
                    listener.changeStatus(list.get(getAdapterPosition()));
                    break;
            }
        }
    }
}

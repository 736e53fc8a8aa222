/*
 * Lists special schemes for management. For each row it shows or hides field groups by scheme type
 * and then by whether photos exist. One holder listener sends photo taps, edit and delete to an
 * OnItemClickListener supplied by the caller. The Filter matches the query against either the
 * scheme type or the product name, and shows a "No Record Found" toast when nothing matches. As in
 * the other adapters, fullList is the search source and list is what is bound and clicked.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.model.SpecialScheme;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SpecialSchemesAdapter extends RecyclerView.Adapter<SpecialSchemesAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<SpecialScheme> fullList;
    private List<SpecialScheme> list;
    /**
     * The click handler calls this listener in all four cases without a null check, so the
     * constructor must receive a listener.
     */
    private OnItemClickListener listener;

    public SpecialSchemesAdapter(Context context, List<SpecialScheme> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
    }


    /**
     * The holder itself is the single click listener for both photo labels and both buttons, and
     * onClick tells them apart by view ID.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout linearNetRate, linearNetMargin, linearBuyQuantity, linearFreeQuantity, linearValidTill,linearGiftPhoto,linearProductPhoto,linearSpecialDiscount,linearCOD;
        private TextView txtSchemeName,txtProductName,
                txtProductCategory,
                txtDisplay,
                txtNetRate,
                txtNetMargin,
                txtBuyQuantity,
                txtFreeQuantity,
                txtValidTill,
                txtExclusive,
                txtProductImage,txtGiftImage,txtCOD,txtSpecialDiscount;

        private Button btnEdit, btnDelete;


        public MyViewHolder(View view) {
            super(view);

            linearNetRate = view.findViewById(R.id.linearNetRate);
            linearNetMargin = view.findViewById(R.id.linearNetMargin);
            linearBuyQuantity = view.findViewById(R.id.linearBuyQuantity);
            linearFreeQuantity = view.findViewById(R.id.linearFreeQuantity);
            linearValidTill = view.findViewById(R.id.linearValidTill);
            linearSpecialDiscount= view.findViewById(R.id.linearSpecialDiscount);
            linearCOD= view.findViewById(R.id.linearCOD);

            txtSchemeName = view.findViewById(R.id.txtSchemeName);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtProductCategory = view.findViewById(R.id.txtProductCategory);
            txtDisplay = view.findViewById(R.id.txtDisplay);
            txtNetRate = view.findViewById(R.id.txtNetRate);
            txtNetMargin = view.findViewById(R.id.txtNetMargin);
            txtBuyQuantity = view.findViewById(R.id.txtBuyQuantity);
            txtFreeQuantity = view.findViewById(R.id.txtFreeQuantity);
            txtValidTill = view.findViewById(R.id.txtValidTill);
            txtExclusive = view.findViewById(R.id.txtExclusive);
            txtProductImage = view.findViewById(R.id.txtProductImage);
            txtGiftImage = view.findViewById(R.id.txtGiftImage);
            txtCOD=view.findViewById(R.id.txtCOD);
            txtSpecialDiscount=view.findViewById(R.id.txtSpecialDiscount);

            btnEdit = view.findViewById(R.id.btnEdit);
            btnDelete = view.findViewById(R.id.btnDelete);
            linearGiftPhoto=view.findViewById(R.id.linearGiftPhoto);
            linearProductPhoto=view.findViewById(R.id.linearProductPhoto);

            txtProductImage.setOnClickListener(this);
            txtGiftImage.setOnClickListener(this);
            btnEdit.setOnClickListener(this);
            btnDelete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so after filtering it indexes the filtered list.
            // A holder with no valid row ignores the click.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return;
            // An ID outside these four cases falls through and does nothing.
            switch (view.getId()) {
                case R.id.txtProductImage:
                    listener.viewImage(list.get(position).getFldProductPhoto());
                    break;

                case R.id.txtGiftImage:
                    listener.viewImage(list.get(position).getFldGiftPhoto());
                    break;

                case R.id.btnEdit:
                    listener.editScheme(list.get(position));
                    break;

                case R.id.btnDelete:
                    // Delete passes only the scheme's ID string, while edit passes the whole
                    // SpecialScheme object.
                    listener.deleteScheme(list.get(position).getFldSpecialSchemeId());
                    break;

            }

        }

    }

    /**
     * Callbacks for the row actions. viewImage receives the stored photo name, not a URL.
     */
    public interface OnItemClickListener {
        void viewImage(String imageName);

        void editScheme(SpecialScheme specialScheme);

        void deleteScheme(String id);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_special_schemes, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Each of the four cases sets all nine field groups one way or the other, so a recycled holder
     * keeps nothing from the type it showed before. The String switch is case-sensitive. A type
     * matching no case changes nothing, and the groups keep the recycled holder's last state.
     */
    void showHideFields(String productType, SpecialSchemesAdapter.MyViewHolder holder) {

        switch (productType) {
            case "Special Scheme":
                Utils.makeVisible(holder.linearNetRate);
                Utils.makeVisible(holder.linearNetMargin);
                Utils.makeVisible(holder.linearBuyQuantity);
                Utils.makeVisible(holder.linearFreeQuantity);
                Utils.makeVisible(holder.linearValidTill);
                Utils.makeVisible(holder.linearCOD);
                Utils.makeVisible(holder.linearProductPhoto);

                Utils.makeInvisible(holder.linearGiftPhoto);
                Utils.makeInvisible(holder.linearSpecialDiscount);
                break;

            case "Special Rate":
                Utils.makeVisible(holder.linearNetRate);
                Utils.makeVisible(holder.linearNetMargin);
                Utils.makeVisible(holder.linearBuyQuantity);
                Utils.makeVisible(holder.linearCOD);
                Utils.makeVisible(holder.linearProductPhoto);

                Utils.makeInvisible(holder.linearGiftPhoto);
                Utils.makeInvisible(holder.linearSpecialDiscount);
                Utils.makeInvisible(holder.linearFreeQuantity);
                Utils.makeInvisible(holder.linearValidTill);

                break;

            case "Near Expiry":
                Utils.makeVisible(holder.linearNetRate);
                Utils.makeVisible(holder.linearNetMargin);
                Utils.makeVisible(holder.linearBuyQuantity);
                Utils.makeVisible(holder.linearFreeQuantity);
                Utils.makeVisible(holder.linearValidTill);

                Utils.makeInvisible(holder.linearGiftPhoto);
                Utils.makeInvisible(holder.linearCOD);
                Utils.makeInvisible(holder.linearProductPhoto);
                Utils.makeInvisible(holder.linearSpecialDiscount);
                break;

            case "Gift Scheme":
                Utils.makeVisible(holder.linearNetRate);
                Utils.makeVisible(holder.linearBuyQuantity);
                Utils.makeVisible(holder.linearGiftPhoto);
                Utils.makeVisible(holder.linearProductPhoto);
                Utils.makeVisible(holder.linearSpecialDiscount);
                Utils.makeVisible(holder.linearFreeQuantity);

                Utils.makeInvisible(holder.linearCOD);
                Utils.makeInvisible(holder.linearValidTill);
                Utils.makeInvisible(holder.linearNetMargin);

                break;
        }

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SpecialScheme specialScheme = list.get(position);

        // This must run before the photo checks below, because those checks override the two photo
        // groups. A "Near Expiry" row with a product photo name is hidden here and then made
        // VISIBLE at the photo check.
        showHideFields(specialScheme.getFldProductType(), holder);

        // The scheme-name field shows the product type text, such as "Gift Scheme".
        holder.txtSchemeName.setText(specialScheme.getFldProductType());
        holder.txtProductName.setText(specialScheme.getFldProdName());
        holder.txtProductCategory.setText(specialScheme.getFldProductCategory());
        holder.txtDisplay.setText(specialScheme.getFldDisplay());
        holder.txtNetRate.setText(specialScheme.getFldNetRate());
        holder.txtNetMargin.setText(specialScheme.getFldNetMargin());
        holder.txtFreeQuantity.setText(specialScheme.getFldFreeqty());
        holder.txtValidTill.setText(specialScheme.getFldValidTill());
        holder.txtBuyQuantity.setText(specialScheme.getFldBuyQty());
        holder.txtCOD.setText(specialScheme.getFldCd());
        holder.txtSpecialDiscount.setText(specialScheme.getFldSpecialDiscount());

        // Only the exact string "1" shows "Yes". Any other value, including "true", shows "No".
        holder.txtExclusive.setText(specialScheme.getFldIsExclusive().equals("1") ? "Yes" : "No");


        // The photo group is shown only when a photo name is present. A null or empty name sets it
        // to GONE, whatever showHideFields decided.
        if (specialScheme.getFldProductPhoto() != null && specialScheme.getFldProductPhoto().length() > 0)
            holder.linearProductPhoto.setVisibility(View.VISIBLE);
        else
            holder.linearProductPhoto.setVisibility(View.GONE);

        if (specialScheme.getFldGiftPhoto() != null && specialScheme.getFldGiftPhoto().length() > 0)
            holder.linearGiftPhoto.setVisibility(View.VISIBLE);
        else
            holder.linearGiftPhoto.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<SpecialScheme> result = fullList;
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<SpecialScheme> filteredList = new ArrayList<>();
                    // At this point result still refers to fullList, so the loop scans the
                    // unfiltered rows.
                    for (SpecialScheme row : result) {

                        if (row.getFldProductType().toLowerCase().contains(charString.toLowerCase()) || row.getFldProdName().toLowerCase().contains(charString.toLowerCase())) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The toast fires when the filtered list is empty, or null. notifyDataSetChanged
                // is still called, so the list visibly clears as well.
                list = (ArrayList<SpecialScheme>) filterResults.values;
                if (list == null || list.isEmpty())
                    Toast.makeText(context, "No Record Found", Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        };
    }

}

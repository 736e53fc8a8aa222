/*
 * Shows special deal products in a RecyclerView and narrows them by a case-insensitive
 * product-name search. Each row gets the product image, a badge chosen by product type, a
 * "buy+free" offer line and the price and validity texts. The Filter reads fullList and publishes
 * by swapping list and calling notifyDataSetChanged. Binding, item count and the image-click
 * handler all read list, so after filtering they work on the filtered rows. Tapping the image
 * passes that row's image name to Interf.viewImage.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.Interf;
import com.peltano.nashik.model.ProductHome;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the special deals list, filtered by product name. fullList keeps the list passed
 * in; list is what is shown and what filtering replaces.
 */
public class SpecialProductAdapter extends RecyclerView.Adapter<SpecialProductAdapter.MyViewHolder> implements Filterable {

    private Context context;
    private List<ProductHome> fullList;
    private List<ProductHome> list;
    private Interf interf;

    /**
     * Both fields start as the same list object, so before the first filter pass the shown rows
     * and the search source are identical.
     */
    public SpecialProductAdapter(Context context, List<ProductHome> list, Interf interf) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.interf = interf;
    }


    /**
     * Views are looked up once per holder. The click listener is attached once, so it resolves the
     * row when the click happens rather than when the row is bound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtProductName,
                txtProductMrp,
                txtProductNetRate,
                txtProductRate,
                txtDealExpiresDay,
                txtBranded, txtNocd,
                txtAddToCart;

        ImageView imgProduct,
                imgSpecialOffer;

        public MyViewHolder(View view) {
            super(view);

            imgProduct = view.findViewById(R.id.imgProduct);
            imgSpecialOffer = view.findViewById(R.id.imgSpecialOffer);
            txtProductName = view.findViewById(R.id.txtProductName);
            txtBranded = view.findViewById(R.id.txtBranded);
            txtProductMrp = view.findViewById(R.id.txtProductMrp);
            txtProductRate = view.findViewById(R.id.txtProductRate);
            txtProductNetRate = view.findViewById(R.id.txtProductNetRate);
            txtDealExpiresDay = view.findViewById(R.id.txtDealExpiresDay);
            txtNocd=view.findViewById(R.id.txtNocd);
            txtAddToCart=view.findViewById(R.id.txtAddToCart);

            imgProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition gives NO_POSITION while the holder has no valid row, for
                    // example just after notifyDataSetChanged and before the next layout, so such
                    // clicks are dropped.
                    if (position != RecyclerView.NO_POSITION)
                        interf.viewImage(list.get(position).getFldImage());
                }
            });

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_special_deals, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ProductHome product = list.get(position);

        // The URL is the global image base plus the product's image name. The bitmap is resized to
        // 60x80 and center-cropped, and a failed load shows no_image instead.
        Picasso.with(context).load(ClassGlobal.news_images_url + product.getFldImage()).resize(60, 80)
                .error(R.drawable.no_image)
                .centerCrop().into(holder.imgProduct);
        // Either branch sets the badge, so a recycled holder never keeps the previous row's badge.
        // "special scheme" in any letter case gets the scheme badge, and every other type gets the
        // deals badge.
        if (product.getFldProductType().equalsIgnoreCase("Special Scheme"))
        holder.imgSpecialOffer.setImageResource(R.drawable.specialschemes);
        else
            holder.imgSpecialOffer.setImageResource(R.drawable.specialdeals);

        // nocd holds a single space when the CD flag is "No" in any case, and " & CD" otherwise.
        // The space is only a marker for the next line.
        String nocd;
        if (product.getFldCd().equalsIgnoreCase("No"))
            nocd=" ";
        else
            nocd=" & CD";

        // With buy 10 and free 2, a CD flag of "Yes" shows "10+2 & CD", while "no" maps the space
        // marker to "" and shows "10+2".
        holder.txtNocd.setText( product.getFldBuyQty() + "+" + product.getFldFreeqty() + (nocd.equals(" ") ? "" :nocd));
        holder.txtProductName.setText(product.getFldProdName());
        holder.txtProductMrp.setText(product.getFldMrp());
        holder.txtProductNetRate.setText(product.getFldNetRate());
        holder.txtProductRate.setText(product.getFldRate());
        holder.txtDealExpiresDay.setText(product.getFldValidTill());
        holder.txtBranded.setText(product.getFldProductCategory());
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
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
                List<ProductHome> result = fullList;
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<ProductHome> arrFiltered = new ArrayList<>();
                    for (ProductHome obj : fullList) {
                        if (obj.getFldProdName().toLowerCase().contains(charString.toLowerCase()))
                            arrFiltered.add(obj);
                    }

                    result = arrFiltered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Assigning list here, on the UI thread, is the only place that changes which rows
                // are shown. An empty query puts the fullList reference back.
                list = (ArrayList<ProductHome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}

/*
 * Binds near-expiry deals to RecyclerView rows and filters them by product name. Each row shows a
 * Picasso-loaded image plus price, validity and category text. The constructor points `list` and
 * `fullList` at the same caller's list. `getFilter` builds each search from `fullList`.
 * `publishResults` then swaps `list` to the result and redraws, so `getItemCount`,
 * `onBindViewHolder` and image taps all follow the last published filter. Tapping a product image
 * sends that row's image name to the `Interf` callback.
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
 * Lists near-expiry deals and filters them by product name. `list` holds the rows on screen and
 * `fullList` holds the full set that every search starts from.
 */
public class NearExpiryProductAdapter extends RecyclerView.Adapter<NearExpiryProductAdapter.MyViewHolder> implements Filterable
{
    private Context context;
    /**
     * Both fields start as the same reference, so until a filter is published the adapter shows
     * exactly the caller's list.
     */
    private List<ProductHome> list, fullList;
    /**
     * Receives image taps from `MyViewHolder`; the adapter does nothing else with it.
     */
    private Interf interf;


    public NearExpiryProductAdapter(Context context, List<ProductHome> list, Interf interf)
    {
        this.context = context;
        this.list = list;
        // This aliases the list rather than copying it, so later changes the caller makes to that
        // list object are seen by the next search.
        this.fullList = this.list;
        this.interf = interf;
    }

    @Override
    public NearExpiryProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_near_expiry_deals, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final NearExpiryProductAdapter.MyViewHolder holder, int position)
    {
        final ProductHome prod = list.get(position);

        // The URL is `ClassGlobal.news_images_url` followed by the product's image name. Picasso
        // resizes it to 60x80, centre-crops it, and shows `no_image` if the load fails.
        Picasso.with(context).load(ClassGlobal.news_images_url + prod.getFldImage()).resize(60, 80)
                .error(R.drawable.no_image).centerCrop()
                .into(holder.imgProduct);

        holder.txtProductName.setText(prod.getFldProdName());
        holder.txtProductMrp.setText(prod.getFldMrp());
        holder.txtProductNetRate.setText(prod.getFldNpr());
        holder.txtProductRate.setText(prod.getFldRate());
        // The same valid-till value fills both the expiry-date view and the deal-expires view.
        holder.txtExpDate.setText(prod.getFldValidTill());
        holder.txtDealExpiresDay.setText(prod.getFldValidTill());

        holder.txtBranded.setText(prod.getFldProductCategory());
    }


    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence)
            {
                String charString = charSequence.toString();
                List<ProductHome> result = fullList;
                // An empty query hands back `fullList` itself, not a new list, so clearing the
                // search restores every row.
                if (charString.isEmpty())
                {
                    result = fullList;
                }
                else
                {
                    List<ProductHome> filteredList = new ArrayList<>();
                    for (ProductHome row : result)
                    { // list filtering

                        // Case-insensitive substring match on the product name: the query "PARA"
                        // keeps "Paracetamol 500" because both sides are lowercased before
                        // `contains`.
                        if (row.getFldProdName().toLowerCase().contains(charString.toLowerCase()))
                        {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // Replacing `list` changes what `getItemCount`, `onBindViewHolder` and the image
                // click read. Rows can appear or vanish anywhere, so the whole data set is
                // redrawn.
                list = (ArrayList<ProductHome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgProduct, imgSpecialOffer;
        TextView txtProductName, txtBranded, txtProductMrp, txtProductRate, txtProductNetRate, txtDealExpiresDay, txtExpDate, txtStock, txtNocd, txtAddToCart;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            imgProduct = (ImageView) itemView.findViewById(R.id.imgProduct);
            imgSpecialOffer = (ImageView) itemView.findViewById(R.id.imgSpecialOffer);


            txtProductName = (TextView) itemView.findViewById(R.id.txtProductName);
            txtBranded = (TextView) itemView.findViewById(R.id.txtBranded);
            txtProductMrp = (TextView) itemView.findViewById(R.id.txtProductMrp);
            txtProductRate = (TextView) itemView.findViewById(R.id.txtProductRate);
            txtProductNetRate = (TextView) itemView.findViewById(R.id.txtProductNetRate);
            txtDealExpiresDay = (TextView) itemView.findViewById(R.id.txtDealExpiresDay);
            txtExpDate = (TextView) itemView.findViewById(R.id.txtExpDate);
            txtStock = (TextView) itemView.findViewById(R.id.txtStock);
            txtNocd = (TextView) itemView.findViewById(R.id.txtNocd);
            txtAddToCart = (TextView) itemView.findViewById(R.id.txtAddToCart);

            imgProduct.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // A click that arrives while the row has no adapter position (for example
                    // during removal) is ignored, so `list.get` is never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // Reads from the current `list`, so after filtering the tap refers to the
                    // filtered row at that position.
                    interf.viewImage(list.get(getAdapterPosition()).getFldImage());
                }
            });
        }
    }
}

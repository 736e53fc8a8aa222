/*
 * Pages a list of trending products two per page. Each slot shows the name, the days until the
 * deal's valid-till date and a 50 by 50 center-cropped image. Page p shows list items 2p and 2p +
 * 1, and a last page without a second item has its second slot cleared. Any exception while
 * binding is printed, and the rest of that page is left as it was.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrendingProductAdapter extends RecyclerView.Adapter<TrendingProductAdapter.MyViewHolder> {
    private Context context;
    private List<ProductHome> list;
    private LayoutInflater inflater;
    /**
     * Holds the first list index of the page being bound; it is set again on every bind.
     */
    private int modifiedPos;

    public TrendingProductAdapter(Context context, List<ProductHome> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_trending_item,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try{
            // Each page shows two products
            modifiedPos = position*2;

            // Trending Product One
            ProductHome obj   = list.get(modifiedPos);
            holder.txtTrendingProductNameOne.setText(obj.getFldProdName());
            // The count is whatever Utils.getDaysBetweenDates returns for today's date and the
            // product's valid-till string, both in ClassGlobal.dateFormat. It is shown as "<n>
            // days".
            long dateDiff = Utils.getDaysBetweenDates(Utils.getCurrentDate(ClassGlobal.dateFormat), obj.getFldValidTill(), ClassGlobal.dateFormat);
            holder.txtDealExpiryOne.setText(String.format("%s days",String.valueOf(dateDiff)));
            // The description view is hidden in both slots on every bind.
            holder.txtTrendingProductDescOne.setVisibility(View.GONE);

            Picasso.with(context).load(ClassGlobal.news_images_url + obj.getFldImage()).resize(50, 50).centerCrop().into(holder.imgTrendingOne);

            // Example: with 5 products, page 2 starts at index 4, and index 5 is out of range, so
            // the else branch runs.
            if (modifiedPos+1 < list.size() ){
                // Trending Product Two
                obj   = list.get(modifiedPos+1);
                holder.txtTrendingProductNameTwo.setText(obj.getFldProdName());
                dateDiff = Utils.getDaysBetweenDates(Utils.getCurrentDate(ClassGlobal.dateFormat), obj.getFldValidTill(), ClassGlobal.dateFormat);
                holder.txtDealExpiryTwo.setText(String.format("%s days",String.valueOf(dateDiff)));
                holder.txtTrendingProductDescTwo.setVisibility(View.GONE);

                Picasso.with(context).load(ClassGlobal.news_images_url + obj.getFldImage()).resize(50, 50).centerCrop().into(holder.imgTrendingTwo);
            } else {
                // The last page of an odd list has no second product: clear what a reused page showed.
                holder.txtTrendingProductNameTwo.setText("");
                holder.txtDealExpiryTwo.setText("");
                // Cancelling the request first stops an image still loading for the previous
                // product from landing in the cleared slot.
                Picasso.with(context).cancelRequest(holder.imgTrendingTwo);
                holder.imgTrendingTwo.setImageDrawable(null);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Pages equal half the list size, rounded up, with one page for a single item. Example:
        // 5 products gives 3 pages covering indices 0–4.
        int count = list!=null ? ((list.size()+1)/2) : 0;
        if (list!=null && list.size()==1)
            count = 1;
        return count;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imgTrendingOne, imgTrendingTwo;
        TextView txtTrendingProductNameOne, txtTrendingProductNameTwo, txtTrendingProductDescOne, txtTrendingProductDescTwo,
                txtDealExpiryOne, txtDealExpiryTwo, txtViewMoreOne, txtViewMoreTwo;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgTrendingOne = itemView.findViewById(R.id.imgTrendingOne);
            imgTrendingTwo = itemView.findViewById(R.id.imgTrendingTwo);
            txtTrendingProductNameOne = itemView.findViewById(R.id.txtTrendingProductNameOne);
            txtTrendingProductNameTwo = itemView.findViewById(R.id.txtTrendingProductNameTwo);
            txtTrendingProductDescOne = itemView.findViewById(R.id.txtTrendingProductDescOne);
            txtTrendingProductDescTwo = itemView.findViewById(R.id.txtTrendingProductDescTwo);
            txtDealExpiryOne = itemView.findViewById(R.id.txtDealExpiryOne);
            txtDealExpiryTwo = itemView.findViewById(R.id.txtDealExpiryTwo);
            txtViewMoreOne = itemView.findViewById(R.id.txtViewMoreOne);
            txtViewMoreTwo = itemView.findViewById(R.id.txtViewMoreTwo);
        }
    }
}

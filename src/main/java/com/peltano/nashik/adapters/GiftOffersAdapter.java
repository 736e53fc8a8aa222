/*
 * Binds gifts into rows showing the gift name and an image loaded from the gift image base URL.
 * getFilter builds case-insensitive name matches from fullList, and publishResults replaces list
 * and redraws all rows. The holder's onClick hands the gift at its position to
 * OnItemClickListener.changeStatus when the clicked view's id is btnStatus.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.Gift;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists gifts with their images and filters them by gift name. fullList keeps the
 * constructor's list as the source for every search.
 */
public class GiftOffersAdapter extends RecyclerView.Adapter<GiftOffersAdapter.MyViewHolder> implements Filterable {

    /**
     * Rows shown now; each filter result replaces it.
     */
    private List<Gift> list;
    /**
     * Same reference as the constructor's list. Every search starts from it, so queries never
     * narrow an earlier result.
     */
    private List<Gift> fullList;
    private Context context;
    private OnItemClickListener listener;

    /**
     * Callback that receives the Gift taken from list at the clicked row's position.
     */
    public interface OnItemClickListener {
        void changeStatus(Gift gift);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imgGift;
        private TextView txtGiftName, txtDate, txtFrequency;
        private Button btnStatus;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgGift = itemView.findViewById(R.id.imgGift);
            txtGiftName = itemView.findViewById(R.id.txtGiftName);
        }

        @Override
        public void onClick(View view) {
            // Only a view with id btnStatus triggers the callback, and list is indexed by the
            // holder's current adapter position.
            if(view.getId() == R.id.btnStatus) {
                listener.changeStatus(list.get(getAdapterPosition()));
            }
        }
    }

    public GiftOffersAdapter(Context context, List<Gift> list, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_offers, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Gift gift = list.get(position);
        holder.txtGiftName.setText(gift.getFldGiftName());

        // The URL is built before the check but is used only when the image field is non-empty.
        String url = ClassGlobal.gift_images_url + gift.getFldGiftImage();
        // For a null or empty image field, any pending request on this recycled ImageView is
        // cancelled first. Without that, an earlier row's image could arrive after no_image is
        // set.
        if(gift.getFldGiftImage() != null && gift.getFldGiftImage().length() > 0) {
            // Loads the image resized to 100 by 100 and centre-cropped, with no_image shown if the
            // load fails.
            Picasso.with(context)
                    .load(url)
                    .resize(100, 100)
                    .centerCrop()
                    .error(R.drawable.no_image)
                    .into(holder.imgGift);
        } else {
            Picasso.with(context).cancelRequest(holder.imgGift);
            holder.imgGift.setImageResource(R.drawable.no_image);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows when list is null.
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<Gift> result = fullList;
                // An empty query shows fullList itself; otherwise the matches keep fullList order.
                // For example, "rice" keeps both "Rice Cooker" and "Price Tag", since "price tag"
                // contains "rice".
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<Gift> filteredList = new ArrayList<>();
                    for (Gift gift : result) {
                        // match on gift name, ignoring case
                        String giftName = gift.getFldGiftName().toLowerCase();
                        if (giftName.contains(charString.toLowerCase())) {
                            filteredList.add(gift);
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
                // Replaces list and redraws all rows.
                list = (ArrayList<Gift>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}

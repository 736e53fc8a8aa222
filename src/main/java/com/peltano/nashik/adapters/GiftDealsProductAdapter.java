/*
 * Binds gift-deal products into rows. The product picture loads straight into its view, while the
 * gift picture loads through a Picasso Target so colours can be taken from its bitmap. When that
 * bitmap arrives, setImage shows it and asks Palette for colours, and setColor derives three
 * shades from one swatch to style the gift name's background, its text and the gift image's
 * background. Tapping either image passes that row's photo field to the Interf callback. getFilter
 * replaces list with a case-insensitive name match over fullList and redraws every row; the click
 * handlers read list, so they follow the filtered rows.
 */
package com.peltano.nashik.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.admin.Interf;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows gift-deal products with their gift images and filters them by product name. list is what
 * the rows show; fullList keeps the list given to the constructor.
 */
public class GiftDealsProductAdapter extends RecyclerView.Adapter<GiftDealsProductAdapter.MyViewHolder> implements Filterable {

    /**
     * Rows currently shown. publishResults swaps in each filter result, and both onBindViewHolder
     * and the image click handlers index into it.
     */
    private List<ProductHome> list;
    /**
     * Source for every filter pass, so a new query never narrows an earlier result. It is the same
     * object the constructor received, so changes the caller makes to that list show here too.
     */
    private List<ProductHome> fullList;
    private Context context;
    private Interf interf;

    public class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView imgProduct, imgGift, imgSpecialOffer;
        /**
         * Holds this holder's pending gift-image Target so onBindViewHolder can cancel it on
         * rebind. The field also keeps the target referenced while Picasso loads.
         */
        Target giftTarget;
        TextView txtProductName, txtBranded, txtProductMrp, txtProductRate,
                txtProductNetRate, txtDealExpiresDay, txtGiftImgName, txtNocd, txtAddToCart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            imgGift = itemView.findViewById(R.id.imgGift);
            imgSpecialOffer = itemView.findViewById(R.id.imgSpecialOffer);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtBranded = itemView.findViewById(R.id.txtBranded);
            txtProductMrp = itemView.findViewById(R.id.txtProductMrp);
            txtProductRate = itemView.findViewById(R.id.txtProductRate);
            txtProductNetRate = itemView.findViewById(R.id.txtProductNetRate);
            txtDealExpiresDay = itemView.findViewById(R.id.txtDealExpiresDay);
            txtGiftImgName = itemView.findViewById(R.id.txtGiftImgName);
            txtNocd = itemView.findViewById(R.id.txtNocd);
            txtAddToCart = itemView.findViewById(R.id.txtAddToCart);

            // Ignores taps while the holder has no adapter position, for example during removal,
            // so list.get is never called with -1.
            imgGift.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                // Passes the raw gift-photo field, not the full URL that onBindViewHolder builds
                // from it.
                interf.viewImage(list.get(getAdapterPosition()).getFldGiftPhoto());
            });

            imgProduct.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                interf.viewImage(list.get(getAdapterPosition()).getFldImage());
            });
        }
    }

    /**
     * list and fullList start as one reference. The first filter run then points list at either
     * that same list or a new ArrayList.
     */
    public GiftDealsProductAdapter(Context context, List<ProductHome> list, Interf interf) {
        this.context = context;
        this.list = list;
        this.fullList = list;
        this.interf = interf;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_deals, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ProductHome productHome = list.get(position);

        // The product image URL is the shared base URL plus the row's image field. resize(60, 80)
        // with centerCrop fills the view and crops the overflow, and no_image shows if loading
        // fails.
        String url = ClassGlobal.news_images_url + productHome.getFldImage();
        Picasso.with(context).load(url).resize(60, 80).error(R.drawable.no_image).centerCrop().into(holder.imgProduct);
        holder.txtProductName.setText(productHome.getFldProdName());
        holder.txtProductMrp.setText(productHome.getFldMrp());
        holder.txtProductNetRate.setText(productHome.getFldNpr());
        holder.txtProductRate.setText(productHome.getFldRate());
        holder.txtBranded.setText(productHome.getFldProductCategory());
        holder.txtGiftImgName.setText(productHome.getFldGiftDetails());
        holder.txtDealExpiresDay.setText(productHome.getFldValidTill());

        // Cancelling the previous target first stops a slow request from an earlier row from
        // landing in this recycled holder after the current one.
        String giftUrl = ClassGlobal.news_images_url + productHome.getFldGiftPhoto();
        if (holder.giftTarget != null) {
            Picasso.with(context).cancelRequest(holder.giftTarget);
        }
        // A fresh Target per bind ties the callbacks to this holder. onPrepareLoad shows Picasso's
        // placeholder and onBitmapFailed falls back to no_image.
        holder.giftTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Routes the bitmap through setImage so the row's colours come from the loaded
                // gift image.
                setImage(holder.imgGift, bitmap, holder);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                holder.imgGift.setImageResource(R.drawable.no_image);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                holder.imgGift.setImageDrawable(placeHolderDrawable);
            }
        };
        // The bitmap is decoded at 80 by 100 and centre-cropped, and this is the image Palette
        // samples.
        Picasso.with(context).load(giftUrl).resize(80, 100).error(R.drawable.no_image).centerCrop().into(holder.giftTarget);

    }


    /**
     * Shows the bitmap at once, then generates the palette asynchronously. Colours change only
     * when onGenerated runs, and if no swatch is found they stay as the layout or a previous row
     * left them.
     */
    private void setImage(ImageView imageView, Bitmap bitmap, MyViewHolder holder) {
        imageView.setImageBitmap(bitmap);
        Palette.from(bitmap)
                .generate(new Palette.PaletteAsyncListener() {
                    @SuppressLint("ResourceAsColor")
                    public void onGenerated(Palette p) {
                        // Prefers the vibrant swatch, then the muted one, then the dominant one.
                        if (p.getVibrantSwatch() != null) {
                            setColor(p.getVibrantSwatch(), holder);
                        } else if (p.getMutedSwatch() != null) {
                            setColor(p.getMutedSwatch(), holder);
                        } else if (p.getDominantSwatch() != null) {
                            setColor(p.getDominantSwatch(), holder);
                        }
                    }
                });
    }

    private void setColor(Palette.Swatch swatch, MyViewHolder holder) {
        // Each shade is the swatch colour passed through Utils.modifyBrightness with its own
        // factor. Masking with 0xFFFFFF drops the alpha byte, and %06X writes the low 24 bits as
        // six upper-case hex digits. For example, 0xFF3A7F20 becomes "#3A7F20", which
        // Color.parseColor reads back as opaque.
        String backgroundHex = String.format("#%06X", (0xFFFFFF & Utils.modifyBrightness(swatch.getRgb(), 0.80f)));
        String textHex = String.format("#%06X", (0xFFFFFF & Utils.modifyBrightness(swatch.getRgb(), 1.70f)));
        String imgHex = String.format("#%06X", (0xFFFFFF & Utils.modifyBrightness(swatch.getRgb(), 3.00f)));

        // Recolours the gift name's existing background drawable instead of replacing it.
        Utils.setBackgroundColor(backgroundHex, holder.txtGiftImgName.getBackground());
        holder.txtGiftImgName.setTextColor(Color.parseColor(textHex));
        holder.imgGift.setBackgroundColor(Color.parseColor(imgHex));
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
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so list is only swapped on the main thread.
                String charString = charSequence.toString();

                List<ProductHome> result = fullList;

                // An empty query restores fullList itself; otherwise a new list holds the matches
                // in fullList order. For example, "Cal" lower-cases to "cal" and keeps "Calcium
                // D3" and "Multical" but not "Zinc".
                if (charString.isEmpty()) {
                    result = fullList;
                } else {
                    List<ProductHome> newList = new ArrayList<>();
                    for (ProductHome ph : fullList) {
                        String name = ph.getFldProdName().toLowerCase();
                        if (name.contains(charString.toLowerCase())) {
                            newList.add(ph);
                        }
                    }
                    result = newList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list and rebinds every row; no per-item change events are sent.
                list = (ArrayList<ProductHome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}

/*
 * Binds ProductHome rows into a RecyclerView item that holds three deal layouts, showing one of
 * them by the row's product type string and filling it from the product's fields. Pictures load
 * with Picasso from ClassGlobal.news_images_url plus the stored file name. The gift picture goes
 * through a Target, so its bitmap can feed Palette, whose swatch colors the gift caption and gift
 * image background. A Filter narrows rows by product name against the full set and swaps the shown
 * list on the UI thread. Taps on images send the matching file name to the Interf callback.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class CategoryWiseProductAdapter extends RecyclerView.Adapter<CategoryWiseProductAdapter.MyViewHolder>
        implements Filterable {
    private Context context;
    /**
     * The rows currently shown. Every position coming from RecyclerView, binding or a click
     * handler is read against this list, so it must be the list the last notify referred to.
     */
    private List<ProductHome> list;
    /**
     * The unfiltered set that the filter always searches; filtering never modifies it and only
     * chooses what list points to.
     */
    private List<ProductHome> fullList;

    /**
     * Receives image file names when one of the item images is tapped.
     */
    private Interf interf;

    public CategoryWiseProductAdapter(Context context, List<ProductHome> list, Interf interf) {
        this.context = context;
        // Both fields start as the same list object: fullList keeps the full set and list
        // holds what is currently shown.
        this.fullList = list;
        this.list = fullList;
        this.interf = interf;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_categorywise, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each branch makes exactly one of the three deal layouts visible and hides the other two,
        // because a recycled holder may still show the layout of the row it held before.
        ProductHome p = list.get(position);

        // The type is compared without regard to case, so "special rate" and "SPECIAL RATE" both
        // choose the special layout; the type must be non-null, since equalsIgnoreCase is called
        // on it. A type matching none of the three strings changes neither visibility nor text, so
        // the holder keeps what it showed last.
        if (p.getFldProductType().equalsIgnoreCase("Special Scheme")
                || p.getFldProductType().equalsIgnoreCase("Special Rate")) {
            holder.relativeSpecialDeals.setVisibility(View.VISIBLE);
            holder.relativeNearExpiryDeals.setVisibility(View.GONE);
            holder.linearGiftDeals.setVisibility(View.GONE);

            setSpecialProduct(holder, p);
        } else if (p.getFldProductType().equalsIgnoreCase("Gift Scheme")) {
            holder.relativeSpecialDeals.setVisibility(View.GONE);
            holder.relativeNearExpiryDeals.setVisibility(View.GONE);
            holder.linearGiftDeals.setVisibility(View.VISIBLE);

            setGiftProduct(holder, p);
        } else if (p.getFldProductType().equalsIgnoreCase("Near Expiry")) {
            holder.relativeSpecialDeals.setVisibility(View.GONE);
            holder.relativeNearExpiryDeals.setVisibility(View.VISIBLE);
            holder.linearGiftDeals.setVisibility(View.GONE);

            setExpiryProducts(holder, p);
        }
    }

    /**
     * Fills the near-expiry layout. The product picture is resized to 60 by 80 pixels and
     * center-cropped, and a failed load shows R.drawable.no_image, which the other two product
     * loads do not set.
     */
    private void setExpiryProducts(MyViewHolder holder, ProductHome p) {
        Picasso.with(context)
                .load(ClassGlobal.news_images_url + p.getFldImage())
                .resize(60, 80)
                .error(R.drawable.no_image)
                .centerCrop()
                .into(holder.imgNEProduct);

        holder.txtNEProductName.setText(p.getFldProdName());
        holder.txtNEProductMrp.setText(p.getFldMrp());
        // The net rate here comes from getFldNpr, as in the gift layout, while the special layout
        // uses getFldNetRate.
        holder.txtNEProductNetRate.setText(p.getFldNpr());
        holder.txtNEProductRate.setText(p.getFldRate());
        // Days from today's date, formatted with ClassGlobal.dateFormat, to the valid-till date,
        // as returned by Utils.getDaysBetweenDates; the valid-till text must use that same format.
        // A result of 12 is shown as "12 days".
        long days = Utils.getDaysBetweenDates(Utils.getCurrentDate(ClassGlobal.dateFormat), p.getFldValidTill(), ClassGlobal.dateFormat);
        holder.txtNEDealExpiresDay.setText(String.format("%s days", String.valueOf(days)));
        holder.txtNEExpDate.setText(p.getFldValidTill());
        holder.txtNEBranded.setText(p.getFldProductCategory());
    }

    /**
     * Fills the gift layout: the product picture and text fields are set directly, while the gift
     * picture is loaded into a fresh Target that hands the bitmap to setImage for coloring.
     */
    private void setGiftProduct(MyViewHolder holder, ProductHome p) {
        Picasso.with(context)
                .load(ClassGlobal.news_images_url + p.getFldImage())
                .resize(60, 80)
                .centerCrop()
                .into(holder.imgGDProduct);

        holder.txtGDProductName.setText(p.getFldProdName());
        holder.txtGDProductMrp.setText(p.getFldMrp());
        holder.txtGDProductNetRate.setText(p.getFldNpr());
        holder.txtGDProductRate.setText(p.getFldRate());
        holder.txtGDBranded.setText(p.getFldProductCategory());
        holder.txtGDGiftImgName.setText(p.getFldGiftDetails());
        long days = Utils.getDaysBetweenDates(Utils.getCurrentDate(ClassGlobal.dateFormat), p.getFldValidTill(), ClassGlobal.dateFormat);
        holder.txtGDDealExpiresDay.setText(String.format("%s days", String.valueOf(days)));

        // The holder keeps its last gift Target in the image view's tag; cancelling it stops a
        // load started for an earlier row from landing in this recycled view after it has been
        // rebound.
        Object previousTarget = holder.imgGDGift.getTag();
        if (previousTarget instanceof Target)
            Picasso.with(context).cancelRequest((Target) previousTarget);
        // On success the bitmap goes to setImage, which also derives colors from it; on failure
        // the view shows R.drawable.no_image; nothing is shown while loading.
        Target giftTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        setImage(holder.imgGDGift, bitmap, holder);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        holder.imgGDGift.setImageResource(R.drawable.no_image);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
        // The view keeps the target, since Picasso holds targets only weakly.
        holder.imgGDGift.setTag(giftTarget);
        // The gift picture is loaded at 80 by 100 pixels, larger than the 60 by 80 used for
        // product pictures.
        Picasso.with(context)
                .load(ClassGlobal.news_images_url + p.getFldGiftPhoto())
                .resize(80, 100)
                .centerCrop()
                .into(giftTarget);
    }

    /**
     * Fills the special layout for both "Special Scheme" and "Special Rate" rows; the two differ
     * only in the offer badge chosen below.
     */
    private void setSpecialProduct(MyViewHolder holder, ProductHome p) {
        holder.txtSDProductName.setText(p.getFldProdName());
        holder.txtSDBranded.setText(p.getFldProductCategory());
        holder.txtSDProductMrp.setText(p.getFldMrp());
        holder.txtSDProductRate.setText(p.getFldRate());
        holder.txtSDProductNetRate.setText(p.getFldNetRate());

        long days = Utils.getDaysBetweenDates(Utils.getCurrentDate(ClassGlobal.dateFormat), p.getFldValidTill(), ClassGlobal.dateFormat);
        holder.txtSDDealExpiresDay.setText(String.format("%s days", String.valueOf(days)));

        // Joins buy quantity, free quantity and the Cd value as text; for example 10, 2 and 5 give
        // "10+2 & 5".
        holder.txtSDNocd.setText(p.getFldBuyQty() + "+" + p.getFldFreeqty()
                + " & " + p.getFldCd());

        // The caller already matched the type case-insensitively, so any value reaching the else
        // branch is "Special Rate" and gets the specialdeals badge.
        if (p.getFldProductType().equalsIgnoreCase("Special Scheme"))
            holder.imgSDSpecialOffer.setImageResource(R.drawable.specialschemes);
        else
            holder.imgSDSpecialOffer.setImageResource(R.drawable.specialdeals);

        Picasso.with(context)
                .load(ClassGlobal.news_images_url + p.getFldImage())
                .resize(60, 80)
                .centerCrop()
                .into(holder.imgSDProduct);
    }

    /**
     * Shows the bitmap at once, then generates a Palette asynchronously. The tag is read first
     * because it holds the Target of the load being shown; if the holder is rebound before
     * generation ends, the tag is a new Target and the colors for the old bitmap are dropped.
     */
    private void setImage(ImageView imageView, Bitmap bitmap, MyViewHolder holder) {
        imageView.setImageBitmap(bitmap);
        Object tag = imageView.getTag();
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            @Override
            public void onGenerated(Palette palette) {
                if (imageView.getTag() != tag)
                    return;
                // Swatches are tried in the order vibrant, muted, dominant; if the palette has
                // none of them, the gift caption and image keep their previous colors.
                if (palette.getVibrantSwatch() != null)
                    setColor(palette.getVibrantSwatch(), holder);
                else if (palette.getMutedSwatch() != null)
                    setColor(palette.getMutedSwatch(), holder);
                else if (palette.getDominantSwatch() != null)
                    setColor(palette.getDominantSwatch(), holder);
            }
        });
    }

    @SuppressLint("DefaultLocale")
    private void setColor(Palette.Swatch swatch, MyViewHolder holder) {
        // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six upper-case hex digits;
        // for example 0xFF336699 becomes "#336699" and 0xFF00000A becomes "#00000A".
        String rgbAsString = String.format("#%06X", 0xFFFFFF & swatch.getRgb());
        String titleAsString = String.format("#%06X", 0xFFFFFF & swatch.getTitleTextColor());
        // The image background uses the swatch color passed through Utils.modifyBrightness with
        // factor 1.3f, then formatted the same way.
        String brightnessRgbAsString = String.format("#%06X", 0xFFFFFF & Utils.modifyBrightness(swatch.getRgb(), 1.3f));

        // The caption's current background drawable, not a new one, is passed to
        // Utils.setBackgroundColor together with the swatch color.
        Drawable drawable = holder.txtGDGiftImgName.getBackground();
        Utils.setBackgroundColor(rgbAsString, drawable);

        // Colors parsed from six-digit strings are fully opaque, so any transparency in the
        // swatch's title color is lost.
        holder.txtGDGiftImgName.setTextColor(Color.parseColor(titleAsString));
        holder.imgGDGift.setBackgroundColor(Color.parseColor(brightnessRgbAsString));
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on every call. Android runs performFiltering on a worker thread
        // and publishResults on the UI thread, so only publishResults changes list and notifies.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The constraint must be non-null, since toString is called on it.
                String filterPattern = charSequence.toString();
                List<ProductHome> result = fullList; //resetting list

                // An empty pattern returns fullList itself, so list becomes the same object as
                // fullList again.
                if (filterPattern.isEmpty()) {
                    result = fullList;
                } else {
                    List<ProductHome> filteringList = new ArrayList<>();
                    for (ProductHome r : fullList) {
                        // Case-insensitive substring match on the product name, lowercased with
                        // the default locale; for example "PARA" matches "Paracetamol 500" but not
                        // "Crocin". The order of fullList is kept.
                        if (r.getFldProdName().toLowerCase().contains(filterPattern.toLowerCase()))
                            filteringList.add(r);
                    }
                    result = filteringList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // list now points at the filtered result or at fullList; notifyDataSetChanged
                // redraws every row because no per-item changes are computed.
                list = (ArrayList<ProductHome>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the views of all three deal layouts once per inflated item, so binding any product
     * type only sets text, images and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView txtNEStock, txtNEDealExpiresDay, txtNENetRateLabel, txtNEProductNetRate, txtNENocd, txtNEAddToCart,
                txtGDNocd, txtGDAddToCart, txtGDGiftImgName, txtNEBranded, txtNEProductName, txtNEMrpLabel,
                txtNEProductMrp, txtNERateLabel, txtNEProductRate, txtNEExpDateLabel, txtNEExpDate, txtNEStockLabel;

        private TextView txtSDNocd, txtSDAddToCart, txtGDBranded, txtGDProductName, txtGDMrpLabel, txtGDProductMrp,
                txtGDRateLabel, txtGDProductRate, txtGDProductNetRate, txtGDDealExpiresDay;

        private TextView txtSDBranded, txtSDProductName, txtSDMrpLabel, txtSDProductMrp,
                txtSDRateLabel, txtSDProductRate, txtSDNetRateLabel, txtSDProductNetRate, txtSDDealExpiresDay;

        private RelativeLayout relativeSpecialDeals, relativeSDLayout, relativeNearExpiryDeals, relativeNELayout;
        private LinearLayout linearGiftDeals, linearNERate, linearNENetRate, linearSDRate, linearGDRate;

        private ImageView imgGDGift, imgGDProduct, imgSDProduct, imgSDSpecialOffer, imgNESpecialOffer, imgNEProduct;

        public MyViewHolder(View view) {
            super(view);

            //near expiry
            txtNEStock = view.findViewById(R.id.txtNEStock);
            txtNEDealExpiresDay = view.findViewById(R.id.txtNEDealExpiresDay);
            txtNENetRateLabel = view.findViewById(R.id.txtNENetRateLabel);
            txtNEProductNetRate = view.findViewById(R.id.txtNEProductNetRate);
            txtNENocd = view.findViewById(R.id.txtNENocd);
            txtNEAddToCart = view.findViewById(R.id.txtNEAddToCart);

            relativeSpecialDeals = view.findViewById(R.id.relativeSpecialDeals);
            relativeSDLayout = view.findViewById(R.id.relativeSDLayout);

            relativeNearExpiryDeals = view.findViewById(R.id.relativeNearExpiryDeals);
            relativeNELayout = view.findViewById(R.id.relativeNELayout);

            linearGiftDeals = view.findViewById(R.id.linearGiftDeals);
            txtGDNocd = view.findViewById(R.id.txtGDNocd);
            txtGDAddToCart = view.findViewById(R.id.txtGDAddToCart);
            txtGDGiftImgName = view.findViewById(R.id.txtGDGiftImgName);

            txtNEBranded = view.findViewById(R.id.txtNEBranded);
            txtNEProductName = view.findViewById(R.id.txtNEProductName);
            txtNEMrpLabel = view.findViewById(R.id.txtNEMrpLabel);
            txtNEProductMrp = view.findViewById(R.id.txtNEProductMrp);
            txtNERateLabel = view.findViewById(R.id.txtNERateLabel);
            txtNEProductRate = view.findViewById(R.id.txtNEProductRate);
            txtNEExpDateLabel = view.findViewById(R.id.txtNEExpDateLabel);
            txtNEExpDate = view.findViewById(R.id.txtNEExpDate);
            txtNEStockLabel = view.findViewById(R.id.txtNEStockLabel);

            txtSDNocd = view.findViewById(R.id.txtSDNocd);
            txtSDAddToCart = view.findViewById(R.id.txtSDAddToCart);
            txtGDBranded = view.findViewById(R.id.txtGDBranded);
            txtGDProductName = view.findViewById(R.id.txtGDProductName);
            txtGDMrpLabel = view.findViewById(R.id.txtGDMrpLabel);
            txtGDProductMrp = view.findViewById(R.id.txtGDProductMrp);
            txtGDRateLabel = view.findViewById(R.id.txtGDRateLabel);
            txtGDProductRate = view.findViewById(R.id.txtGDProductRate);
            txtGDProductNetRate = view.findViewById(R.id.txtGDProductNetRate);
            txtGDDealExpiresDay = view.findViewById(R.id.txtGDDealExpiresDay);

            imgSDSpecialOffer = view.findViewById(R.id.imgSDSpecialOffer);
            imgSDProduct = view.findViewById(R.id.imgSDProduct);
            imgGDProduct = view.findViewById(R.id.imgGDProduct);
            imgGDGift = view.findViewById(R.id.imgGDGift);
            imgNESpecialOffer = view.findViewById(R.id.imgNESpecialOffer);
            imgNEProduct = view.findViewById(R.id.imgNEProduct);

            //Special Deals-Schemes
            txtSDBranded = view.findViewById(R.id.txtSDBranded);
            txtSDProductName = view.findViewById(R.id.txtSDProductName);
            txtSDMrpLabel = view.findViewById(R.id.txtSDMrpLabel);
            txtSDProductMrp = view.findViewById(R.id.txtSDProductMrp);
            txtSDRateLabel = view.findViewById(R.id.txtSDRateLabel);
            txtSDProductRate = view.findViewById(R.id.txtSDProductRate);
            txtSDNetRateLabel = view.findViewById(R.id.txtSDNetRateLabel);
            txtSDProductNetRate = view.findViewById(R.id.txtSDProductNetRate);
            txtSDDealExpiresDay = view.findViewById(R.id.txtSDDealExpiresDay);

            // Listeners are attached once per holder and read getAdapterPosition at tap time, so a
            // recycled holder reports the row it currently shows in list; NO_POSITION, returned
            // while the row is removed or not yet laid out, ends the tap without a callback.
            imgGDGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The gift image opens the gift photo; every other image listener below opens
                    // the product image.
                    interf.viewImage(list.get(getAdapterPosition()).getFldGiftPhoto());
                }
            });
            imgGDProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    interf.viewImage(list.get(getAdapterPosition()).getFldImage());
                }
            });
            imgNEProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    interf.viewImage(list.get(getAdapterPosition()).getFldImage());
                }
            });
            imgSDProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    interf.viewImage(list.get(getAdapterPosition()).getFldImage());
                }
            });
            // The offer badges also open the product image, not the badge drawable.
            imgSDSpecialOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    interf.viewImage(list.get(getAdapterPosition()).getFldImage());
                }
            });
            imgNESpecialOffer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    interf.viewImage(list.get(getAdapterPosition()).getFldImage());
                }
            });
        }
    }
}

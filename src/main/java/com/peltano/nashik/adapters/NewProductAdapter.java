/*
 * Lays out products two per RecyclerView row: row n shows list items 2n and 2n+1, and hides the
 * right half when 2n+1 does not exist. Each half's image is loaded through a Picasso `Target`
 * stored on the holder. When the bitmap arrives, `setImage` shows it and asks Palette for colours
 * asynchronously. `setColor` then tints that half's description background and text. Taps on
 * either half go to the `OnItemClick` listener, which the constructor obtains by casting the
 * `Context`.
 */
package com.peltano.nashik.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

// Shows two products per row, colouring each card from its image
public class NewProductAdapter extends RecyclerView.Adapter<NewProductAdapter.MyViewHolder>
{
    private Context context;
    private List<ProductHome> list;
    private LayoutInflater inflater;
    private OnItemClick listener;
    /**
     * Holds the list index of the left product for the row bound most recently; every bind
     * overwrites it.
     */
    private int modifiedPos;

    public NewProductAdapter(Context context, List<ProductHome> list) {
        this.context = context;
        this.list = list;
        // The context must implement `OnItemClick`; otherwise this cast throws
        // `ClassCastException` when the adapter is created.
        this.listener = (OnItemClick) context;
    }

    @Override
    public NewProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_new_products, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position)
    {

        // Row position maps to the left item's index: row 3 uses items 6 and 7.
        modifiedPos = position*2;

        ProductHome model = list.get(modifiedPos);
        holder.txtProductName.setText(model.getFldProdName());
        holder.txtMrp.setText(model.getFldMrp());

        // The special-offer badge shows only when the product type is neither null nor "", and is
        // hidden otherwise so a reused holder does not keep an old badge.
        if(model.getFldProductType() != null && !model.getFldProductType().equals(""))
        {
            holder.imgSpecialOffer.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.imgSpecialOffer.setVisibility(View.GONE);
        }

        // Cancelling the holder's earlier request on a reused holder stops an image for a previous
        // row from arriving late and replacing this one.
        if (holder.target != null) Picasso.with(context).cancelRequest(holder.target);
        // The new `Target` is stored on the holder inside the `into` call, so the next bind of
        // this holder can cancel it.
        Picasso.with(context)
                .load(ClassGlobal.news_images_url + model.getFldImage())
                .resize(130, 120)
                .centerCrop()
                .into(holder.target = new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {
                        // `false` tells `setColor` to tint the left half's views.
                        setImage(holder.imgProduct, bitmap, holder, false);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        holder.imgProduct.setImageResource(R.drawable.no_image);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });

        // Only runs when a right-hand item exists. With 5 items, row 2 gives `modifiedPos` 4, and
        // 4+1 < 5 is false, so the right half is hidden.
        if((modifiedPos+1) < list.size())
        {
            holder.prodTwo.setVisibility(View.VISIBLE);
            model = list.get(modifiedPos+1);
            holder.txtProductName1.setText(model.getFldProdName());
            holder.txtMrp1.setText(model.getFldMrp());

            if(model.getFldProductType() != null && !model.getFldProductType().equals(""))
            {
                holder.imgSpecialOffer1.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.imgSpecialOffer1.setVisibility(View.GONE);
            }

            if (holder.target1 != null) Picasso.with(context).cancelRequest(holder.target1);
            Picasso.with(context)
                    .load(ClassGlobal.news_images_url + model.getFldImage())
                    .resize(130, 120)
                    .centerCrop()
                    .into(holder.target1 = new Target()
                    {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                        {
                            // `true` tells `setColor` to tint the right half's views.
                            setImage(holder.imgProduct1, bitmap, holder, true);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable)
                        {
                            holder.imgProduct1.setImageResource(R.drawable.no_image);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });

            holder.prodTwo.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The index is recomputed from this row's `position` rather than read from
                    // `modifiedPos`, which by tap time holds whatever row was bound last.
                    listener.onItemClick(list.get(position*2+1));
                }
            });
        }
        else
        {
            holder.prodTwo.setVisibility(View.GONE);
        }

        holder.prodOne.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The left half maps to item `position*2` of this row.
                listener.onItemClick(list.get(position*2));
            }
        });
    }

    public interface OnItemClick
    {
        void onItemClick(ProductHome model);
    }

    /**
     * The bitmap is shown at once. The colours come later in the Palette callback, so a half
     * briefly keeps its previous colours.
     */
    private void setImage(ImageView img, Bitmap bitmap, final MyViewHolder holder, final boolean isSecond)
    {
        img.setImageBitmap(bitmap);
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener()
        {
            @Override
            public void onGenerated(Palette palette)
            {
                // Swatches are tried in order: vibrant, then muted, then dominant. If Palette
                // finds none, the half's colours are left unchanged.
                if (palette.getVibrantSwatch() != null)
                {
                    setColor(palette.getVibrantSwatch(), holder, isSecond);
                }
                else if (palette.getMutedSwatch() != null)
                {
                    setColor(palette.getMutedSwatch(), holder, isSecond);
                }
                else if (palette.getDominantSwatch() != null)
                {
                    setColor(palette.getDominantSwatch(), holder, isSecond);
                }

            }

        });
    }

    private void setColor(Palette.Swatch swatch, MyViewHolder holder, boolean isSecond)
    {
        // Masking with `0xFFFFFF` drops the alpha byte, and `%06X` pads with zeros. The colour
        // `0xFF1A2B3C` becomes "#1A2B3C" and `0xFF00000A` becomes "#00000A".
        String bColor = String.format("#%06X", 0xFFFFFF & swatch.getRgb());
        String textColor = String.format("#%06X", 0xFFFFFF & swatch.getTitleTextColor());
        String bodyColor = String.format("#%06X", 0xFFFFFF & swatch.getBodyTextColor());

        if(!isSecond)
        {
            // The swatch colour goes to the description background. The title-text colour goes to
            // the price, and the body-text colour goes to the MRP label and the product name.
            Utils.setBackgroundColor(bColor, holder.linearProductDesc.getBackground());
            holder.txtMrp.setTextColor(Color.parseColor(textColor));
            holder.txtMrpLbl1.setTextColor(Color.parseColor(bodyColor));
            holder.txtProductName.setTextColor(Color.parseColor(bodyColor));
        }
        else
        {
            // Same mapping as above, applied to the right half's views.
            Utils.setBackgroundColor(bColor, holder.linearProductDesc1.getBackground());
            holder.txtMrp1.setTextColor(Color.parseColor(textColor));
            holder.txtMrpLbl2.setTextColor(Color.parseColor(bodyColor));
            holder.txtProductName1.setTextColor(Color.parseColor(bodyColor));
        }

    }

    @Override
    public int getItemCount()
    {
        // Halving, rounded up, gives the row count. For example, 6 items give 3 rows and 5 give 3.
        int size = list != null ? ((list.size() + 1) / 2) : 0;
        int finalSize;

        // A single item gives 1 row.
        if(list.size() == 1)
        {
            // With one item, (1+1)/2 is also 1, so both branches give one row.
            finalSize = 1;
        }
        else
        {
            finalSize = size;
        }
        return finalSize;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imgProduct, imgSpecialOffer;
        TextView txtProductName, txtMrp;

        ImageView imgProduct1, imgSpecialOffer1;
        TextView txtProductName1, txtMrp1, txtMrpLbl1, txtMrpLbl2;
        LinearLayout linearProductDesc, linearProductDesc1;

        /**
         * Each half is a separate click target; `prodTwo` is also the view hidden when a row has
         * no second item.
         */
        RelativeLayout prodOne, prodTwo;

        /**
         * One `Target` per half, kept so each half's pending image load can be cancelled
         * independently on rebind.
         */
        Target target, target1;

        public MyViewHolder(View v) {
            super(v);
            imgProduct = (ImageView) v.findViewById(R.id.imgProduct);
            imgSpecialOffer = (ImageView) v.findViewById(R.id.imgSpecialOffer);
            txtProductName = (TextView) v.findViewById(R.id.txtProductName);
            txtMrp = (TextView) v.findViewById(R.id.txtMrp);

            imgProduct1 = (ImageView) v.findViewById(R.id.imgProduct1);
            imgSpecialOffer1 = (ImageView) v.findViewById(R.id.imgSpecialOffer1);
            txtProductName1 = (TextView) v.findViewById(R.id.txtProductName1);
            txtMrp1 = (TextView) v.findViewById(R.id.txtMrp1);
            txtMrpLbl1 = (TextView) v.findViewById(R.id.txtMrpLbl1);
            txtMrpLbl2 = (TextView) v.findViewById(R.id.txtMrpLbl2);

            linearProductDesc = (LinearLayout) v.findViewById(R.id.linearProductDesc);
            linearProductDesc1 = (LinearLayout) v.findViewById(R.id.linearProductDesc1);

            prodOne = (RelativeLayout) v.findViewById(R.id.prodOne);
            prodTwo = (RelativeLayout) v.findViewById(R.id.prodTwo);


        }
    }
}

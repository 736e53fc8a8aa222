/*
 * Binds home-screen products to cards that show the name, the MRP, a special-offer badge and an
 * image loaded with Picasso. When a bitmap arrives, the card's text and background colours are
 * taken from a palette generated from that image. The item view's tag holds the image URL and is
 * checked in both asynchronous callbacks, so a card rebound to another product does not take the
 * old image or colours.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.utils.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

public class TopProductAdapter extends RecyclerView.Adapter<TopProductAdapter.MyViewHolder> {
    private Context context;
    private List<ProductHome> list;
    private LayoutInflater inflater;
    private int modifiedPos;

    public TopProductAdapter(Context context, List<ProductHome> list) {
        this.context =context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_top_products,parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try{
            // getItemCount always reports four rows, so positions at or past the list size are
            // skipped and those cards get no new data.
            if (position<list.size()) {
                ProductHome obj = list.get(position);
                final String imageUrl = ClassGlobal.news_images_url + obj.getFldImage();
                holder.itemView.setTag(imageUrl);
                holder.txtProductName.setText(obj.getFldProdName());
                holder.txtMrp.setText(obj.getFldMrp());
                // The badge shows for any non-empty product type.
                if (obj.getFldProductType()==null || obj.getFldProductType().equals(""))
                    // Special Offer
                    holder.imgSpecialOffer.setVisibility(View.GONE);
                else
                    holder.imgSpecialOffer.setVisibility(View.VISIBLE);


                // The Target is kept in a holder field because Picasso holds targets only weakly.
                // Without that reference the callback could be collected before the bitmap
                // arrives.
                Picasso.with(context).load(imageUrl)
                        .into(holder.target = new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                if (imageUrl.equals(holder.itemView.getTag()))
                                    setImage(holder.imgProduct,bitmap, holder);
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {

                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Shows the bitmap, then generates the palette asynchronously. The tag captured here is
     * compared again when generation finishes, and the colours are dropped if the card was rebound
     * in the meantime.
     */
    private void setImage(ImageView imageView, Bitmap bitmap, MyViewHolder holder){
        imageView.setImageBitmap(bitmap);
        final Object tag = holder.itemView.getTag();
        //Use generate() method to retrieve the palette
        Palette.from(bitmap)
                .generate(new Palette.PaletteAsyncListener() {
                    public void onGenerated(Palette p) {
                        if (tag == null || !tag.equals(holder.itemView.getTag()))
                            return;
                        // Swatches are tried in order: vibrant, then muted, then dominant. If none
                        // exists, the card keeps its current colours.
                        if (p.getVibrantSwatch()!=null)
                            setColor(p.getVibrantSwatch(), holder);
                        else if (p.getMutedSwatch()!=null)
                            setColor(p.getMutedSwatch(), holder);
                        else if (p.getDominantSwatch()!=null)
                            setColor(p.getDominantSwatch(), holder);
                    }
                });
    }

    // Set Color of Item further.
    private void setColor(Palette.Swatch swatch, MyViewHolder holder ){
        // Masking with 0xFFFFFF drops the alpha byte before six hex digits are formatted. For
        // example, 0x80336699 becomes "#336699", which parseColor reads as fully opaque.
        String backgroundColor = String.format("#%06X", (0xFFFFFF & swatch.getRgb()));
        String textColor = String.format("#%06X", (0xFFFFFF & swatch.getTitleTextColor()));
        String txtColor = String.format("#%06X", (0xFFFFFF & swatch.getBodyTextColor()));

        Utils.setBackgroundColor(backgroundColor, holder.linearProductDesc.getBackground());
        // The title text colour goes to the price; the body text colour goes to its label and to
        // the product name.
        holder.txtMrp.setTextColor(Color.parseColor(textColor));
        holder.txtMrpLbl.setTextColor(Color.parseColor(txtColor));
        holder.txtProductName.setTextColor(Color.parseColor(txtColor));
    }

    @Override
    public int getItemCount() {
        return 4;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txtProductName, txtMrp, txtMrpLbl;
        ImageView imgProduct, imgSpecialOffer;
        LinearLayout linearProductDesc;
        Target target;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgProduct= itemView.findViewById(R.id.imgProduct);
            imgSpecialOffer=itemView.findViewById(R.id.imgSpecialOffer);
            txtProductName = itemView.findViewById(R.id.txtProductName);
            txtMrp = itemView.findViewById(R.id.txtMrp);
            linearProductDesc = itemView.findViewById(R.id.linearProductDesc);
            txtMrpLbl = itemView.findViewById(R.id.txtMrpLbl);
        }
    }
}

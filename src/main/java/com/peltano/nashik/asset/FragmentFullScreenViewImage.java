/*
 * Shows one image in a zoomable PhotoView: the path comes from the "imagePath" argument and
 * Picasso loads it. A placeholder drawable shows instead when the path is blank or the load fails.
 */
package com.peltano.nashik.asset;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peltano.nashik.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FragmentFullScreenViewImage extends Fragment {
    View rootView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.xml_fullscreen_view,container,false);
        // Runs before the view is returned, since init finds the image view in the inflated
        // layout.
        init();
        return rootView;
    }

    private void init() {
        PhotoView imgDisplay = rootView.findViewById(R.id.imgDisplay);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String imagePath = "";
        // Without arguments the path stays empty and the placeholder is shown.
        Bundle bundle = getArguments();
        if(bundle !=null)
        {
            imagePath = bundle.getString("imagePath", "");
        }
        // Spaces become %20 so the path works as a URL; for example, "a b.jpg" becomes
        // "a%20b.jpg". A path of only spaces is therefore no longer blank and goes to Picasso.
        imagePath = imagePath.replaceAll(" ","%20");
        if(imagePath.trim().length() > 0)
        {
            try {
                imgDisplay.setVisibility(View.VISIBLE);
                Picasso.with(getContext())
                        .load(imagePath)
                        .into(imgDisplay, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // A failed load falls back to the same placeholder as a blank
                                // path.
                                imgDisplay.setImageResource(R.drawable.noimage);
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            imgDisplay.setVisibility(View.VISIBLE);
            imgDisplay.setImageResource(R.drawable.noimage);
        }
    }
}

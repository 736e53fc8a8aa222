/*
 * Shows one image full screen as a dialog: onCreate applies a full-screen style, onStart stretches
 * the dialog window to the screen, onCreateView inflates the viewer layout and onViewCreated fills
 * it. The image path comes from the "imagePath" argument, and Picasso loads it into a zoomable
 * PhotoView. A placeholder shows for a blank path or a failed load.
 */
package com.peltano.nashik.asset;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.peltano.nashik.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class FullScreenDialog extends DialogFragment {

    public static final String TAG = "FullScreenDialog";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog is created, so the size is set in onStart; the
        // dialog is null when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT on both axes makes the window fill the screen rather than wrap its
            // content.
            dialog.getWindow().setLayout(width, height);

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return getActivity().getLayoutInflater().inflate(R.layout.xml_fullscreen_view, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Filling the view here, after inflation, lets init find the image view in it.
        init(view);
    }

    private void init(View view) {
        PhotoView imgDisplay = view.findViewById(R.id.imgDisplay);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        String imagePath = "";
        Bundle bundle = getArguments();
        if(bundle !=null)
        {
            imagePath = bundle.getString("imagePath", "");
        }
        // Spaces turn into %20, so "a b.jpg" loads as "a%20b.jpg".
        imagePath = imagePath.replaceAll(" ","%20");
        // A path that trims to nothing goes straight to the placeholder; anything else goes to
        // Picasso, whose error callback shows the placeholder.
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

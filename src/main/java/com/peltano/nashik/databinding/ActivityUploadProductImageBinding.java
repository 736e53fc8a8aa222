/*
 * Binds the product image upload layout, collecting ten child views of a LinearLayout root into
 * public final fields. The two inflate overloads load the layout and pass it to bind. bind checks
 * each view in field order and builds the instance only when all ten are present. The fields are
 * an AutoCompleteTextView, three Buttons, a checkbox, two ImageViews, two LinearLayout containers
 * and a TextView. The binding only holds these views; it sets no listeners or content.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Binding class for R.layout.activity_upload_product_image.
 */
public final class ActivityUploadProductImageBinding implements ViewBinding {
    /**
     * The outer LinearLayout. It is distinct from the two LinearLayout fields, which are children
     * found by ID inside it.
     */
    private final LinearLayout rootView;

    /**
     * @attrName android:id
     */
    public final AutoCompleteTextView atvProduct;

    /**
     * @attrName android:id
     */
    public final Button btnBrowsImage;

    /**
     * @attrName android:id
     */
    public final Button btnDelete;

    /**
     * @attrName android:id
     */
    public final Button btnSubmit;

    /**
     * @attrName android:id
     */
    public final AppCompatCheckBox chkNewProduct;

    /**
     * @attrName android:id
     */
    public final ImageView imgProductNew;

    /**
     * @attrName android:id
     */
    public final ImageView imgProductOld;

    /**
     * @attrName android:id
     */
    public final LinearLayout linearNewImage;

    /**
     * @attrName android:id
     */
    public final LinearLayout linearOldImage;

    /**
     * @attrName android:id
     */
    public final TextView txtImageName;

    /**
     * Private, so instances come only from bind, which passes every view only after checking that
     * it is non-null.
     */
    private ActivityUploadProductImageBinding(LinearLayout rootView,
            AutoCompleteTextView atvProduct, Button btnBrowsImage, Button btnDelete,
            Button btnSubmit, AppCompatCheckBox chkNewProduct, ImageView imgProductNew,
            ImageView imgProductOld, LinearLayout linearNewImage, LinearLayout linearOldImage,
            TextView txtImageName) {
        this.rootView = rootView;
        this.atvProduct = atvProduct;
        this.btnBrowsImage = btnBrowsImage;
        this.btnDelete = btnDelete;
        this.btnSubmit = btnSubmit;
        this.chkNewProduct = chkNewProduct;
        this.imgProductNew = imgProductNew;
        this.imgProductOld = imgProductOld;
        this.linearNewImage = linearNewImage;
        this.linearOldImage = linearOldImage;
        this.txtImageName = txtImageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadProductImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadProductImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent's type without adding the view yet.
        View root = inflater.inflate(R.layout.activity_upload_product_image, parent, false);
        // Attaching requires a non-null parent. The root is added after inflation so that bind
        // still gets the layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadProductImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and the first null breaks out with id set to that view's ID.
        // For example, if btnDelete is absent, id is R.id.btnDelete and the remaining seven views
        // are never searched.
        missingId: {
            id = R.id.atvProduct;
            AutoCompleteTextView atvProduct = (AutoCompleteTextView) rootView.findViewById(id);
            if (atvProduct == null) {
                break missingId;
            }

            id = R.id.btnBrowsImage;
            Button btnBrowsImage = (Button) rootView.findViewById(id);
            if (btnBrowsImage == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = (Button) rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = (Button) rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.chkNewProduct;
            AppCompatCheckBox chkNewProduct = (AppCompatCheckBox) rootView.findViewById(id);
            if (chkNewProduct == null) {
                break missingId;
            }

            id = R.id.imgProductNew;
            ImageView imgProductNew = (ImageView) rootView.findViewById(id);
            if (imgProductNew == null) {
                break missingId;
            }

            id = R.id.imgProductOld;
            ImageView imgProductOld = (ImageView) rootView.findViewById(id);
            if (imgProductOld == null) {
                break missingId;
            }

            // findViewById searches the whole subtree, so each container and each image is found
            // by its own ID regardless of how deeply it is nested.
            id = R.id.linearNewImage;
            LinearLayout linearNewImage = (LinearLayout) rootView.findViewById(id);
            if (linearNewImage == null) {
                break missingId;
            }

            id = R.id.linearOldImage;
            LinearLayout linearOldImage = (LinearLayout) rootView.findViewById(id);
            if (linearOldImage == null) {
                break missingId;
            }

            id = R.id.txtImageName;
            TextView txtImageName = (TextView) rootView.findViewById(id);
            if (txtImageName == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast requires a LinearLayout root.
            return new ActivityUploadProductImageBinding((LinearLayout) rootView, atvProduct,
                    btnBrowsImage, btnDelete, btnSubmit, chkNewProduct, imgProductNew, imgProductOld,
                    linearNewImage, linearOldImage, txtImageName);
        }
        // Runs only after a break. The resource name identifies which required view the inflated
        // tree lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

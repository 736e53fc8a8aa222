/*
 * Binds the spinner item layout: a LinearLayout root with one TextView, found by the ID txt_menu
 * and exposed as txtMenu. inflate feeds the new view to bind. bind throws a NullPointerException
 * naming the ID if the text view is missing.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Binding class for R.layout.custom_spinner.
 */
public final class CustomSpinnerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * @attrName android:id
     */
    public final TextView txtMenu;

    private CustomSpinnerBinding(LinearLayout rootView, TextView txtMenu) {
        this.rootView = rootView;
        this.txtMenu = txtMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater compute layout params for it. Attaching happens only
        // below, when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSpinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource is named txt_menu while the field is txtMenu; the lookup uses the
            // resource name.
            id = R.id.txt_menu;
            TextView txtMenu = (TextView) rootView.findViewById(id);
            if (txtMenu == null) {
                break missingId;
            }

            // Requires the bound view to be a LinearLayout; any other root throws
            // ClassCastException.
            return new CustomSpinnerBinding((LinearLayout) rootView, txtMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the drop-down item layout, whose root is itself a TextView, so text1 and getRoot return
 * the same view. bind does no ID lookup; it only checks that the view is non-null and casts it.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

import java.util.Objects;

/**
 * Binding class for R.layout.custom_drop_down.
 */
public final class CustomDropDownBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * @attrName android:id
     */
    public final TextView text1;

    private CustomDropDownBinding(TextView rootView, TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomDropDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomDropDownBinding bind(@NonNull View rootView) {
        // Fails fast with a message naming rootView, since no findViewById call follows that would
        // otherwise meet the null.
        Objects.requireNonNull(rootView, "rootView");
        // The root is the text view, so no lookup is needed. A root of any other type throws
        // ClassCastException here.
        TextView text1 = (TextView) rootView;

        return new CustomDropDownBinding((TextView) rootView, text1);
    }
}

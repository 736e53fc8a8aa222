/*
 * Binds the call dialog layout, a LinearLayout holding an ImageView, a TableRow and four
 * TextViews, to public final fields. inflate loads the layout and passes its root to bind. bind
 * looks up all six IDs in order and either builds the binding or throws a NullPointerException
 * naming the first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Binding class for R.layout.custom_call_dialog.
 */
public final class CustomCallDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * @attrName android:id
     */
    public final ImageView ivCall;

    /**
     * @attrName android:id
     */
    public final TextView textView17;

    /**
     * @attrName android:id
     */
    public final TextView textView18;

    /**
     * @attrName android:id
     */
    public final TableRow trCall;

    /**
     * @attrName android:id
     */
    public final TextView tvOk;

    /**
     * @attrName android:id
     */
    public final TextView txtMobileNo;

    /**
     * Private, so every instance comes from bind with all six views found.
     */
    private CustomCallDialogBinding(LinearLayout rootView, ImageView ivCall, TextView textView17,
            TextView textView18, TableRow trCall, TextView tvOk, TextView txtMobileNo) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.trCall = trCall;
        this.tvOk = tvOk;
        this.txtMobileNo = txtMobileNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomCallDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout root rather than the parent.
        // addView below attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_call_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomCallDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single error exit: any null lookup jumps past the return to
        // the code that reports id.
        missingId: {
            // The resource names iv_call, tr_call and tv_ok differ from the field names ivCall,
            // trCall and tvOk. The lookup follows the resource name, so the layout must define
            // those exact IDs.
            id = R.id.iv_call;
            ImageView ivCall = (ImageView) rootView.findViewById(id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = (TextView) rootView.findViewById(id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = (TextView) rootView.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.tr_call;
            TableRow trCall = (TableRow) rootView.findViewById(id);
            if (trCall == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = (TextView) rootView.findViewById(id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.txtMobileNo;
            TextView txtMobileNo = (TextView) rootView.findViewById(id);
            if (txtMobileNo == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout.
            return new CustomCallDialogBinding((LinearLayout) rootView, ivCall, textView17,
                    textView18, trCall, tvOk, txtMobileNo);
        }
        // For example, if tv_ok is absent, the message ends with the full resource name of
        // R.id.tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

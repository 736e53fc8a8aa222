/*
 * Binds the xml_salesman_profile layout to typed final fields: TextViews with IDs et_mobile_no,
 * et_name, et_username and textView1, plus a ScrollView, all under a LinearLayout root. inflate
 * builds the tree and delegates to bind. bind finds each ID anywhere below the root and creates
 * the binding only when all five exist.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as TextView despite the et prefix. Any TextView subclass, EditText included, passes
     * the cast in bind.
     */
    @NonNull
    public final TextView etMobileNo;

    @NonNull
    public final TextView etName;

    @NonNull
    public final TextView etUsername;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final TextView textView1;

    /**
     * Private, so every instance comes from a bind call that has already checked each view for
     * null.
     */
    private XmlSalesmanProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView etMobileNo,
            @NonNull TextView etName, @NonNull TextView etUsername, @NonNull ScrollView scrollView1,
            @NonNull TextView textView1) {
        this.rootView = rootView;
        this.etMobileNo = etMobileNo;
        this.etName = etName;
        this.etUsername = etUsername;
        this.scrollView1 = scrollView1;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlSalesmanProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static XmlSalesmanProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root for bind. The parent, if
        // given, only supplies layout parameters before the optional addView.
        View root = inflater.inflate(R.layout.xml_salesman_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlSalesmanProfileBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            // findViewById searches the whole subtree, so nesting, for example inside scrollView1,
            // does not affect these lookups.
            id = R.id.et_mobile_no;
            TextView etMobileNo = (TextView) rootView.findViewById(id);
            if (etMobileNo == null) {
                break missingId;
            }

            id = R.id.et_name;
            TextView etName = (TextView) rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_username;
            TextView etUsername = (TextView) rootView.findViewById(id);
            if (etUsername == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = (TextView) rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new XmlSalesmanProfileBinding((LinearLayout) rootView, etMobileNo, etName,
                    etUsername, scrollView1, textView1);
        }
        // For example, if et_mobile_no and et_name are found but et_username is not, id holds
        // et_username here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

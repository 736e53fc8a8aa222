/*
 * Declares the view handles of the expiry product list screen and the ways to obtain them. The
 * static inflate overloads build the tree from R.layout.activity_expiry_product_list and return
 * its binding, while bind wraps a tree that is already inflated. The overloads without a component
 * pass the default one from DataBindingUtil. A concrete subclass fills the final fields once
 * through the protected constructor, so they stay fixed for the binding's life.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;

public abstract class ActivityExpiryProductListBinding extends ViewDataBinding {
    @NonNull
    public final AutoCompleteTextView atvCustomer;
    @NonNull
    public final ProgressBar atvProgress;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final FrameLayout frameLayoutCustomer;
    @NonNull
    public final RecyclerView rvExpiryReport;
    @NonNull
    public final TextView tCount;
    @NonNull
    public final LinearLayout table;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvSrNo;

    /**
     * Subclasses must pass the views in exactly this parameter order, since the fields are
     * assigned only here. _localFieldCount goes to ViewDataBinding as the number of observed
     * fields.
     */
    protected ActivityExpiryProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AutoCompleteTextView atvCustomer, ProgressBar atvProgress, Button btnSearch,
                                       FrameLayout frameLayoutCustomer, RecyclerView rvExpiryReport, TextView tCount,
                                       LinearLayout table, TextView tvAmount, TextView tvMonth, TextView tvSrNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atvCustomer = atvCustomer;
        this.atvProgress = atvProgress;
        this.btnSearch = btnSearch;
        this.frameLayoutCustomer = frameLayoutCustomer;
        this.rvExpiryReport = rvExpiryReport;
        this.tCount = tCount;
        this.table = table;
        this.tvAmount = tvAmount;
        this.tvMonth = tvMonth;
        this.tvSrNo = tvSrNo;
    }
    @NonNull
    public static ActivityExpiryProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so both paths end in the
        // same inflateInternal call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpiryProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityExpiryProductListBinding>inflateInternal(inflater, R.layout.activity_expiry_product_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityExpiryProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityExpiryProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityExpiryProductListBinding>inflateInternal(inflater, R.layout.activity_expiry_product_list, null, false, component);
    }
    public static ActivityExpiryProductListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityExpiryProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from activity_expiry_product_list,
        // because the binding is looked up by that layout id.
        return (ActivityExpiryProductListBinding)bind(component, view, R.layout.activity_expiry_product_list);
    }
}

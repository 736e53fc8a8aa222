/*
 * Gives typed access to the order-product report row layout: two public view fields, the bound
 * CompanySalesProduct kept in mProduct, and static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource. Every bind overload ends in
 * ViewDataBinding.bind. Either way the caller gets a concrete instance whose setProduct fills the
 * row. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and pass it
 * to the overloads marked deprecated.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.model.CompanySalesProduct;

public abstract class ListItemCompanySalesOrderProductReportBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view a subclass maps out of the inflated layout, and
     * never reassigned.
     */
    @NonNull
    public final TableRow trOutstanding;

    @NonNull
    public final TextView tvOrderNo;

    /**
     * Holds the last value given to setProduct. It stays null until a product is set, and
     * getProduct returns it as is.
     */
    @Bindable
    protected CompanySalesProduct mProduct;

    protected ListItemCompanySalesOrderProductReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TableRow trOutstanding, TextView tvOrderNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trOutstanding = trOutstanding;
        this.tvOrderNo = tvOrderNo;
    }

    /**
     * Implementations store the product and schedule a rebind, so the row's text changes on the
     * next binding pass rather than inside this call.
     */
    public abstract void setProduct(@Nullable CompanySalesProduct product);

    @Nullable
    public CompanySalesProduct getProduct() {
        return mProduct;
    }

    @NonNull
    public static ListItemCompanySalesOrderProductReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemCompanySalesOrderProductReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated row is added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.peltano.nashik.R.layout.list_item_company_sales_order_product_report, root, attachToRoot, component);
    }


    public static ListItemCompanySalesOrderProductReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCompanySalesOrderProductReportBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No parent is passed, so the row carries no container layout parameters until something
        // adds it to one.
        return ViewDataBinding.inflateInternal(inflater, com.peltano.nashik.R.layout.list_item_company_sales_order_product_report, null, false, component);
    }

    public static ListItemCompanySalesOrderProductReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCompanySalesOrderProductReportBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from this same layout resource.
        return (ListItemCompanySalesOrderProductReportBinding) bind(component, view, com.peltano.nashik.R.layout.list_item_company_sales_order_product_report);
    }
}

/*
 * Gives typed access to the sales report row layout: two public view fields, the bound
 * CompanySales kept in mSales, and static factories. The inflate overloads send the same layout
 * resource to ViewDataBinding.inflateInternal. The bind overloads send it to ViewDataBinding.bind.
 * The caller then gives the returned instance a CompanySales through setSales. The overloads
 * without a component fetch the default component and delegate to those marked deprecated.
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

import com.peltano.nashik.model.CompanySales;

public abstract class ListItemCompanySalesReportBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view a subclass maps, and never reassigned.
     */
    @NonNull
    public final TableRow trOutstanding;

    @NonNull
    public final TextView tvDate;

    /**
     * Last value passed to setSales. It is null until one is set, and getSales returns it as is.
     */
    @Bindable
    protected CompanySales mSales;

    protected ListItemCompanySalesReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TableRow trOutstanding, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trOutstanding = trOutstanding;
        this.tvDate = tvDate;
    }

    /**
     * Implementations keep the value and request a rebind, so the row text changes on a later
     * pass.
     */
    public abstract void setSales(@Nullable CompanySales sales);

    @Nullable
    public CompanySales getSales() {
        return mSales;
    }

    @NonNull
    public static ListItemCompanySalesReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemCompanySalesReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root only provides layout parameters unless attachToRoot is true, in which case the row
        // is also added to it.
        return ViewDataBinding.inflateInternal(inflater, com.peltano.nashik.R.layout.list_item_company_sales_report, root, attachToRoot, component);
    }


    public static ListItemCompanySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCompanySalesReportBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No parent, so no container layout parameters are applied at inflation.
        return ViewDataBinding.inflateInternal(inflater, com.peltano.nashik.R.layout.list_item_company_sales_report, null, false, component);
    }

    public static ListItemCompanySalesReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCompanySalesReportBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds only for a view inflated from this layout resource.
        return (ListItemCompanySalesReportBinding) bind(component, view, com.peltano.nashik.R.layout.list_item_company_sales_report);
    }
}

/*
 * Gives typed access to the party report row layout: two public view fields, the bound
 * CompanySalesParty kept in mSalesParty, and static factories. The inflate overloads pass the same
 * layout resource to ViewDataBinding.inflateInternal. The bind overloads pass it to
 * ViewDataBinding.bind. Callers then hand a party to setSalesParty on the returned instance. The
 * overloads that take no component fetch the default one and call their deprecated counterparts.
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

import com.peltano.nashik.model.CompanySalesParty;

public abstract class ListItemCompanySalesPartyReportBinding extends ViewDataBinding {

    /**
     * Set once by the constructor from the view a subclass maps, and never reassigned.
     */
    @NonNull
    public final TableRow trOutstanding;

    @NonNull
    public final TextView tvPartyName;

    /**
     * Last value given to setSalesParty. It is null until one is set, and getSalesParty returns it
     * as is.
     */
    @Bindable
    protected CompanySalesParty mSalesParty;

    protected ListItemCompanySalesPartyReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TableRow trOutstanding, TextView tvPartyName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trOutstanding = trOutstanding;
        this.tvPartyName = tvPartyName;
    }

    /**
     * Implementations store the party and request a rebind, so the row updates on a later pass and
     * not inside this call.
     */
    public abstract void setSalesParty(@Nullable CompanySalesParty salesParty);

    @Nullable
    public CompanySalesParty getSalesParty() {
        return mSalesParty;
    }

    @NonNull
    public static ListItemCompanySalesPartyReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemCompanySalesPartyReportBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false the root only lends layout parameters. With true the row is also
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, com.peltano.nashik.R.layout.list_item_company_sales_party_report, root, attachToRoot, component);
    }


    public static ListItemCompanySalesPartyReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCompanySalesPartyReportBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent, so no container layout parameters are applied.
        return ViewDataBinding.inflateInternal(inflater, com.peltano.nashik.R.layout.list_item_company_sales_party_report, null, false, component);
    }

    public static ListItemCompanySalesPartyReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemCompanySalesPartyReportBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view came from this layout resource.
        return (ListItemCompanySalesPartyReportBinding) bind(component, view, com.peltano.nashik.R.layout.list_item_company_sales_party_report);
    }
}

/*
 * Declares the data-binding type for the list_item_innerpurchase_report layout: three year text
 * views and a LinearLayout exposed as fields, plus one bindable Month variable. The static inflate
 * and bind methods hand the work to ViewDataBinding, which returns the concrete binding for the
 * layout. The overloads without a component argument fill in DataBindingUtil's default component.
 * Setting the Month is left abstract, so the subclass decides what a new value triggers.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Month;

public abstract class ListItemInnerpurchaseReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentYear;

  @NonNull
  public final TextView lastYear;

  @NonNull
  public final TextView lasttolastYear;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Holds the last Month given to setCustPurReports; getCustPurReports returns it as is, and it
   * stays null until a value is set.
   */
  @Bindable
  protected Month mCustPurReports;

  protected ListItemInnerpurchaseReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentYear, TextView lastYear, TextView lasttolastYear,
      LinearLayout llMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentYear = currentYear;
    this.lastYear = lastYear;
    this.lasttolastYear = lasttolastYear;
    this.llMain = llMain;
  }

  public abstract void setCustPurReports(@Nullable Month custPurReports);

  @Nullable
  public Month getCustPurReports() {
    return mCustPurReports;
  }

  @NonNull
  public static ListItemInnerpurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInnerpurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below with the layout id fixed, so this type
    // can only be produced for that one layout.
    return ViewDataBinding.<ListItemInnerpurchaseReportBinding>inflateInternal(inflater, R.layout.list_item_innerpurchase_report, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInnerpurchaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInnerpurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemInnerpurchaseReportBinding>inflateInternal(inflater, R.layout.list_item_innerpurchase_report, null, false, component);
  }

  public static ListItemInnerpurchaseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInnerpurchaseReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (ListItemInnerpurchaseReportBinding)bind(component, view, R.layout.list_item_innerpurchase_report);
  }
}

/*
 * Unlike the plain view holders beside it, this abstract type extends the data-binding
 * ViewDataBinding, holding twenty view fields of activity_customer_purchase_report. Every inflate
 * and bind method funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones let callers pass their own
 * component.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;

public abstract class ActivityCustomerPurchaseReportBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvCustomerPurchaseReport;

  @NonNull
  public final ProgressBar atvProgress;

  @NonNull
  public final Button btnSearch;

  /**
   * Typed as ImageView, unlike btnSearch which is a Button, so only View-level click handling
   * applies to it.
   */
  @NonNull
  public final ImageView btnSearchCustomer;

  @NonNull
  public final TextView currentyearlbl;

  @NonNull
  public final LinearLayout custSearchfeild;

  @NonNull
  public final FrameLayout frameLayoutCustomerReport;

  @NonNull
  public final FrameLayout frameLayoutMonthSelection;

  @NonNull
  public final FrameLayout frameLayoutReportSelection;

  @NonNull
  public final FrameLayout frameLayoutYearSelection;

  @NonNull
  public final TextView lasttoyearlbl;

  @NonNull
  public final TextView lastyearlbl;

  @NonNull
  public final RadioButton radioNinjas;

  @NonNull
  public final RadioButton radioPirates;

  @NonNull
  public final RecyclerView rvCustPurReport;

  @NonNull
  public final Spinner spSelectYear;

  @NonNull
  public final Spinner spSelectionMonth;

  @NonNull
  public final ProgressBar spmProgress;

  @NonNull
  public final ProgressBar spyProgress;

  @NonNull
  public final LinearLayout table;

  /**
   * Protected, so only subclasses create instances. _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observable local fields from it. Nothing here checks the views for
   * null; each argument is stored as given.
   */
  protected ActivityCustomerPurchaseReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvCustomerPurchaseReport, ProgressBar atvProgress,
      Button btnSearch, ImageView btnSearchCustomer, TextView currentyearlbl,
      LinearLayout custSearchfeild, FrameLayout frameLayoutCustomerReport,
      FrameLayout frameLayoutMonthSelection, FrameLayout frameLayoutReportSelection,
      FrameLayout frameLayoutYearSelection, TextView lasttoyearlbl, TextView lastyearlbl,
      RadioButton radioNinjas, RadioButton radioPirates, RecyclerView rvCustPurReport,
      Spinner spSelectYear, Spinner spSelectionMonth, ProgressBar spmProgress,
      ProgressBar spyProgress, LinearLayout table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCustomerPurchaseReport = atvCustomerPurchaseReport;
    this.atvProgress = atvProgress;
    this.btnSearch = btnSearch;
    this.btnSearchCustomer = btnSearchCustomer;
    this.currentyearlbl = currentyearlbl;
    this.custSearchfeild = custSearchfeild;
    this.frameLayoutCustomerReport = frameLayoutCustomerReport;
    this.frameLayoutMonthSelection = frameLayoutMonthSelection;
    this.frameLayoutReportSelection = frameLayoutReportSelection;
    this.frameLayoutYearSelection = frameLayoutYearSelection;
    this.lasttoyearlbl = lasttoyearlbl;
    this.lastyearlbl = lastyearlbl;
    this.radioNinjas = radioNinjas;
    this.radioPirates = radioPirates;
    this.rvCustPurReport = rvCustPurReport;
    this.spSelectYear = spSelectYear;
    this.spSelectionMonth = spSelectionMonth;
    this.spmProgress = spmProgress;
    this.spyProgress = spyProgress;
    this.table = table;
  }

  @NonNull
  public static ActivityCustomerPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout with the same parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type, so no cast is needed. The layout
    // id passed here must match the one used in bind below.
    return ViewDataBinding.<ActivityCustomerPurchaseReportBinding>inflateInternal(inflater, R.layout.activity_customer_purchase_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerPurchaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout as the four-argument form, but with a null parent, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityCustomerPurchaseReportBinding>inflateInternal(inflater, R.layout.activity_customer_purchase_report, null, false, component);
  }

  @NonNull
  public static ActivityCustomerPurchaseReportBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating one. The view should come from this layout,
    // since bind passes the matching layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerPurchaseReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding, hence the cast to this type.
    return (ActivityCustomerPurchaseReportBinding)bind(component, view, R.layout.activity_customer_purchase_report);
  }
}

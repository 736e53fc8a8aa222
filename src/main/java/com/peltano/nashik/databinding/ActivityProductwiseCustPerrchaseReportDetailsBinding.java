/*
 * Declares typed view fields for R.layout.activity_productwise_cust_perrchase_report_details under
 * the data binding library. The protected constructor only stores views that a subclass has
 * already resolved. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with that layout id. The overloads without a component argument fill it
 * in with DataBindingUtil.getDefaultComponent().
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so callers hold this type while a subclass supplies the mapping and rebinding logic.
 */
public abstract class ActivityProductwiseCustPerrchaseReportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvCustomerPurchaseReport;

  @NonNull
  public final ProgressBar atvProgress;

  @NonNull
  public final Button btnGonenew;

  @NonNull
  public final ImageView btnSearchCustomer;

  @NonNull
  public final ImageView clearListbtn;

  @NonNull
  public final TextView currentyearlbl;

  @NonNull
  public final LinearLayout custSearchfeild;

  @NonNull
  public final AutoCompleteTextView etProductName;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final TextInputEditText etfromdate;

  @NonNull
  public final TextInputLayout feildselectdate;

  @NonNull
  public final TextInputLayout feildtoDate;

  @NonNull
  public final FrameLayout frameLayoutCustomerReport;

  @NonNull
  public final FrameLayout frameLayoutReportSelection;

  @NonNull
  public final TextView lastyearlbl;

  @NonNull
  public final ListView listSqlite;

  @NonNull
  public final RecyclerView rvProductwiseCustPurReport;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final LinearLayout table;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
   * already resolved from the subclass, so nothing here looks them up or checks them.
   */
  protected ActivityProductwiseCustPerrchaseReportDetailsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AutoCompleteTextView atvCustomerPurchaseReport,
      ProgressBar atvProgress, Button btnGonenew, ImageView btnSearchCustomer,
      ImageView clearListbtn, TextView currentyearlbl, LinearLayout custSearchfeild,
      AutoCompleteTextView etProductName, TextInputEditText etToDate,
      TextInputEditText etfromdate, TextInputLayout feildselectdate, TextInputLayout feildtoDate,
      FrameLayout frameLayoutCustomerReport, FrameLayout frameLayoutReportSelection,
      TextView lastyearlbl, ListView listSqlite, RecyclerView rvProductwiseCustPurReport,
      Spinner spBranch, LinearLayout table) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCustomerPurchaseReport = atvCustomerPurchaseReport;
    this.atvProgress = atvProgress;
    this.btnGonenew = btnGonenew;
    this.btnSearchCustomer = btnSearchCustomer;
    this.clearListbtn = clearListbtn;
    this.currentyearlbl = currentyearlbl;
    this.custSearchfeild = custSearchfeild;
    this.etProductName = etProductName;
    this.etToDate = etToDate;
    this.etfromdate = etfromdate;
    this.feildselectdate = feildselectdate;
    this.feildtoDate = feildtoDate;
    this.frameLayoutCustomerReport = frameLayoutCustomerReport;
    this.frameLayoutReportSelection = frameLayoutReportSelection;
    this.lastyearlbl = lastyearlbl;
    this.listSqlite = listSqlite;
    this.rvProductwiseCustPurReport = rvProductwiseCustPurReport;
    this.spBranch = spBranch;
    this.table = table;
  }

  /**
   * root and attachToRoot are passed through unchanged, so with attachToRoot true the library adds
   * the inflated view to root.
   */
  @NonNull
  public static ActivityProductwiseCustPerrchaseReportDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityProductwiseCustPerrchaseReportDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The type argument on inflateInternal lets the library's result come back as this binding
    // type without a cast here.
    return ViewDataBinding.<ActivityProductwiseCustPerrchaseReportDetailsBinding>inflateInternal(inflater, R.layout.activity_productwise_cust_perrchase_report_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductwiseCustPerrchaseReportDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityProductwiseCustPerrchaseReportDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null and attach is false, so the inflated view comes back detached and the caller
    // places it.
    return ViewDataBinding.<ActivityProductwiseCustPerrchaseReportDetailsBinding>inflateInternal(inflater, R.layout.activity_productwise_cust_perrchase_report_details, null, false, component);
  }

  @NonNull
  public static ActivityProductwiseCustPerrchaseReportDetailsBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout. The default component fills the
    // component argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static ActivityProductwiseCustPerrchaseReportDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup is cast to this type, so the view must have been inflated
    // from this same layout.
    return (ActivityProductwiseCustPerrchaseReportDetailsBinding) bind(component, view, R.layout.activity_productwise_cust_perrchase_report_details);
  }
}

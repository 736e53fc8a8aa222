package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;

/**
 * Data-binding base for activity_act_company_salesman_wise_details. It exposes seven required
 * views; ActivityActCompanySalesmanWiseDetailsBindingImpl supplies them from the mapped bindings
 * array.
 */
public abstract class ActivityActCompanySalesmanWiseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvCompanyAjaxArea;

  @NonNull
  public final ProgressBar atvProgress;

  @NonNull
  public final AutoCompleteTextView atvSalesmanName;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSearchArea;

  @NonNull
  public final FrameLayout frameLayoutCustomer;

  @NonNull
  public final RecyclerView rvSalesmanWiseDetailsReport;

  /**
   * _localFieldCount is the number of observable fields this binding tracks. The Impl passes 0.
   */
  protected ActivityActCompanySalesmanWiseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvCompanyAjaxArea, ProgressBar atvProgress,
      AutoCompleteTextView atvSalesmanName, Button btnSearch, Button btnSearchArea,
      FrameLayout frameLayoutCustomer, RecyclerView rvSalesmanWiseDetailsReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCompanyAjaxArea = atvCompanyAjaxArea;
    this.atvProgress = atvProgress;
    this.atvSalesmanName = atvSalesmanName;
    this.btnSearch = btnSearch;
    this.btnSearchArea = btnSearchArea;
    this.frameLayoutCustomer = frameLayoutCustomer;
    this.rvSalesmanWiseDetailsReport = rvSalesmanWiseDetailsReport;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot needs a non-null root to attach to.
   */
  @NonNull
  public static ActivityActCompanySalesmanWiseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit component. It is kept for callers that supply one, but it is deprecated.
   */
  @NonNull
  @Deprecated
  public static ActivityActCompanySalesmanWiseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActCompanySalesmanWiseDetailsBinding>inflateInternal(inflater, R.layout.activity_act_company_salesman_wise_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActCompanySalesmanWiseDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActCompanySalesmanWiseDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityActCompanySalesmanWiseDetailsBinding>inflateInternal(inflater, R.layout.activity_act_company_salesman_wise_details, null, false, component);
  }

  @NonNull
  public static ActivityActCompanySalesmanWiseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActCompanySalesmanWiseDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binder which binding class to build for view.
    return (ActivityActCompanySalesmanWiseDetailsBinding)bind(component, view, R.layout.activity_act_company_salesman_wise_details);
  }
}

/*
 * Declares the typed handle for the amount details report layout under the data binding library.
 * It has nine view fields: a HorizontalScrollView, a RecyclerView, two TableRows and five
 * TextViews. Instances are never built here. inflateInternal and the inherited bind ask the
 * library for the binding of this layout ID, and a subclass such as AmountDetailsReportBindingImpl
 * fills the fields. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;

public abstract class AmountDetailsReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView EDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final RecyclerView rvCustPurReport;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRownew;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtNoMatch;

  @NonNull
  public final TextView txtTotalOutstanding;

  @NonNull
  public final TextView txtTotalQty;

  /**
   * Protected, so only a subclass can supply the views. _localFieldCount tells ViewDataBinding how
   * many observable fields to track, and the implementation in this package passes 0.
   */
  protected AmountDetailsReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView EDate, HorizontalScrollView horizontalScrollView1, RecyclerView rvCustPurReport,
      TableRow tableRow1, TableRow tableRownew, TextView textView1, TextView txtNoMatch,
      TextView txtTotalOutstanding, TextView txtTotalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EDate = EDate;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.rvCustPurReport = rvCustPurReport;
    this.tableRow1 = tableRow1;
    this.tableRownew = tableRownew;
    this.textView1 = textView1;
    this.txtNoMatch = txtNoMatch;
    this.txtTotalOutstanding = txtTotalOutstanding;
    this.txtTotalQty = txtTotalQty;
  }

  @NonNull
  public static AmountDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AmountDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.amount_details_report and returns its binding. root and
    // attachToRoot behave as in LayoutInflater.inflate, so attachToRoot true needs a non-null
    // root.
    return ViewDataBinding.<AmountDetailsReportBinding>inflateInternal(inflater, R.layout.amount_details_report, root, attachToRoot, component);
  }

  @NonNull
  public static AmountDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root keeps no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AmountDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, which leaves the new view detached.
    return ViewDataBinding.<AmountDetailsReportBinding>inflateInternal(inflater, R.layout.amount_details_report, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static AmountDetailsReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AmountDetailsReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind builds the binding for this layout ID. Its return type is
    // ViewDataBinding, hence the cast.
    return (AmountDetailsReportBinding)bind(component, view, R.layout.amount_details_report);
  }
}

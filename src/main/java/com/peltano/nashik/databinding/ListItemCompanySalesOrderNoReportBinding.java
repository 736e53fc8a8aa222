/*
 * Declares the handle for one order row of a sales report: three text views for order number,
 * quantity and amount, plus the CompanySalesOrderNo they come from. Callers inflate or bind the
 * row, then call setOrderNo. The subclass stores the order and rewrites the three texts on its
 * next binding pass. Factories without a component argument forward the default component to
 * deprecated overloads naming R.layout.list_item_company_sales_order_no_report, and that id picks
 * the concrete subclass.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.CompanySalesOrderNo;

/**
 * Data-binding base for list_item_company_sales_order_no_report, one order of a customer in the
 * festival sales report: order number (tapped to open its products), quantity and amount.
 */
public abstract class ListItemCompanySalesOrderNoReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvQty;

  /**
   * Set only through setOrderNo and read by getOrderNo; it is null until the first call.
   */
  @Bindable
  protected CompanySalesOrderNo mOrderNo;

  protected ListItemCompanySalesOrderNoReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAmount, TextView tvOrderNo, TextView tvQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvQty = tvQty;
  }

  /**
   * The texts follow on the next binding pass, not during this call.
   */
  public abstract void setOrderNo(@Nullable CompanySalesOrderNo orderNo);

  @Nullable
  public CompanySalesOrderNo getOrderNo() {
    return mOrderNo;
  }

  @NonNull
  public static ListItemCompanySalesOrderNoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and the row is added to it only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanySalesOrderNoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCompanySalesOrderNoReportBinding>inflateInternal(inflater, R.layout.list_item_company_sales_order_no_report, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCompanySalesOrderNoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanySalesOrderNoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root's layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<ListItemCompanySalesOrderNoReportBinding>inflateInternal(inflater, R.layout.list_item_company_sales_order_no_report, null, false, component);
  }

  @NonNull
  public static ListItemCompanySalesOrderNoReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanySalesOrderNoReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated
    // list_item_company_sales_order_no_report.
    return (ListItemCompanySalesOrderNoReportBinding)bind(component, view, R.layout.list_item_company_sales_order_no_report);
  }
}

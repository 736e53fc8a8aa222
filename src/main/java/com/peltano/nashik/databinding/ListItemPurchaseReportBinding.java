/*
 * Declares the abstract data binding for the purchase report row. It holds final references to the
 * llMain container and four text views, currentyrs, lastyrs, lasttolastyr and tvcustMonth, each
 * set once by the constructor. It has no bindable variable, so callers write to these views
 * directly. The static inflate and bind factories all resolve the list_item_purchase_report layout
 * through the library, with the default binding component unless one is passed.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public abstract class ListItemPurchaseReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentyrs;

  @NonNull
  public final TextView lasttolastyr;

  @NonNull
  public final TextView lastyrs;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvcustMonth;

  /**
   * Stores each supplied view once. The fields are final, so they cannot be swapped later.
   */
  protected ListItemPurchaseReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currentyrs, TextView lasttolastyr, TextView lastyrs,
      LinearLayout llMain, TextView tvcustMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentyrs = currentyrs;
    this.lasttolastyr = lasttolastyr;
    this.lastyrs = lastyrs;
    this.llMain = llMain;
    this.tvcustMonth = tvcustMonth;
  }

  /**
   * attachToRoot false leaves the row unattached, and root only supplies layout parameters.
   */
  @NonNull
  public static ListItemPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseReportBinding>inflateInternal(inflater, R.layout.list_item_purchase_report, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPurchaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseReportBinding>inflateInternal(inflater, R.layout.list_item_purchase_report, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_purchase_report, using the default binding
   * component.
   */
  public static ListItemPurchaseReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPurchaseReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPurchaseReportBinding)bind(component, view, R.layout.list_item_purchase_report);
  }
}

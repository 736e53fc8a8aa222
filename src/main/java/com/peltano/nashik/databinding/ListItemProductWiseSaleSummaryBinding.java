/*
 * Declares the abstract binding for the product-wise sale summary row. It holds the row's
 * TableRow, the company name view and the CompProductSaleSummary being shown. Its static inflate
 * and bind factories all end in the library's inflateInternal or bind with the
 * list_item_product_wise_sale_summary layout id. Subclasses implement setCompProdSaleSummary to
 * store the summary and schedule a rebind.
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

import com.peltano.nashik.R;
import com.peltano.nashik.model.CompProductSaleSummary;

public abstract class ListItemProductWiseSaleSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Set only through the subclass setter, and null until a summary is given;
   * getCompProdSaleSummary returns it as is.
   */
  @Bindable
  protected CompProductSaleSummary mCompProdSaleSummary;

  protected ListItemProductWiseSaleSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow trOutstanding, TextView tvCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trOutstanding = trOutstanding;
    this.tvCompanyName = tvCompanyName;
  }

  public abstract void setCompProdSaleSummary(@Nullable CompProductSaleSummary compProdSaleSummary);

  @Nullable
  public CompProductSaleSummary getCompProdSaleSummary() {
    return mCompProdSaleSummary;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the row is not added to it.
   */
  @NonNull
  public static ListItemProductWiseSaleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemProductWiseSaleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProductWiseSaleSummaryBinding>inflateInternal(inflater, R.layout.list_item_product_wise_sale_summary, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the row comes back detached and without a container's layout parameters.
   */
  @NonNull
  public static ListItemProductWiseSaleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemProductWiseSaleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemProductWiseSaleSummaryBinding>inflateInternal(inflater, R.layout.list_item_product_wise_sale_summary, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_product_wise_sale_summary, using the default
   * binding component.
   */
  public static ListItemProductWiseSaleSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProductWiseSaleSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemProductWiseSaleSummaryBinding)bind(component, view, R.layout.list_item_product_wise_sale_summary);
  }
}

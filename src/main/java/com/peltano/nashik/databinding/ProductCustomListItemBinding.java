/*
 * Declares the data-binding holder for a list item and exposes five descendant views, four
 * TextViews and a LinearLayout, as final fields set by the constructor. Instances come from the
 * static inflate and bind methods, which pass the layout id and a binding component to
 * ViewDataBinding. The subclass below does the actual view lookup. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(), while the overloads that take one are marked
 * deprecated.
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

public abstract class ProductCustomListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView custAddress;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvTotalInv;

  /**
   * Protected, so only a subclass calls it. _localFieldCount tells the base class how many
   * observable fields to track, and the view arguments are stored exactly as given.
   */
  protected ProductCustomListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView custAddress, LinearLayout llMain, TextView tvAmt, TextView tvCustName,
      TextView tvTotalInv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.custAddress = custAddress;
    this.llMain = llMain;
    this.tvAmt = tvAmt;
    this.tvCustName = tvCustName;
    this.tvTotalInv = tvTotalInv;
  }

  @NonNull
  public static ProductCustomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCustomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build; inflateInternal's generic return
    // types the result as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_custom_list_item, parent, attachToParent, component);
  }

  @NonNull
  public static ProductCustomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductCustomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.product_custom_list_item, null, false, component);
  }

  public static ProductCustomListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductCustomListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id. The cast assumes the view was
    // inflated from product_custom_list_item.
    return (ProductCustomListItemBinding)bind(component, view, R.layout.product_custom_list_item);
  }
}

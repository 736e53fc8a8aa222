/*
 * Declares the view fields and the single layout variable, a ProductWiseSale, for the
 * list_item_product_wise_sale data-binding layout, plus factory methods that inflate or bind that
 * layout. The variable lives in mProductWiseSale. Setting it is left to a subclass through the
 * abstract setter, while getProductWiseSale returns whatever is currently stored. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.peltano.nashik.model.ProductWiseSale;

public abstract class ListItemProductWiseSaleBinding extends ViewDataBinding {
  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvBalanceStock;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSrNo;

  @Bindable
  protected ProductWiseSale mProductWiseSale;

  protected ListItemProductWiseSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow trOutstanding, TextView tvBalanceStock, TextView tvProductName,
      TextView tvRate, TextView tvSrNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trOutstanding = trOutstanding;
    this.tvBalanceStock = tvBalanceStock;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvSrNo = tvSrNo;
  }

  /**
   * Left abstract so the concrete binding decides how the value is stored and applied; null is
   * accepted.
   */
  public abstract void setProductWiseSale(@Nullable ProductWiseSale productWiseSale);

  @Nullable
  public ProductWiseSale getProductWiseSale() {
    // Returns null before any value has been stored.
    return mProductWiseSale;
  }

  @NonNull
  public static ListItemProductWiseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductWiseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type; with
    // attachToParent true, the row is added to parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_product_wise_sale, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemProductWiseSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductWiseSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_product_wise_sale, null, false, component);
  }

  public static ListItemProductWiseSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProductWiseSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_product_wise_sale.
    return (ListItemProductWiseSaleBinding)bind(component, view, R.layout.list_item_product_wise_sale);
  }
}

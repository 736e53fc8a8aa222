/*
 * Declares the abstract data binding for the purchase amount details row. It holds twelve public
 * view references, llMain and eleven text views, each set once by the constructor. It has no
 * bindable variable, so callers fill the views directly. The static inflate and bind factories
 * resolve the list_item_purchase_amount_details layout through the library, with the default
 * binding component unless one is passed.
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

public abstract class ListItemPurchaseAmountDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFreeqty;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvbillNo;

  @NonNull
  public final TextView tvcd;

  @NonNull
  public final TextView tvgst;

  @NonNull
  public final TextView tvrate;

  @NonNull
  public final TextView tvschper;

  /**
   * Stores each supplied view once. The fields are final, so the set of views cannot change after
   * construction.
   */
  protected ListItemPurchaseAmountDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llMain, TextView tvDate, TextView tvFreeqty,
      TextView tvQty, TextView tvSrNo, TextView tvTotalAmount, TextView tvamount, TextView tvbillNo,
      TextView tvcd, TextView tvgst, TextView tvrate, TextView tvschper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvDate = tvDate;
    this.tvFreeqty = tvFreeqty;
    this.tvQty = tvQty;
    this.tvSrNo = tvSrNo;
    this.tvTotalAmount = tvTotalAmount;
    this.tvamount = tvamount;
    this.tvbillNo = tvbillNo;
    this.tvcd = tvcd;
    this.tvgst = tvgst;
    this.tvrate = tvrate;
    this.tvschper = tvschper;
  }

  /**
   * With attachToRoot false the row is not added to root, which only supplies layout parameters.
   */
  @NonNull
  public static ListItemPurchaseAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseAmountDetailsBinding>inflateInternal(inflater, R.layout.list_item_purchase_amount_details, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the row comes back detached.
   */
  @NonNull
  public static ListItemPurchaseAmountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPurchaseAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemPurchaseAmountDetailsBinding>inflateInternal(inflater, R.layout.list_item_purchase_amount_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_purchase_amount_details, using the default
   * binding component.
   */
  public static ListItemPurchaseAmountDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPurchaseAmountDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListItemPurchaseAmountDetailsBinding)bind(component, view, R.layout.list_item_purchase_amount_details);
  }
}

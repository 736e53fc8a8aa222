/*
 * Declares the data-binding form of the non-moving-item row: fourteen public view references plus
 * one bindable variable of type NonMovingItem. The setter is abstract, so storing the item and
 * refreshing the views is left to a subclass. The getter only reads the protected field. Every
 * static inflate and bind overload routes to ViewDataBinding with the layout
 * list_item_non_moving_item. The overloads without a component argument use DataBindingUtil's
 * default component.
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
import com.peltano.nashik.model.NonMovingItem;

public abstract class ListItemNonMovingItemBinding extends ViewDataBinding {
  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatchNo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvInvoiceNo;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSrNo;

  @Bindable
  protected NonMovingItem mNonMovingItem;

  /**
   * Only stores the views it receives; none are looked up here, and _localFieldCount is passed
   * straight to the base class.
   */
  protected ListItemNonMovingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableRow trOutstanding, TextView tvAmount, TextView tvBatchNo, TextView tvCompanyName,
      TextView tvDays, TextView tvExpDate, TextView tvInvoiceDate, TextView tvInvoiceNo,
      TextView tvMrp, TextView tvPacking, TextView tvProductName, TextView tvQty, TextView tvRate,
      TextView tvSrNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trOutstanding = trOutstanding;
    this.tvAmount = tvAmount;
    this.tvBatchNo = tvBatchNo;
    this.tvCompanyName = tvCompanyName;
    this.tvDays = tvDays;
    this.tvExpDate = tvExpDate;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvMrp = tvMrp;
    this.tvPacking = tvPacking;
    this.tvProductName = tvProductName;
    this.tvQty = tvQty;
    this.tvRate = tvRate;
    this.tvSrNo = tvSrNo;
  }

  public abstract void setNonMovingItem(@Nullable NonMovingItem NonMovingItem);

  @Nullable
  public NonMovingItem getNonMovingItem() {
    // Returns the reference currently in the field without copying it, so null before any item has
    // been set.
    return mNonMovingItem;
  }

  @NonNull
  public static ListItemNonMovingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNonMovingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to the new root, attaching
    // it to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemNonMovingItemBinding>inflateInternal(inflater, R.layout.list_item_non_moving_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNonMovingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNonMovingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean no attachment and no parent-specific LayoutParams.
    return ViewDataBinding.<ListItemNonMovingItemBinding>inflateInternal(inflater, R.layout.list_item_non_moving_item, null, false, component);
  }

  public static ListItemNonMovingItemBinding bind(@NonNull View view) {
    // For a view already inflated from list_item_non_moving_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNonMovingItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind yields a ViewDataBinding for this layout id; the cast narrows it to this type.
    return (ListItemNonMovingItemBinding)bind(component, view, R.layout.list_item_non_moving_item);
  }
}

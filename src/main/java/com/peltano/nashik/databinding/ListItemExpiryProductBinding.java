/*
 * Declares the data-binding contract for the list_item_expiry_product row: four view fields and
 * one bindable ExpiryProduct variable. Both the inflate and the bind factories go through
 * ViewDataBinding with R.layout.list_item_expiry_product, and the library returns a concrete
 * subclass that implements the abstract setter. The overloads that take no component use
 * DataBindingUtil's default component. Callers set the model through setExpiryProductCount and
 * read it back through getExpiryProductCount.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.ExpiryProduct;

public abstract class ListItemExpiryProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSrNo;

  /**
   * The model whose month, count and amount the row shows. It is written only by the subclass's
   * setter, and a null value is allowed.
   */
  @Bindable
  protected ExpiryProduct mExpiryProductCount;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected ListItemExpiryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, TextView tvAmount, TextView tvCount, TextView tvMonth, TextView tvSrNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvMonth = tvMonth;
    this.tvSrNo = tvSrNo;
  }

  /**
   * The implementation stores the value, marks the binding dirty and schedules a rebind, so the
   * views change on the next binding pass and not at once.
   */
  public abstract void setExpiryProductCount(@Nullable ExpiryProduct expiryProductCount);

  @Nullable
  public ExpiryProduct getExpiryProductCount() {
    return mExpiryProductCount;
  }

  @NonNull
  public static ListItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers do not pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and wraps it in its binding class; attachToRoot behaves
    // as it does for LayoutInflater.
    return ViewDataBinding.<ListItemExpiryProductBinding>inflateInternal(inflater, R.layout.list_item_expiry_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemExpiryProductBinding>inflateInternal(inflater, R.layout.list_item_expiry_product, null, false, component);
  }

  @NonNull
  public static ListItemExpiryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpiryProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_expiry_product; the layout ID is
    // passed so that the library can choose the matching binding class.
    return (ListItemExpiryProductBinding)bind(component, view, R.layout.list_item_expiry_product);
  }
}

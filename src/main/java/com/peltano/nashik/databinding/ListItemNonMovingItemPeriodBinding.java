/*
 * Declares the view handles and the bindable NonMovingItemsPeriod variable for the
 * list_item_non_moving_item_period layout, plus static factories that inflate or bind it.
 * Subclasses receive the five views through the constructor and must implement
 * setNonMovingItemPeriod to store the value and schedule a rebind. The overloads without a
 * component pass DataBindingUtil's default component to the component-taking versions. Those
 * versions call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.NonMovingItemsPeriod;

public abstract class ListItemNonMovingItemPeriodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llViewDetails;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvProducts;

  /**
   * This field is written by the subclass setter and returned unchanged by getNonMovingItemPeriod.
   * It may be null.
   */
  @Bindable
  protected NonMovingItemsPeriod mNonMovingItemPeriod;

  protected ListItemNonMovingItemPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llViewDetails, TableRow trOutstanding, TextView tvAmt, TextView tvDays,
      TextView tvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llViewDetails = llViewDetails;
    this.trOutstanding = trOutstanding;
    this.tvAmt = tvAmt;
    this.tvDays = tvDays;
    this.tvProducts = tvProducts;
  }

  public abstract void setNonMovingItemPeriod(@Nullable NonMovingItemsPeriod nonMovingItemPeriod);

  @Nullable
  public NonMovingItemsPeriod getNonMovingItemPeriod() {
    return mNonMovingItemPeriod;
  }

  @NonNull
  public static ListItemNonMovingItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNonMovingItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemNonMovingItemPeriodBinding>inflateInternal(inflater, R.layout.list_item_non_moving_item_period, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNonMovingItemPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNonMovingItemPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and left detached, so the caller must add the root view
    // to a container itself.
    return ViewDataBinding.<ListItemNonMovingItemPeriodBinding>inflateInternal(inflater, R.layout.list_item_non_moving_item_period, null, false, component);
  }

  public static ListItemNonMovingItemPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNonMovingItemPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a list_item_non_moving_item_period layout.
    return (ListItemNonMovingItemPeriodBinding)bind(component, view, R.layout.list_item_non_moving_item_period);
  }
}

/*
 * Declares the handle for one audited-asset row: four text views fixed at construction, plus the
 * AssetsData the row shows. Callers get an instance from an inflate or bind factory, then pass the
 * asset to setAsset, which the subclass implements and which schedules the texts to be rewritten.
 * Each factory without a component argument forwards the app's default component to a deprecated
 * overload. Those overloads name R.layout.list_item_audited_assets, and that layout id picks the
 * concrete subclass.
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
import com.peltano.nashik.roomdb.AssetsData;

/**
 * Data-binding base for list_item_audited_assets, one row of the audit screen. tvBalance has no
 * expression: AuditedAssetAdapter writes quantity minus audited into it.
 */
public abstract class ListItemAuditedAssetsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAudited;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Written only by the subclass's setAsset and read back by getAsset; it stays null until the
   * first call.
   */
  @Bindable
  protected AssetsData mAsset;

  protected ListItemAuditedAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAudited, TextView tvBalance, TextView tvItemName, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAudited = tvAudited;
    this.tvBalance = tvBalance;
    this.tvItemName = tvItemName;
    this.tvQuantity = tvQuantity;
  }

  /**
   * Stores the asset and marks the row dirty; the texts change on the next binding pass, not
   * during this call.
   */
  public abstract void setAsset(@Nullable AssetsData asset);

  @Nullable
  public AssetsData getAsset() {
    return mAsset;
  }

  @NonNull
  public static ListItemAuditedAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and it receives the row only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAuditedAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAuditedAssetsBinding>inflateInternal(inflater, R.layout.list_item_audited_assets, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAuditedAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAuditedAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not turned into LayoutParams.
    return ViewDataBinding.<ListItemAuditedAssetsBinding>inflateInternal(inflater, R.layout.list_item_audited_assets, null, false, component);
  }

  @NonNull
  public static ListItemAuditedAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAuditedAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_audited_assets for the cast to hold.
    return (ListItemAuditedAssetsBinding)bind(component, view, R.layout.list_item_audited_assets);
  }
}

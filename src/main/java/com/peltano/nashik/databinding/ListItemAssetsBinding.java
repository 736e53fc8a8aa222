/*
 * Typed access to the three text views of list_item_assets and to its one bindable variable, an
 * AssetsData. A caller inflates or wraps a row and then calls setAsset; the subclass stores the
 * asset in mAsset and schedules the texts to be rebound, and getAsset returns whatever was set
 * last.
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
 * Data-binding base for list_item_assets, one asset row of the asset list. The asset variable
 * fills the item name, category and quantity.
 */
public abstract class ListItemAssetsBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the views the runtime located.
   */
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Written only by the subclass in setAsset; null until then.
   */
  @Bindable
  protected AssetsData mAsset;

  protected ListItemAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategory, TextView tvItemName, TextView tvQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategory = tvCategory;
    this.tvItemName = tvItemName;
    this.tvQuantity = tvQuantity;
  }

  /**
   * Implemented in the subclass; a null asset is accepted.
   */
  public abstract void setAsset(@Nullable AssetsData asset);

  @Nullable
  public AssetsData getAsset() {
    return mAsset;
  }

  @NonNull
  public static ListItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false suits adapters: the row takes layout params from root without being added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAssetsBinding>inflateInternal(inflater, R.layout.list_item_assets, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAssetsBinding>inflateInternal(inflater, R.layout.list_item_assets, null, false, component);
  }

  @NonNull
  public static ListItemAssetsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_item_assets.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAssetsBinding)bind(component, view, R.layout.list_item_assets);
  }
}

/*
 * Typed access to the four views of list_item_assets_details and to an AssetsDetail variable. A
 * caller inflates or wraps a row and sets the asset through setAsset, which drives the item name
 * and the QR number; tvSrNo and tvStatus have no binding behind them, so callers set them
 * directly.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.AssetsDetail;

/**
 * Data-binding base for list_item_assets_details, one QR-coded piece of an asset. The adapters
 * write the serial number into tvSrNo and show or hide the audit icon tvStatus.
 */
public abstract class ListItemAssetsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvQrNo;

  @NonNull
  public final TextView tvSrNo;

  /**
   * Typed as an ImageView, so callers set an image or a visibility on it, not text.
   */
  @NonNull
  public final ImageView tvStatus;

  /**
   * Null until setAsset is called.
   */
  @Bindable
  protected AssetsDetail mAsset;

  /**
   * The views arrive in the order item name, QR number, serial number, status.
   */
  protected ListItemAssetsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemName, TextView tvQrNo, TextView tvSrNo, ImageView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemName = tvItemName;
    this.tvQrNo = tvQrNo;
    this.tvSrNo = tvSrNo;
    this.tvStatus = tvStatus;
  }

  /**
   * Implemented in the subclass, which accepts null.
   */
  public abstract void setAsset(@Nullable AssetsDetail asset);

  @Nullable
  public AssetsDetail getAsset() {
    return mAsset;
  }

  @NonNull
  public static ListItemAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the row only takes its layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAssetsDetailsBinding>inflateInternal(inflater, R.layout.list_item_assets_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssetsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAssetsDetailsBinding>inflateInternal(inflater, R.layout.list_item_assets_details, null, false, component);
  }

  @NonNull
  public static ListItemAssetsDetailsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from list_item_assets_details.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAssetsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemAssetsDetailsBinding)bind(component, view, R.layout.list_item_assets_details);
  }
}

/*
 * Declares the data-binding holder for the layout_item_expiry_product layout. Its public fields
 * cover a Button, an ImageView, a RecyclerView and four TextViews, and they are filled by the
 * protected constructor that a concrete subclass calls. The static inflate and bind methods route
 * through ViewDataBinding, which builds or reads the tree for this layout id and returns the
 * binding instance for it. The overloads without a component argument supply DataBindingUtil's
 * default component and delegate to the deprecated forms.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;

public abstract class LayoutItemExpiryProductBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView btnTopClose;

  @NonNull
  public final RecyclerView rvExpiryProductReport;

  @NonNull
  public final TextView tvDilogHeader;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurchesQty;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The seven views
   * are stored exactly as the subclass passes them.
   */
  protected LayoutItemExpiryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ImageView btnTopClose, RecyclerView rvExpiryProductReport,
      TextView tvDilogHeader, TextView tvInvoiceDate, TextView tvProductName, TextView tvPurchesQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnTopClose = btnTopClose;
    this.rvExpiryProductReport = rvExpiryProductReport;
    this.tvDilogHeader = tvDilogHeader;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvProductName = tvProductName;
    this.tvPurchesQty = tvPurchesQty;
  }

  @NonNull
  public static LayoutItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component, so both inflation
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_item_expiry_product into root, attaches only when
    // attachToRoot is true, and returns the binding; the type argument fixes the return type.
    return ViewDataBinding.<LayoutItemExpiryProductBinding>inflateInternal(inflater, R.layout.layout_item_expiry_product, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemExpiryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachment off, so the tree stays detached.
    return ViewDataBinding.<LayoutItemExpiryProductBinding>inflateInternal(inflater, R.layout.layout_item_expiry_product, null, false, component);
  }

  public static LayoutItemExpiryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemExpiryProductBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id together with the view and component, and its
    // result is cast to this abstract type.
    return (LayoutItemExpiryProductBinding)bind(component, view, R.layout.layout_item_expiry_product);
  }
}

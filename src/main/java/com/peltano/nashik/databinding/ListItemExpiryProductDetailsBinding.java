/*
 * Defines the data-binding contract for the list_item_expiry_product_details row: three public
 * TextViews and a bindable ExpiryProductDetails variable. Every inflate and bind factory resolves
 * the list_item_expiry_product_details layout through ViewDataBinding, which creates the concrete
 * subclass. The factories that take no component pass DataBindingUtil's default component. The
 * model is set through the abstract setExpireProductDetails and read back through
 * getExpireProductDetails.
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
import com.peltano.nashik.model.ExpiryProductDetails;

public abstract class ListItemExpiryProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPurchesQty;

  /**
   * Holds the row's current model, which may be null. The subclass setter is the only place it is
   * written.
   */
  @Bindable
  protected ExpiryProductDetails mExpireProductDetails;

  /**
   * The subclass passes in the three views it has already found, along with the count of
   * observable fields it tracks.
   */
  protected ListItemExpiryProductDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvInvoiceDate, TextView tvProductName, TextView tvPurchesQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvProductName = tvProductName;
    this.tvPurchesQty = tvPurchesQty;
  }

  /**
   * The implementation stores the model and schedules a rebind; the TextViews only change on the
   * next binding pass.
   */
  public abstract void setExpireProductDetails(@Nullable ExpiryProductDetails expireProductDetails);

  @Nullable
  public ExpiryProductDetails getExpireProductDetails() {
    return mExpireProductDetails;
  }

  @NonNull
  public static ListItemExpiryProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers of the common overload do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpiryProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is true the row is also added
    // to root.
    return ViewDataBinding.<ListItemExpiryProductDetailsBinding>inflateInternal(inflater, R.layout.list_item_expiry_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExpiryProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpiryProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemExpiryProductDetailsBinding>inflateInternal(inflater, R.layout.list_item_expiry_product_details, null, false, component);
  }

  @NonNull
  public static ListItemExpiryProductDetailsBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpiryProductDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding class to create, and the cast relies on the
    // view coming from that layout.
    return (ListItemExpiryProductDetailsBinding)bind(component, view, R.layout.list_item_expiry_product_details);
  }
}

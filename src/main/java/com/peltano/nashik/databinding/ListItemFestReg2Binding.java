/*
 * Declares the binding for the fest reg2 list item: four public text-view references and a
 * bindable Customer that a concrete subclass writes into them. The static inflate and bind
 * overloads supply DataBindingUtil's default component when none is given, and all of them resolve
 * through ViewDataBinding with the list_item_fest_reg2 layout id. setCustomer is abstract, and
 * getCustomer returns whatever the subclass last stored.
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
import com.peltano.nashik.model.Customer;

public abstract class ListItemFestReg2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendInvitation;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtUserId;

  /**
   * Null until setCustomer runs; the subclass assigns it before requesting a rebind.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * View arguments arrive in the order the subclass casts them from its bindings array.
   */
  protected ListItemFestReg2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSendInvitation, TextView txtCompanyName, TextView txtPassword,
      TextView txtUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendInvitation = btnSendInvitation;
    this.txtCompanyName = txtCompanyName;
    this.txtPassword = txtPassword;
    this.txtUserId = txtUserId;
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static ListItemFestReg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestReg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the layout id determines which binding
    // class the runtime builds.
    return ViewDataBinding.<ListItemFestReg2Binding>inflateInternal(inflater, R.layout.list_item_fest_reg2, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFestReg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestReg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ListItemFestReg2Binding>inflateInternal(inflater, R.layout.list_item_fest_reg2, null, false, component);
  }

  public static ListItemFestReg2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFestReg2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned for this layout id and assumes view was inflated
    // from list_item_fest_reg2.
    return (ListItemFestReg2Binding)bind(component, view, R.layout.list_item_fest_reg2);
  }
}

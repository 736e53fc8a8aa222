/*
 * Declares the binding for the fest reg list item: five public text-view references, including
 * btnEdit and txtBranchName, and a bindable Customer that a concrete subclass writes into them.
 * The static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * given, and all of them resolve through ViewDataBinding with the list_item_fest_reg layout id,
 * which selects the concrete class. setCustomer is abstract, and getCustomer only returns the
 * stored value.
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

public abstract class ListItemFestRegBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtUserId;

  /**
   * Stays null until the subclass's setCustomer assigns it.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; views arrive in the order
   * it pulls them from its bindings array.
   */
  protected ListItemFestRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEdit, TextView txtBranchName, TextView txtCompanyName, TextView txtPassword,
      TextView txtUserId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.txtBranchName = txtBranchName;
    this.txtCompanyName = txtCompanyName;
    this.txtPassword = txtPassword;
    this.txtUserId = txtUserId;
  }

  /**
   * Implementations must store the customer in mCustomer and request a rebind; null is accepted.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static ListItemFestRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true, and returns the binding built for this
    // layout id.
    return ViewDataBinding.<ListItemFestRegBinding>inflateInternal(inflater, R.layout.list_item_fest_reg, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFestRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout params.
    return ViewDataBinding.<ListItemFestRegBinding>inflateInternal(inflater, R.layout.list_item_fest_reg, null, false, component);
  }

  public static ListItemFestRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFestRegBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type returned for this layout id and assumes view was inflated
    // from list_item_fest_reg.
    return (ListItemFestRegBinding)bind(component, view, R.layout.list_item_fest_reg);
  }
}

/*
 * Declares the data-binding form of the customer product row. It holds sixteen public view
 * references, and building them is left to a subclass that maps the layout's views to constructor
 * arguments. Every static inflate and bind overload funnels into ViewDataBinding with the layout
 * list_item_new_products_customer. The overloads without a component argument supply
 * DataBindingUtil's default component. No bindable variables are declared, so callers fill the
 * views directly through these fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

public abstract class ListItemNewProductsCustomerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnProductInfo;

  @NonNull
  public final LinearLayout llBoxPacking;

  @NonNull
  public final LinearLayout llCasePacking;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView tvBoxPacking;

  @NonNull
  public final TextView tvCasePacking;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtMfgCompany;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNptr;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRmPercentage;

  @NonNull
  public final TextView txtScheme;

  /**
   * No view lookup happens here; each view argument arrives already resolved and is stored as
   * given. _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected ListItemNewProductsCustomerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnProductInfo, LinearLayout llBoxPacking,
      LinearLayout llCasePacking, TextView textView1, TextView textView2, TableRow trScheme,
      TextView tvBoxPacking, TextView tvCasePacking, TextView txtCompanyName,
      TextView txtMfgCompany, TextView txtMrp, TextView txtNptr, TextView txtPacking,
      TextView txtRate, TextView txtRmPercentage, TextView txtScheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProductInfo = btnProductInfo;
    this.llBoxPacking = llBoxPacking;
    this.llCasePacking = llCasePacking;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trScheme = trScheme;
    this.tvBoxPacking = tvBoxPacking;
    this.tvCasePacking = tvCasePacking;
    this.txtCompanyName = txtCompanyName;
    this.txtMfgCompany = txtMfgCompany;
    this.txtMrp = txtMrp;
    this.txtNptr = txtNptr;
    this.txtPacking = txtPacking;
    this.txtRate = txtRate;
    this.txtRmPercentage = txtRmPercentage;
    this.txtScheme = txtScheme;
  }

  @NonNull
  public static ListItemNewProductsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless the app set one with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNewProductsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding tied to the new root, attaching
    // it to root only when attachToRoot is true.
    return ViewDataBinding.<ListItemNewProductsCustomerBinding>inflateInternal(inflater, R.layout.list_item_new_products_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewProductsCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemNewProductsCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is never attached and gets no
    // parent-specific LayoutParams.
    return ViewDataBinding.<ListItemNewProductsCustomerBinding>inflateInternal(inflater, R.layout.list_item_new_products_customer, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used as in inflate.
   */
  public static ListItemNewProductsCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNewProductsCustomerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding looked up for the given layout id; the cast narrows
    // it to this type.
    return (ListItemNewProductsCustomerBinding)bind(component, view, R.layout.list_item_new_products_customer);
  }
}

/*
 * Declares the binding handle for the company-product row, which exposes no child views and no
 * variables, only its root. The inflate and bind factories without a component argument pass the
 * app's default component to deprecated overloads. Those overloads name
 * R.layout.list_item_company_product, and that id picks the concrete subclass.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

/**
 * Data-binding base for list_item_company_product. The layout declares no variables and no view
 * the code reads; only its root is bound.
 */
public abstract class ListItemCompanyProductBinding extends ViewDataBinding {
  protected ListItemCompanyProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The shown subclass passes 0 for _localFieldCount, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemCompanyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params, and it receives the row only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCompanyProductBinding>inflateInternal(inflater, R.layout.list_item_company_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCompanyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is detached and its layout_ attributes yield no LayoutParams.
    return ViewDataBinding.<ListItemCompanyProductBinding>inflateInternal(inflater, R.layout.list_item_company_product, null, false, component);
  }

  @NonNull
  public static ListItemCompanyProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanyProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated list_item_company_product.
    return (ListItemCompanyProductBinding)bind(component, view, R.layout.list_item_company_product);
  }
}

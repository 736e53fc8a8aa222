/*
 * Declares the data-binding contract for the list_item_company layout: one AppCompatTextView field
 * plus a Company variable that a concrete subclass stores through setCompany. The static inflate
 * and bind methods all go through ViewDataBinding with R.layout.list_item_company. The overloads
 * without a component fill in DataBindingUtil's default component, so callers get whatever binding
 * ViewDataBinding maps to that layout.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Company;

@SuppressWarnings("unused")
public abstract class ListItemCompanyBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the text view the subclass found in the inflated layout.
   */
  @NonNull
  public final AppCompatTextView llView;

  /**
   * Holds the last Company passed to setCompany and stays null until then; getCompany returns this
   * same reference.
   */
  @Bindable
  protected Company mCompany;

  protected ListItemCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView llView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
  }

  /**
   * Implementations store the value in mCompany and schedule a rebind; null is accepted.
   */
  public abstract void setCompany(@Nullable Company company);

  @Nullable
  public Company getCompany() {
    return mCompany;
  }

  @NonNull
  public static ListItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; attachToRoot is passed through, so with true the
    // new view is added to root.
    return ViewDataBinding.<ListItemCompanyBinding>inflateInternal(inflater, R.layout.list_item_company, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCompanyBinding>inflateInternal(inflater, R.layout.list_item_company, null, false, component);
  }

  @NonNull
  public static ListItemCompanyBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemCompanyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_company.
    return (ListItemCompanyBinding)bind(component, view, R.layout.list_item_company);
  }
}

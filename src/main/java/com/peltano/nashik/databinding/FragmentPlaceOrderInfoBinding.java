/*
 * Declares the data-binding holder for the fragment_place_order_info layout: final references to
 * its input views plus one bindable Customer variable. The static inflate and bind methods pass
 * the layout ID to ViewDataBinding, which returns a concrete instance.
 * FragmentPlaceOrderInfoBindingImpl is the subclass that fills these fields through the protected
 * constructor and implements setCustomer. Overloads without a component argument forward to the
 * deprecated ones, using DataBindingUtil.getDefaultComponent().
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Customer;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPlaceOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etOrderDate;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final ProgressBar pbAtvCustomer;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final TextInputLayout tilCustomer;

  /**
   * Current customer, null until setCustomer is called; getCustomer reads it, and the subclass
   * reads it when rebinding the text fields.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks; the
   * subclass passes 0.
   */
  protected FragmentPlaceOrderInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvCustomer, Button btnNext, EditText etAddress,
      EditText etCity, EditText etEmailId, EditText etMobileNo, EditText etOrderDate,
      EditText etPhoneNo, ProgressBar pbAtvCustomer, ScrollView scrollView1, Spinner spBranch,
      TextInputLayout tilCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCustomer = atvCustomer;
    this.btnNext = btnNext;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmailId = etEmailId;
    this.etMobileNo = etMobileNo;
    this.etOrderDate = etOrderDate;
    this.etPhoneNo = etPhoneNo;
    this.pbAtvCustomer = pbAtvCustomer;
    this.scrollView1 = scrollView1;
    this.spBranch = spBranch;
    this.tilCustomer = tilCustomer;
  }

  /**
   * The subclass implementation stores the value, marks it dirty and requests a rebind, so the
   * text fields update on the next binding pass rather than immediately.
   */
  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static FragmentPlaceOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<FragmentPlaceOrderInfoBinding>inflateInternal(inflater, R.layout.fragment_place_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlaceOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlaceOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlaceOrderInfoBinding>inflateInternal(inflater, R.layout.fragment_place_order_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_place_order_info; the layout ID passed below tells
   * ViewDataBinding which binding to build for it.
   */
  public static FragmentPlaceOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlaceOrderInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPlaceOrderInfoBinding)bind(component, view, R.layout.fragment_place_order_info);
  }
}

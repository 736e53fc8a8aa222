/*
 * Declares the data-binding base for the fest_registration layout: eight child views exposed as
 * fields and one bindable Customer variable. The inflate and bind overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one. Those delegate to
 * ViewDataBinding.inflateInternal or bind with this layout id. setCustomer is abstract;
 * FragmentFestRegistrationBindingImpl stores the customer, marks it dirty and schedules a rebind,
 * and getCustomer returns whatever was last stored.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.Customer;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentFestRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etMobileNo2;

  @NonNull
  public final EditText etMobileNo3;

  @NonNull
  public final EditText etMobileNo4;

  @NonNull
  public final ProgressBar pbAtvCustomer;

  @NonNull
  public final TextInputLayout tilCustomer;

  /**
   * Shared with the subclass, which writes it in setCustomer and reads it both when pushing values
   * into the views and when writing edited text back; null means no customer is bound.
   */
  @Bindable
  protected Customer mCustomer;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields it tracks;
   * the subclass passes 0.
   */
  protected FragmentFestRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView atvCustomer, Button btnSubmit, EditText etMobileNo, EditText etMobileNo2,
      EditText etMobileNo3, EditText etMobileNo4, ProgressBar pbAtvCustomer,
      TextInputLayout tilCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atvCustomer = atvCustomer;
    this.btnSubmit = btnSubmit;
    this.etMobileNo = etMobileNo;
    this.etMobileNo2 = etMobileNo2;
    this.etMobileNo3 = etMobileNo3;
    this.etMobileNo4 = etMobileNo4;
    this.pbAtvCustomer = pbAtvCustomer;
    this.tilCustomer = tilCustomer;
  }

  public abstract void setCustomer(@Nullable Customer customer);

  @Nullable
  public Customer getCustomer() {
    return mCustomer;
  }

  @NonNull
  public static FragmentFestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout resource and returns the binding created for it, attaching to parent
    // only when attachToParent is true.
    return ViewDataBinding.<FragmentFestRegistrationBinding>inflateInternal(inflater, R.layout.fragment_fest_registration, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFestRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is not attached, so the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentFestRegistrationBinding>inflateInternal(inflater, R.layout.fragment_fest_registration, null, false, component);
  }

  @NonNull
  public static FragmentFestRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFestRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding chosen by the layout id, so this cast relies on that layout
    // being mapped to this class.
    return (FragmentFestRegistrationBinding)bind(component, view, R.layout.fragment_fest_registration);
  }
}

/*
 * Declares the typed data-binding holder for the list_item_alphabet layout, with three text views
 * and one bindable ProdAlphabet variable. The static inflate and bind methods resolve the layout
 * through ViewDataBinding, using DataBindingUtil's default component, and cast the result to this
 * type. ListItemAlphabetBindingImpl supplies setProdAlphabet and the code that copies the model
 * into the views.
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
import com.peltano.nashik.model.ProdAlphabet;

public abstract class ListItemAlphabetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvBorderBottom;

  @NonNull
  public final TextView tvBorderEnd;

  /**
   * Holds the last value passed to setProdAlphabet. getProdAlphabet returns it as stored, and it
   * may be null.
   */
  @Bindable
  protected ProdAlphabet mProdAlphabet;

  protected ListItemAlphabetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlphabet, TextView tvBorderBottom, TextView tvBorderEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlphabet = tvAlphabet;
    this.tvBorderBottom = tvBorderBottom;
    this.tvBorderEnd = tvBorderEnd;
  }

  /**
   * In ListItemAlphabetBindingImpl this stores the value, marks it dirty and schedules a rebind,
   * so the views change only when pending bindings run.
   */
  public abstract void setProdAlphabet(@Nullable ProdAlphabet prodAlphabet);

  @Nullable
  public ProdAlphabet getProdAlphabet() {
    return mProdAlphabet;
  }

  @NonNull
  public static ListItemAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in the default component, so callers never pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAlphabetBinding>inflateInternal(inflater, R.layout.list_item_alphabet, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAlphabetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAlphabetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAlphabetBinding>inflateInternal(inflater, R.layout.list_item_alphabet, null, false, component);
  }

  @NonNull
  public static ListItemAlphabetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAlphabetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_alphabet; bind is given that
    // layout ID to pick the binding class.
    return (ListItemAlphabetBinding)bind(component, view, R.layout.list_item_alphabet);
  }
}

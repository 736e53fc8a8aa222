/*
 * Declares the data-binding contract for the list_item_branch layout: one TextView field plus a
 * Branch variable that a concrete subclass stores through setBranch. The static inflate and bind
 * methods all go through ViewDataBinding with R.layout.list_item_branch. The overloads without a
 * component pass DataBindingUtil's default component, so callers get whatever binding
 * ViewDataBinding maps to that layout and never construct one directly.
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
import com.peltano.nashik.model.Branch;

@SuppressWarnings("unused")
public abstract class ListItemBranchBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the TextView the subclass found in the inflated layout.
   */
  @NonNull
  public final TextView llView;

  /**
   * Holds the last Branch passed to setBranch and stays null until then; getBranch returns this
   * same reference.
   */
  @Bindable
  protected Branch mBranch;

  protected ListItemBranchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView llView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llView = llView;
  }

  /**
   * Implementations store the value in mBranch and schedule a rebind; null is accepted.
   */
  public abstract void setBranch(@Nullable Branch branch);

  @Nullable
  public Branch getBranch() {
    return mBranch;
  }

  @NonNull
  public static ListItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this overload behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; attachToRoot is passed through, so with true the
    // new view is added to root.
    return ViewDataBinding.<ListItemBranchBinding>inflateInternal(inflater, R.layout.list_item_branch, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemBranchBinding>inflateInternal(inflater, R.layout.list_item_branch, null, false, component);
  }

  @NonNull
  public static ListItemBranchBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ListItemBranchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_branch.
    return (ListItemBranchBinding)bind(component, view, R.layout.list_item_branch);
  }
}

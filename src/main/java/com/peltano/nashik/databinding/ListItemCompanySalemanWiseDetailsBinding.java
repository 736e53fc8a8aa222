/*
 * Declares the handle for one row of a company's salesman list: five text views and two call icons
 * fixed at construction, plus a CompanySalesWiseDetails slot. The subclass's setter stores that
 * object and flags a rebind, but no view is bound from it, so the view fields serve as typed
 * references for other code. Factories without a component argument forward the app's default
 * component to deprecated overloads. Those overloads name
 * R.layout.list_item_company_saleman_wise_details, and that id picks the concrete subclass.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.CompanySalesWiseDetails;

/**
 * Data-binding base for list_item_company_saleman_wise_details, one salesman of a company: name,
 * branch, area, mobile and landline with a call icon each. CompanySalesmanWiseDeatailsAdapter
 * writes the texts itself; the layout variable has no expression.
 */
public abstract class ListItemCompanySalemanWiseDetailsBinding extends ViewDataBinding {
  /**
   * Both image views are plain references; this binding sets no click handling on them.
   */
  @NonNull
  public final ImageView ivCallLandline;

  @NonNull
  public final ImageView ivSalesmancall;

  @NonNull
  public final TextView tvAreaA;

  @NonNull
  public final TextView tvBranchA;

  @NonNull
  public final TextView tvContactNoA;

  @NonNull
  public final TextView tvLandline;

  @NonNull
  public final TextView tvSalesmanNameA;

  /**
   * Held only for getSalesmanWiseroductDetails; it is null until the setter runs.
   */
  @Bindable
  protected CompanySalesWiseDetails mSalesmanWiseroductDetails;

  /**
   * Arguments arrive in field-name order, not layout order; the subclass maps each one from its
   * mapBindings slot.
   */
  protected ListItemCompanySalemanWiseDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCallLandline, ImageView ivSalesmancall, TextView tvAreaA,
      TextView tvBranchA, TextView tvContactNoA, TextView tvLandline, TextView tvSalesmanNameA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCallLandline = ivCallLandline;
    this.ivSalesmancall = ivSalesmancall;
    this.tvAreaA = tvAreaA;
    this.tvBranchA = tvBranchA;
    this.tvContactNoA = tvContactNoA;
    this.tvLandline = tvLandline;
    this.tvSalesmanNameA = tvSalesmanNameA;
  }

  /**
   * Keeps the object and schedules a pass, but no text on the row changes as a result.
   */
  public abstract void setSalesmanWiseroductDetails(@Nullable CompanySalesWiseDetails salesmanWiseroductDetails);

  @Nullable
  public CompanySalesWiseDetails getSalesmanWiseroductDetails() {
    return mSalesmanWiseroductDetails;
  }

  @NonNull
  public static ListItemCompanySalemanWiseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and it receives the row only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanySalemanWiseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCompanySalemanWiseDetailsBinding>inflateInternal(inflater, R.layout.list_item_company_saleman_wise_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCompanySalemanWiseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanySalemanWiseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<ListItemCompanySalemanWiseDetailsBinding>inflateInternal(inflater, R.layout.list_item_company_saleman_wise_details, null, false, component);
  }

  @NonNull
  public static ListItemCompanySalemanWiseDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCompanySalemanWiseDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_company_saleman_wise_details for the cast
    // to hold.
    return (ListItemCompanySalemanWiseDetailsBinding)bind(component, view, R.layout.list_item_company_saleman_wise_details);
  }
}

/*
 * Gives code typed access to the views of one list_item_product_fest row, and creates or attaches
 * that binding. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the overloads that take one. Those call ViewDataBinding.inflateInternal with this layout's id,
 * and DataBindingUtil picks the concrete subclass from that id. bind does the same for a view that
 * is already inflated. A row's layout must therefore stay registered under
 * R.layout.list_item_product_fest for both paths to give this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;

/**
 * Data-binding base for list_item_product_fest. It holds the row's views as final fields, set once
 * by the subclass constructor.
 */
public abstract class ListItemProductFestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBoxPacking;

  @NonNull
  public final LinearLayout llCasePacking;

  @NonNull
  public final LinearLayout llNptr;

  @NonNull
  public final LinearLayout llRM;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout trGiveOrder;

  /**
   * The only view held as a TableRow; every other field is a LinearLayout or a TextView, so code
   * that casts these views must keep the types in step with the layout.
   */
  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvBoxPacking;

  @NonNull
  public final TextView tvCasePacking;

  @NonNull
  public final TextView tvNprOrNptr;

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

  protected ListItemProductFestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBoxPacking, LinearLayout llCasePacking, LinearLayout llNptr,
      LinearLayout llRM, LinearLayout llRate, TextView textView1, TextView textView2,
      LinearLayout trGiveOrder, TableRow trScheme, TextView tvAddToCart, TextView tvBoxPacking,
      TextView tvCasePacking, TextView tvNprOrNptr, TextView txtCompanyName,
      TextView txtMfgCompany, TextView txtMrp, TextView txtNptr, TextView txtPacking,
      TextView txtRate, TextView txtRmPercentage, TextView txtScheme) {
    // _localFieldCount goes to ViewDataBinding unchanged; the base class uses it to size its
    // tracking of observed fields, so it must match the subclass's count.
    super(_bindingComponent, _root, _localFieldCount);
    this.llBoxPacking = llBoxPacking;
    this.llCasePacking = llCasePacking;
    this.llNptr = llNptr;
    this.llRM = llRM;
    this.llRate = llRate;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trGiveOrder = trGiveOrder;
    this.trScheme = trScheme;
    this.tvAddToCart = tvAddToCart;
    this.tvBoxPacking = tvBoxPacking;
    this.tvCasePacking = tvCasePacking;
    this.tvNprOrNptr = tvNprOrNptr;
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
  public static ListItemProductFestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row to parent at once; false, as list adapters need, only uses
    // parent to build the row's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductFestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal's generic return type lets the result come back as this binding type without
    // an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_product_fest, parent, attachToParent, component);
  }

  @NonNull
  public static ListItemProductFestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemProductFestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params, so the caller sizes it when it adds
    // the row to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_product_fest, null, false, component);
  }

  public static ListItemProductFestBinding bind(@NonNull View view) {
    // Takes the default component so that the result matches a binding made by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProductFestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a list_item_product_fest inflation.
    return (ListItemProductFestBinding)bind(component, view, R.layout.list_item_product_fest);
  }
}

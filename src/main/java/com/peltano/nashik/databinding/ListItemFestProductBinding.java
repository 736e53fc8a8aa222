/*
 * Declares the binding for the fest product list item: public final references to its layout views
 * and a bindable ProductFest that a concrete subclass writes into those views. Callers create
 * instances through the static inflate and bind overloads. Each overload either fills in
 * DataBindingUtil's default component or forwards one the caller supplies. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the list_item_fest_product layout
 * id, which picks the concrete class. setProduct is abstract, so storing the product and
 * scheduling a rebind are left to that subclass, while getProduct only reads the stored value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.model.ProductFest;

public abstract class ListItemFestProductBinding extends ViewDataBinding {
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

  /**
   * Written only by the subclass's setProduct; stays null until a product is assigned, and
   * getProduct returns it unchanged.
   */
  @Bindable
  protected ProductFest mProduct;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the view arguments
   * arrive in the order the subclass pulls them from its mapped bindings array.
   */
  protected ListItemFestProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBoxPacking, LinearLayout llCasePacking, LinearLayout llNptr, LinearLayout llRM,
      LinearLayout llRate, TextView textView1, TextView textView2, LinearLayout trGiveOrder,
      TableRow trScheme, TextView tvAddToCart, TextView tvBoxPacking, TextView tvCasePacking,
      TextView tvNprOrNptr, TextView txtCompanyName, TextView txtMfgCompany, TextView txtMrp,
      TextView txtNptr, TextView txtPacking, TextView txtRate, TextView txtRmPercentage,
      TextView txtScheme) {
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

  /**
   * Implementations must store the product in mProduct and request a rebind; null is accepted.
   */
  public abstract void setProduct(@Nullable ProductFest product);

  @Nullable
  public ProductFest getProduct() {
    return mProduct;
  }

  @NonNull
  public static ListItemFestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding the runtime creates for that layout id.
    return ViewDataBinding.<ListItemFestProductBinding>inflateInternal(inflater, R.layout.list_item_fest_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFestProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFestProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no parent layout
    // params.
    return ViewDataBinding.<ListItemFestProductBinding>inflateInternal(inflater, R.layout.list_item_fest_product, null, false, component);
  }

  public static ListItemFestProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFestProductBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the given layout id, so the cast narrows it;
    // this relies on view having been inflated from list_item_fest_product.
    return (ListItemFestProductBinding)bind(component, view, R.layout.list_item_fest_product);
  }
}

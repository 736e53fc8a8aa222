/*
 * Wraps an inflated product-details view tree and gives typed access to its ScrollView root, one
 * Button, one ImageView, five LinearLayouts and twenty TextViews. Callers reach it through one of
 * the two inflate overloads or through bind, and both inflate paths end in bind. bind searches the
 * tree with findViewById for each ID in a fixed order and builds the object only once every lookup
 * has succeeded. The private constructor only stores the references, so the binding holds no state
 * beyond them, and every field points into the same tree that getRoot returns.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class LayoutProductDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received,
   * narrowed to ScrollView by the cast in bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and non-null, because bind throws before calling the
   * constructor if any view is not found; code holding a binding can use the fields without null
   * checks.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearScheme;

  @NonNull
  public final LinearLayout linearSchemeQuantity;

  @NonNull
  public final LinearLayout linearSpecialScheme;

  @NonNull
  public final LinearLayout llProfitMarginSchedule;

  @NonNull
  public final TextView txtBoxPack;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtBuyQuantity;

  @NonNull
  public final TextView txtCasePack;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtFreeQuantity;

  @NonNull
  public final TextView txtGst;

  @NonNull
  public final TextView txtMarginPer;

  @NonNull
  public final TextView txtMfgBy;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtSchedule;

  @NonNull
  public final TextView txtScheme;

  @NonNull
  public final TextView txtSchemeLabel;

  @NonNull
  public final TextView txtSpecialScheme;

  @NonNull
  public final TextView txtTherapeuticCategory;

  @NonNull
  public final TextView txtUsage;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind exactly: many parameters share a type, so a swapped pair would still compile but would
   * wire the wrong view to a field.
   */
  private LayoutProductDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnClose,
      @NonNull ImageView imgProduct, @NonNull LinearLayout linearRate,
      @NonNull LinearLayout linearScheme, @NonNull LinearLayout linearSchemeQuantity,
      @NonNull LinearLayout linearSpecialScheme, @NonNull LinearLayout llProfitMarginSchedule,
      @NonNull TextView txtBoxPack, @NonNull TextView txtBrandName, @NonNull TextView txtBuyQuantity,
      @NonNull TextView txtCasePack, @NonNull TextView txtCategory, @NonNull TextView txtContent,
      @NonNull TextView txtFreeQuantity, @NonNull TextView txtGst, @NonNull TextView txtMarginPer,
      @NonNull TextView txtMfgBy, @NonNull TextView txtMrp, @NonNull TextView txtPacking,
      @NonNull TextView txtProfit, @NonNull TextView txtRate, @NonNull TextView txtSchedule,
      @NonNull TextView txtScheme, @NonNull TextView txtSchemeLabel,
      @NonNull TextView txtSpecialScheme, @NonNull TextView txtTherapeuticCategory,
      @NonNull TextView txtUsage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgProduct = imgProduct;
    this.linearRate = linearRate;
    this.linearScheme = linearScheme;
    this.linearSchemeQuantity = linearSchemeQuantity;
    this.linearSpecialScheme = linearSpecialScheme;
    this.llProfitMarginSchedule = llProfitMarginSchedule;
    this.txtBoxPack = txtBoxPack;
    this.txtBrandName = txtBrandName;
    this.txtBuyQuantity = txtBuyQuantity;
    this.txtCasePack = txtCasePack;
    this.txtCategory = txtCategory;
    this.txtContent = txtContent;
    this.txtFreeQuantity = txtFreeQuantity;
    this.txtGst = txtGst;
    this.txtMarginPer = txtMarginPer;
    this.txtMfgBy = txtMfgBy;
    this.txtMrp = txtMrp;
    this.txtPacking = txtPacking;
    this.txtProfit = txtProfit;
    this.txtRate = txtRate;
    this.txtSchedule = txtSchedule;
    this.txtScheme = txtScheme;
    this.txtSchemeLabel = txtSchemeLabel;
    this.txtSpecialScheme = txtSpecialScheme;
    this.txtTherapeuticCategory = txtTherapeuticCategory;
    this.txtUsage = txtUsage;
  }

  /**
   * Returns the ScrollView at the top of the tree; after the one-argument inflate, the caller must
   * attach this view to a container itself.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so LayoutInflater returns the layout's own
   * root rather than the parent, while the parent can still be used to build matching layout
   * parameters. Attaching is done afterwards by addView, so when attachToParent is true the parent
   * must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same lookups whether or not the root was attached, so a layout file missing
    // any required ID fails here with the exception described in bind.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as that view is a ScrollView and contains all
   * twenty-seven IDs. A root of another type passes every lookup and then fails with a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static LayoutProductDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call with break, leaving
    // id set to the ID that failed, so one error path below covers all twenty-seven views.
    missingId: {
      id = R.id.btnClose;
      // The result is assigned without a cast: findViewById's generic return type takes Button
      // from the variable. A view of another class under this ID therefore surfaces as a
      // ClassCastException here rather than as a missing view.
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = rootView.findViewById(id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linearScheme;
      LinearLayout linearScheme = rootView.findViewById(id);
      if (linearScheme == null) {
        break missingId;
      }

      id = R.id.linearSchemeQuantity;
      LinearLayout linearSchemeQuantity = rootView.findViewById(id);
      if (linearSchemeQuantity == null) {
        break missingId;
      }

      id = R.id.linearSpecialScheme;
      LinearLayout linearSpecialScheme = rootView.findViewById(id);
      if (linearSpecialScheme == null) {
        break missingId;
      }

      id = R.id.llProfitMarginSchedule;
      LinearLayout llProfitMarginSchedule = rootView.findViewById(id);
      if (llProfitMarginSchedule == null) {
        break missingId;
      }

      id = R.id.txtBoxPack;
      TextView txtBoxPack = rootView.findViewById(id);
      if (txtBoxPack == null) {
        break missingId;
      }

      id = R.id.txtBrandName;
      TextView txtBrandName = rootView.findViewById(id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txtBuyQuantity;
      TextView txtBuyQuantity = rootView.findViewById(id);
      if (txtBuyQuantity == null) {
        break missingId;
      }

      id = R.id.txtCasePack;
      TextView txtCasePack = rootView.findViewById(id);
      if (txtCasePack == null) {
        break missingId;
      }

      id = R.id.txtCategory;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtFreeQuantity;
      TextView txtFreeQuantity = rootView.findViewById(id);
      if (txtFreeQuantity == null) {
        break missingId;
      }

      id = R.id.txtGst;
      TextView txtGst = rootView.findViewById(id);
      if (txtGst == null) {
        break missingId;
      }

      id = R.id.txtMarginPer;
      TextView txtMarginPer = rootView.findViewById(id);
      if (txtMarginPer == null) {
        break missingId;
      }

      id = R.id.txtMfgBy;
      TextView txtMfgBy = rootView.findViewById(id);
      if (txtMfgBy == null) {
        break missingId;
      }

      id = R.id.txtMrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txtPacking;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txtProfit;
      TextView txtProfit = rootView.findViewById(id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtSchedule;
      TextView txtSchedule = rootView.findViewById(id);
      if (txtSchedule == null) {
        break missingId;
      }

      id = R.id.txtScheme;
      TextView txtScheme = rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txtSchemeLabel;
      TextView txtSchemeLabel = rootView.findViewById(id);
      if (txtSchemeLabel == null) {
        break missingId;
      }

      id = R.id.txtSpecialScheme;
      TextView txtSpecialScheme = rootView.findViewById(id);
      if (txtSpecialScheme == null) {
        break missingId;
      }

      id = R.id.txtTherapeuticCategory;
      TextView txtTherapeuticCategory = rootView.findViewById(id);
      if (txtTherapeuticCategory == null) {
        break missingId;
      }

      id = R.id.txtUsage;
      TextView txtUsage = rootView.findViewById(id);
      if (txtUsage == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null; the cast to ScrollView is
      // the one check on the root's own type.
      return new LayoutProductDetailsBinding((ScrollView) rootView, btnClose, imgProduct,
          linearRate, linearScheme, linearSchemeQuantity, linearSpecialScheme, llProfitMarginSchedule,
          txtBoxPack, txtBrandName, txtBuyQuantity, txtCasePack, txtCategory, txtContent,
          txtFreeQuantity, txtGst, txtMarginPer, txtMfgBy, txtMrp, txtPacking, txtProfit, txtRate,
          txtSchedule, txtScheme, txtSchemeLabel, txtSpecialScheme, txtTherapeuticCategory,
          txtUsage);
    }
    // id is always the last ID assigned before the break. Its resource name reads like
    // "com.peltano.nashik:id/txtUsage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the full resource name. For
    // example, a layout lacking only txtUsage passes the first twenty-six lookups, breaks with id
    // equal to R.id.txtUsage, and throws with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

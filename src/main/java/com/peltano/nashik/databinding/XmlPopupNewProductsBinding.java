/*
 * Binds the new-products popup layout: a root LinearLayout with a close Button, a table row and
 * text views for product name, drug group, company, packing, tvMrp, rate and scheme. inflate
 * builds the tree from R.layout.xml_popup_new_products and forwards it to bind. bind checks each
 * of the ten children by ID in declaration order and creates the binding only once all are found.
 * If any is missing, the first missing ID is reported and no instance is returned.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlPopupNewProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to Button during bind, so a view with this ID must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDrugGroupName;

  @NonNull
  public final TextView tvMfgCompany;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvScheme;

  /**
   * Private; bind supplies the root and the ten children in field order, so every field is
   * non-null once constructed.
   */
  private XmlPopupNewProductsBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull TableRow tableRow1, @NonNull TextView textView1,
      @NonNull TextView tvDrugGroupName, @NonNull TextView tvMfgCompany, @NonNull TextView tvMrp,
      @NonNull TextView tvPacking, @NonNull TextView tvProdName, @NonNull TextView tvRate,
      @NonNull TextView tvScheme) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.tvDrugGroupName = tvDrugGroupName;
    this.tvMfgCompany = tvMfgCompany;
    this.tvMrp = tvMrp;
    this.tvPacking = tvPacking;
    this.tvProdName = tvProdName;
    this.tvRate = tvRate;
    this.tvScheme = tvScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPopupNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPopupNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Requesting attachment from inflate would
    // make it return parent instead of the popup root.
    View root = inflater.inflate(R.layout.xml_popup_new_products, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPopupNewProductsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step records the ID first, then looks it up. A view under this ID that is not a
      // Button throws ClassCastException instead of reaching the missing-ID path.
      id = R.id.btn_close;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Lookup order sets which ID is reported. With tv_drug_group_name and tv_rate both missing,
      // the exception names tv_drug_group_name only.
      id = R.id.tv_drug_group_name;
      TextView tvDrugGroupName = rootView.findViewById(id);
      if (tvDrugGroupName == null) {
        break missingId;
      }

      id = R.id.tv_mfg_company;
      TextView tvMfgCompany = rootView.findViewById(id);
      if (tvMfgCompany == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_packing;
      TextView tvPacking = rootView.findViewById(id);
      if (tvPacking == null) {
        break missingId;
      }

      id = R.id.tv_prod_name;
      TextView tvProdName = rootView.findViewById(id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      // Last lookup; only when tv_scheme is found does control reach the constructor call.
      id = R.id.tv_scheme;
      TextView tvScheme = rootView.findViewById(id);
      if (tvScheme == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new XmlPopupNewProductsBinding((LinearLayout) rootView, btnClose, tableRow1, textView1,
          tvDrugGroupName, tvMfgCompany, tvMrp, tvPacking, tvProdName, tvRate, tvScheme);
    }
    // Reached only through a break, with id holding the failed ID; its full resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

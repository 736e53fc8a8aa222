/*
 * Gives typed access to the views of the new product info layout under a LinearLayout root: two
 * buttons, a scroll view, two LinearLayouts, two table rows and a set of text views. inflate
 * builds the layout and passes its root to bind, which checks each view in turn and throws at the
 * first one absent. The private constructor is therefore reached only with every field non-null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlNewProductInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnViewImage;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llVat;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtBoxPack;

  @NonNull
  public final TextView txtCasePack;

  @NonNull
  public final TextView txtDrugGroup;

  @NonNull
  public final TextView txtMfgBy;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtScheme;

  @NonNull
  public final TextView txtVatPercentage;

  /**
   * Private and called only from bind, after all nineteen lookups have succeeded.
   */
  private XmlNewProductInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnViewImage, @NonNull LinearLayout llRate, @NonNull LinearLayout llVat,
      @NonNull ScrollView scrollView1, @NonNull TableRow tableRow1, @NonNull TableRow tableRow3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView txtBoxPack,
      @NonNull TextView txtCasePack, @NonNull TextView txtDrugGroup, @NonNull TextView txtMfgBy,
      @NonNull TextView txtMrp, @NonNull TextView txtPacking, @NonNull TextView txtProductName,
      @NonNull TextView txtRate, @NonNull TextView txtScheme, @NonNull TextView txtVatPercentage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnViewImage = btnViewImage;
    this.llRate = llRate;
    this.llVat = llVat;
    this.scrollView1 = scrollView1;
    this.tableRow1 = tableRow1;
    this.tableRow3 = tableRow3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtBoxPack = txtBoxPack;
    this.txtCasePack = txtCasePack;
    this.txtDrugGroup = txtDrugGroup;
    this.txtMfgBy = txtMfgBy;
    this.txtMrp = txtMrp;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
    this.txtScheme = txtScheme;
    this.txtVatPercentage = txtVatPercentage;
  }

  /**
   * Returns the view bind cast to LinearLayout; the field is final, so the binding keeps this same
   * reference for its lifetime.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlNewProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container;
    // the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNewProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_new_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Can be given a root inflated elsewhere, as long as it is a LinearLayout containing all
   * nineteen IDs.
   */
  @NonNull
  public static XmlNewProductInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each id assignment comes before its findViewById and null check, so breaking out leaves id
    // set to the view that was not found. The constructor call at the end is reached only by
    // falling through every check.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_view_image;
      Button btnViewImage = rootView.findViewById(id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = rootView.findViewById(id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_vat;
      LinearLayout llVat = rootView.findViewById(id);
      if (llVat == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_box_pack;
      TextView txtBoxPack = rootView.findViewById(id);
      if (txtBoxPack == null) {
        break missingId;
      }

      id = R.id.txt_case_pack;
      TextView txtCasePack = rootView.findViewById(id);
      if (txtCasePack == null) {
        break missingId;
      }

      id = R.id.txt_drug_group;
      TextView txtDrugGroup = rootView.findViewById(id);
      if (txtDrugGroup == null) {
        break missingId;
      }

      id = R.id.txt_mfg_by;
      TextView txtMfgBy = rootView.findViewById(id);
      if (txtMfgBy == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_scheme;
      TextView txtScheme = rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txt_vat_percentage;
      TextView txtVatPercentage = rootView.findViewById(id);
      if (txtVatPercentage == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new XmlNewProductInfoBinding((LinearLayout) rootView, btnBack, btnViewImage, llRate,
          llVat, scrollView1, tableRow1, tableRow3, textView1, textView2, txtBoxPack, txtCasePack,
          txtDrugGroup, txtMfgBy, txtMrp, txtPacking, txtProductName, txtRate, txtScheme,
          txtVatPercentage);
    }
    // Example: with txt_mrp absent, the thirteen lookups before it pass, id stays R.id.txt_mrp,
    // and the message ends in id/txt_mrp. txt_packing and the later views are not looked up. Only
    // the first missing view is reported, so fixing it may expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

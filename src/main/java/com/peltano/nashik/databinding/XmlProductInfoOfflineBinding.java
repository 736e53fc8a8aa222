/*
 * Binds the offline product-info layout's views into one object with a final field for each of its
 * thirty-nine required children, typed as Button, LinearLayout, ScrollView, TableRow or TextView.
 * Callers obtain it from an inflate overload, which inflates the layout and passes the root to
 * bind, or by calling bind on a tree they already inflated. bind resolves every ID in field order
 * and stops at the first one that is absent, throwing with that ID's resource name. Success
 * requires every ID to be present and the root to be a LinearLayout. Several fields have
 * near-identical names but point at distinct IDs, so each must be matched by its resource ID, not
 * its spelling.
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

public final class XmlProductInfoOfflineBinding implements ViewBinding {
  /**
   * Top of the bound tree; scrollView1 below is a separate child found by ID, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnEnquiry;

  /**
   * Bound to R.id.btnGenericOption, a different view from btnGenericOptions, which is bound to
   * R.id.btnGenericOptions.
   */
  @NonNull
  public final Button btnGenericOption;

  @NonNull
  public final Button btnGenericOptions;

  @NonNull
  public final Button btnMoreInfo;

  /**
   * Bound to R.id.btn_similar_option, while btnSimilerOption below is bound to
   * R.id.btnSimilerOption; the two are separate buttons.
   */
  @NonNull
  public final Button btnSimilarOption;

  @NonNull
  public final Button btnSimilerOption;

  @NonNull
  public final Button btnStockAvailability;

  @NonNull
  public final Button btnViewImage;

  /**
   * Typed LinearLayout, so callers get the containing group itself rather than a text view inside
   * it; the same holds for llRateScheme and llVat.
   */
  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llRateScheme;

  @NonNull
  public final LinearLayout llVat;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow10;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow21;

  @NonNull
  public final TextView textView1;

  /**
   * tvNpr, txtNpr, viewNpr and viewNprtext each resolve their own ID (tv_npr, txt_npr, view_npr,
   * view_nprtext), so none stands in for another.
   */
  @NonNull
  public final TextView tvNpr;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShelfno;

  @NonNull
  public final TextView txtBoxPack;

  @NonNull
  public final TextView txtCasePack;

  @NonNull
  public final TextView txtDrugGroup;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMfgBy;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNpr;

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

  @NonNull
  public final TextView viewLocation;

  @NonNull
  public final TextView viewNpr;

  @NonNull
  public final TextView viewNprtext;

  /**
   * Bound to R.id.viewRate; viewRate1 is bound to R.id.view_rate, so the number suffix does not
   * mean a second copy of the same view.
   */
  @NonNull
  public final TextView viewRate;

  @NonNull
  public final TextView viewRate1;

  @NonNull
  public final TextView viewShelfNo;

  /**
   * Takes the root plus thirty-nine views, most of them TextView. An argument swapped here or in
   * the call from bind would still compile but would fill the wrong field, so both lists must keep
   * the same order.
   */
  private XmlProductInfoOfflineBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnEnquiry, @NonNull Button btnGenericOption,
      @NonNull Button btnGenericOptions, @NonNull Button btnMoreInfo,
      @NonNull Button btnSimilarOption, @NonNull Button btnSimilerOption,
      @NonNull Button btnStockAvailability, @NonNull Button btnViewImage,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llRateScheme,
      @NonNull LinearLayout llVat, @NonNull ScrollView scrollView1, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow10, @NonNull TableRow tableRow2, @NonNull TableRow tableRow21,
      @NonNull TextView textView1, @NonNull TextView tvNpr, @NonNull TextView tvRate,
      @NonNull TextView tvShelfno, @NonNull TextView txtBoxPack, @NonNull TextView txtCasePack,
      @NonNull TextView txtDrugGroup, @NonNull TextView txtLocation, @NonNull TextView txtMfgBy,
      @NonNull TextView txtMrp, @NonNull TextView txtNpr, @NonNull TextView txtPacking,
      @NonNull TextView txtProductName, @NonNull TextView txtRate, @NonNull TextView txtScheme,
      @NonNull TextView txtVatPercentage, @NonNull TextView viewLocation, @NonNull TextView viewNpr,
      @NonNull TextView viewNprtext, @NonNull TextView viewRate, @NonNull TextView viewRate1,
      @NonNull TextView viewShelfNo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEnquiry = btnEnquiry;
    this.btnGenericOption = btnGenericOption;
    this.btnGenericOptions = btnGenericOptions;
    this.btnMoreInfo = btnMoreInfo;
    this.btnSimilarOption = btnSimilarOption;
    this.btnSimilerOption = btnSimilerOption;
    this.btnStockAvailability = btnStockAvailability;
    this.btnViewImage = btnViewImage;
    this.llRate = llRate;
    this.llRateScheme = llRateScheme;
    this.llVat = llVat;
    this.scrollView1 = scrollView1;
    this.tableRow1 = tableRow1;
    this.tableRow10 = tableRow10;
    this.tableRow2 = tableRow2;
    this.tableRow21 = tableRow21;
    this.textView1 = textView1;
    this.tvNpr = tvNpr;
    this.tvRate = tvRate;
    this.tvShelfno = tvShelfno;
    this.txtBoxPack = txtBoxPack;
    this.txtCasePack = txtCasePack;
    this.txtDrugGroup = txtDrugGroup;
    this.txtLocation = txtLocation;
    this.txtMfgBy = txtMfgBy;
    this.txtMrp = txtMrp;
    this.txtNpr = txtNpr;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
    this.txtScheme = txtScheme;
    this.txtVatPercentage = txtVatPercentage;
    this.viewLocation = viewLocation;
    this.viewNpr = viewNpr;
    this.viewNprtext = viewNprtext;
    this.viewRate = viewRate;
    this.viewRate1 = viewRate1;
    this.viewShelfNo = viewShelfNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlProductInfoOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlProductInfoOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout's root, not the parent. Passing
    // the parent still lets the inflater give the root layout parameters that fit it.
    View root = inflater.inflate(R.layout.xml_product_info_offline, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlProductInfoOfflineBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after a break can name the missing view.
    int id;
    // A null lookup breaks out of the block, skipping the return and reaching the throw. Because
    // the checks run top to bottom, a layout missing both btn_enquiry and txt_mrp reports only
    // btn_enquiry.
    missingId: {
      id = R.id.btn_back;
      // The implicit cast from the generic findViewById throws ClassCastException if the view
      // under btn_back is not a Button. The cart binding expects an ImageView under its own
      // btn_back.
      Button btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_enquiry;
      Button btnEnquiry = rootView.findViewById(R.id.btn_enquiry);
      if (btnEnquiry == null) {
        break missingId;
      }

      id = R.id.btnGenericOption;
      Button btnGenericOption = rootView.findViewById(R.id.btnGenericOption);
      if (btnGenericOption == null) {
        break missingId;
      }

      id = R.id.btnGenericOptions;
      Button btnGenericOptions = rootView.findViewById(R.id.btnGenericOptions);
      if (btnGenericOptions == null) {
        break missingId;
      }

      id = R.id.btnMoreInfo;
      Button btnMoreInfo = rootView.findViewById(R.id.btnMoreInfo);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btn_similar_option;
      Button btnSimilarOption = rootView.findViewById(R.id.btn_similar_option);
      if (btnSimilarOption == null) {
        break missingId;
      }

      id = R.id.btnSimilerOption;
      Button btnSimilerOption = rootView.findViewById(R.id.btnSimilerOption);
      if (btnSimilerOption == null) {
        break missingId;
      }

      id = R.id.btn_stock_availability;
      Button btnStockAvailability = rootView.findViewById(R.id.btn_stock_availability);
      if (btnStockAvailability == null) {
        break missingId;
      }

      id = R.id.btn_view_image;
      Button btnViewImage = rootView.findViewById(R.id.btn_view_image);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = rootView.findViewById(R.id.ll_rate);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.ll_rate_scheme;
      LinearLayout llRateScheme = rootView.findViewById(R.id.ll_rate_scheme);
      if (llRateScheme == null) {
        break missingId;
      }

      id = R.id.ll_vat;
      LinearLayout llVat = rootView.findViewById(R.id.ll_vat);
      if (llVat == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(R.id.scrollView1);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow10;
      TableRow tableRow10 = rootView.findViewById(R.id.tableRow10);
      if (tableRow10 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(R.id.tableRow2);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow21;
      TableRow tableRow21 = rootView.findViewById(R.id.tableRow21);
      if (tableRow21 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_npr;
      TextView tvNpr = rootView.findViewById(R.id.tv_npr);
      if (tvNpr == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = rootView.findViewById(R.id.tvRate);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_shelfno;
      TextView tvShelfno = rootView.findViewById(R.id.tv_shelfno);
      if (tvShelfno == null) {
        break missingId;
      }

      id = R.id.txt_box_pack;
      TextView txtBoxPack = rootView.findViewById(R.id.txt_box_pack);
      if (txtBoxPack == null) {
        break missingId;
      }

      id = R.id.txt_case_pack;
      TextView txtCasePack = rootView.findViewById(R.id.txt_case_pack);
      if (txtCasePack == null) {
        break missingId;
      }

      id = R.id.txt_drug_group;
      TextView txtDrugGroup = rootView.findViewById(R.id.txt_drug_group);
      if (txtDrugGroup == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(R.id.txt_location);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_mfg_by;
      TextView txtMfgBy = rootView.findViewById(R.id.txt_mfg_by);
      if (txtMfgBy == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(R.id.txt_mrp);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_npr;
      TextView txtNpr = rootView.findViewById(R.id.txt_npr);
      if (txtNpr == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(R.id.txt_packing);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(R.id.txt_product_name);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(R.id.txt_rate);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_scheme;
      TextView txtScheme = rootView.findViewById(R.id.txt_scheme);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txt_vat_percentage;
      TextView txtVatPercentage = rootView.findViewById(R.id.txt_vat_percentage);
      if (txtVatPercentage == null) {
        break missingId;
      }

      id = R.id.view_location;
      TextView viewLocation = rootView.findViewById(R.id.view_location);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.view_npr;
      TextView viewNpr = rootView.findViewById(R.id.view_npr);
      if (viewNpr == null) {
        break missingId;
      }

      id = R.id.view_nprtext;
      TextView viewNprtext = rootView.findViewById(R.id.view_nprtext);
      if (viewNprtext == null) {
        break missingId;
      }

      id = R.id.viewRate;
      TextView viewRate = rootView.findViewById(R.id.viewRate);
      if (viewRate == null) {
        break missingId;
      }

      // Looks up R.id.view_rate, a different constant from the R.id.viewRate used just above.
      id = R.id.view_rate;
      TextView viewRate1 = rootView.findViewById(R.id.view_rate);
      if (viewRate1 == null) {
        break missingId;
      }

      id = R.id.view_shelf_no;
      TextView viewShelfNo = rootView.findViewById(R.id.view_shelf_no);
      if (viewShelfNo == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout, for example if it is the ScrollView.
      return new XmlProductInfoOfflineBinding((LinearLayout) rootView, btnBack, btnEnquiry,
          btnGenericOption, btnGenericOptions, btnMoreInfo, btnSimilarOption, btnSimilerOption,
          btnStockAvailability, btnViewImage, llRate, llRateScheme, llVat, scrollView1, tableRow1,
          tableRow10, tableRow2, tableRow21, textView1, tvNpr, tvRate, tvShelfno, txtBoxPack,
          txtCasePack, txtDrugGroup, txtLocation, txtMfgBy, txtMrp, txtNpr, txtPacking,
          txtProductName, txtRate, txtScheme, txtVatPercentage, viewLocation, viewNpr, viewNprtext,
          viewRate, viewRate1, viewShelfNo);
    }
    // Converts the numeric ID into its full resource name for the exception message. The local
    // variable reuses the label's name without conflict, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

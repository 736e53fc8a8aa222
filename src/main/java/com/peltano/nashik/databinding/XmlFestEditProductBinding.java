/*
 * Gives typed, non-null access to the nineteen child views of the product edit layout and to its
 * LinearLayout root. inflate builds the tree from R.layout.xml_fest_edit_product and calls bind,
 * which looks up each child by ID in a fixed order and casts it. It then fills the private
 * constructor. Nothing is reassigned afterwards, so the fields always refer to the tree that was
 * bound. A layout edit that drops an ID or changes a widget type makes bind throw rather than
 * return a partly filled object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

@SuppressWarnings("unused")
public final class XmlFestEditProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * Holds the view with ID btn_close, a different ID from btnClose behind the field above; bind
   * requires both to be present.
   */
  @NonNull
  public final Button btnClose1;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etFree;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etRate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView tvBoxPack;

  @NonNull
  public final TextView tvCasePack;

  @NonNull
  public final TextView txtMfgCompany;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtScheme;

  /**
   * Arguments are stored by position, and many share a type (four EditTexts, four TableRows, seven
   * TextViews), so swapping two in bind's call would still compile but wire views to the wrong
   * fields.
   */
  private XmlFestEditProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull Button btnClose1, @NonNull Button btnSubmit,
      @NonNull Button btnUpdate, @NonNull EditText etFree, @NonNull EditText etQuantity,
      @NonNull EditText etRate, @NonNull EditText etRemark, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow trScheme,
      @NonNull TextView tvBoxPack, @NonNull TextView tvCasePack, @NonNull TextView txtMfgCompany,
      @NonNull TextView txtMrp, @NonNull TextView txtPacking, @NonNull TextView txtProductName,
      @NonNull TextView txtScheme) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.etFree = etFree;
    this.etQuantity = etQuantity;
    this.etRate = etRate;
    this.etRemark = etRemark;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.trScheme = trScheme;
    this.tvBoxPack = tvBoxPack;
    this.tvCasePack = tvCasePack;
    this.txtMfgCompany = txtMfgCompany;
    this.txtMrp = txtMrp;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtScheme = txtScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller must attach getRoot itself, and layout_ attributes on the top
   * element are not applied.
   */
  @NonNull
  public static XmlFestEditProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFestEditProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root rather than the parent, which bind
    // relies on.
    View root = inflater.inflate(R.layout.xml_fest_edit_product, parent, false);
    // A true flag needs a non-null parent; with null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFestEditProductBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step writes its ID into id before the search, so after a break id names the view not
    // found. The order of steps sets which ID is reported when several are missing.
    missingId: {
      id = R.id.btnClose;
      // This one view must be an AppCompatButton; the other three buttons only need to be a
      // Button.
      AppCompatButton btnClose = (AppCompatButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // Checked after btnClose, so when both close IDs are missing the message names btnClose.
      Button btnClose1 = (Button) rootView.findViewById(id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = (Button) rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.et_free;
      EditText etFree = (EditText) rootView.findViewById(id);
      if (etFree == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = (EditText) rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_rate;
      EditText etRate = (EditText) rootView.findViewById(id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      // Any lookup that finds a view of the wrong class throws a ClassCastException here instead
      // of the missing-view error.
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = (TableRow) rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = (TableRow) rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tr_scheme;
      TableRow trScheme = (TableRow) rootView.findViewById(id);
      if (trScheme == null) {
        break missingId;
      }

      id = R.id.tvBoxPack;
      TextView tvBoxPack = (TextView) rootView.findViewById(id);
      if (tvBoxPack == null) {
        break missingId;
      }

      id = R.id.tvCasePack;
      TextView tvCasePack = (TextView) rootView.findViewById(id);
      if (tvCasePack == null) {
        break missingId;
      }

      id = R.id.txt_mfg_company;
      TextView txtMfgCompany = (TextView) rootView.findViewById(id);
      if (txtMfgCompany == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = (TextView) rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = (TextView) rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = (TextView) rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_scheme;
      TextView txtScheme = (TextView) rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view; the root cast fails with a
      // ClassCastException if the top element is not a LinearLayout.
      return new XmlFestEditProductBinding((LinearLayout) rootView, btnClose, btnClose1, btnSubmit,
          btnUpdate, etFree, etQuantity, etRate, etRemark, tableRow1, tableRow2, tableRow3,
          trScheme, tvBoxPack, tvCasePack, txtMfgCompany, txtMrp, txtPacking, txtProductName,
          txtScheme);
    }
    // Reached only via break, so id still holds the missing view's ID, for example
    // com.peltano.nashik:id/et_rate in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, not by dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

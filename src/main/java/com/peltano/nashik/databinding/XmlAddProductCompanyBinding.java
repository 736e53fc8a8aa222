/*
 * Holds direct references to the views of the xml_add_product_company layout so callers can read
 * and set them without repeating lookups. Both inflate methods build the view tree and then pass
 * it to bind; a caller that already has the tree can call bind directly. bind finds each of
 * eighteen required views by id in a fixed order. If one is missing it throws a
 * NullPointerException that names it; otherwise it stores all of them, with the root cast to
 * LinearLayout, in final fields of one new instance.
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
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Every public field is final and set once by the private constructor, so an instance stays tied
 * to the tree it was bound to; inflating the layout again needs a new instance.
 */
public final class XmlAddProductCompanyBinding implements ViewBinding {
  /**
   * The layout's outer view, stored already cast so getRoot can return LinearLayout instead of the
   * plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFree;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final EditText etRate;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etVatRate;

  @NonNull
  public final TableRow tableRow1;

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

  @NonNull
  public final TextView txtVat;

  /**
   * Private so that bind, after every required lookup has succeeded, is the only way to create an
   * instance; the arguments follow the field order one for one.
   */
  private XmlAddProductCompanyBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSubmit, @NonNull EditText etFree, @NonNull EditText etQuantity,
      @NonNull EditText etRate, @NonNull EditText etRemark, @NonNull EditText etVatRate,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow3, @NonNull TableRow trScheme,
      @NonNull TextView tvBoxPack, @NonNull TextView tvCasePack, @NonNull TextView txtMfgCompany,
      @NonNull TextView txtMrp, @NonNull TextView txtPacking, @NonNull TextView txtProductName,
      @NonNull TextView txtScheme, @NonNull TextView txtVat) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.etFree = etFree;
    this.etQuantity = etQuantity;
    this.etRate = etRate;
    this.etRemark = etRemark;
    this.etVatRate = etVatRate;
    this.tableRow1 = tableRow1;
    this.tableRow3 = tableRow3;
    this.trScheme = trScheme;
    this.tvBoxPack = tvBoxPack;
    this.tvCasePack = tvCasePack;
    this.txtMfgCompany = txtMfgCompany;
    this.txtMrp = txtMrp;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtScheme = txtScheme;
    this.txtVat = txtVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received and cast, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static XmlAddProductCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout without parent layout params and leaves it
    // detached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddProductCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while passing false lets the parent supply layout params, yet still
    // returns the layout's own root; with true, LayoutInflater would return the parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.xml_add_product_company, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflation; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddProductCompanyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this fixed order, so when several views are missing the message
      // names the earliest one: if both et_free and txt_vat are absent, the exception names
      // et_free.
      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_free;
      EditText etFree = rootView.findViewById(id);
      if (etFree == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.et_rate;
      EditText etRate = rootView.findViewById(id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_vat_rate;
      EditText etVatRate = rootView.findViewById(id);
      if (etVatRate == null) {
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

      id = R.id.tr_scheme;
      TableRow trScheme = rootView.findViewById(id);
      if (trScheme == null) {
        break missingId;
      }

      id = R.id.tvBoxPack;
      TextView tvBoxPack = rootView.findViewById(id);
      if (tvBoxPack == null) {
        break missingId;
      }

      id = R.id.tvCasePack;
      TextView tvCasePack = rootView.findViewById(id);
      if (tvCasePack == null) {
        break missingId;
      }

      id = R.id.txt_mfg_company;
      TextView txtMfgCompany = rootView.findViewById(id);
      if (txtMfgCompany == null) {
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

      id = R.id.txt_scheme;
      TextView txtScheme = rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txt_vat;
      TextView txtVat = rootView.findViewById(id);
      if (txtVat == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type fails
      // here with a ClassCastException instead of the missing-view message.
      return new XmlAddProductCompanyBinding((LinearLayout) rootView, btnClose, btnSubmit, etFree,
          etQuantity, etRate, etRemark, etVatRate, tableRow1, tableRow3, trScheme, tvBoxPack,
          tvCasePack, txtMfgCompany, txtMrp, txtPacking, txtProductName, txtScheme, txtVat);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that integer into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

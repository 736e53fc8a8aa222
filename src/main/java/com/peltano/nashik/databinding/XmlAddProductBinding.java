/*
 * Binds the xml_add_product layout, which holds buttons, three editable fields, several table rows
 * and a set of read-only text views under a LinearLayout root. Either inflate method builds the
 * tree and passes the root to bind. bind resolves all nineteen children in a fixed order and
 * creates an instance only when every one is present. A missing id ends the lookup with a
 * NullPointerException naming it, and a wrong widget type ends it with a ClassCastException.
 * Instances hold no state beyond these view references.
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

public final class XmlAddProductBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the id btnClose, which is a separate resource from the btn_close id held by
   * btnClose1.
   */
  @NonNull
  public final AppCompatButton btnClose;

  /**
   * Holds the view with id btn_close. It is typed as a plain Button while btnClose is an
   * AppCompatButton, so the two fields refer to different views.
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
  public final TextView txtRate;

  @NonNull
  public final TextView txtScheme;

  /**
   * Private so that only bind, after checking all nineteen lookups, can build an instance.
   */
  private XmlAddProductBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnClose,
      @NonNull Button btnClose1, @NonNull Button btnSubmit, @NonNull Button btnUpdate,
      @NonNull EditText etFree, @NonNull EditText etQuantity, @NonNull EditText etRemark,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow trScheme, @NonNull TextView tvBoxPack, @NonNull TextView tvCasePack,
      @NonNull TextView txtMfgCompany, @NonNull TextView txtMrp, @NonNull TextView txtPacking,
      @NonNull TextView txtProductName, @NonNull TextView txtRate, @NonNull TextView txtScheme) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.etFree = etFree;
    this.etQuantity = etQuantity;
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
    this.txtRate = txtRate;
    this.txtScheme = txtScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent. The inflater then has no LayoutParams type to apply, so root
    // layout_* attributes are lost and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false yields LayoutParams suited to the parent while
    // keeping the view detached until the explicit step below.
    View root = inflater.inflate(R.layout.xml_add_product, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAddProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each null result breaks out of this block with id still set to the failed lookup. For
    // example, if et_remark is absent, id equals R.id.et_remark, and the twelve lookups after it
    // are not run.
    missingId: {
      // Only the first of the two close-button ids. The btn_close lookup next is a separate check,
      // so both views must exist for bind to succeed.
      id = R.id.btnClose;
      AppCompatButton btnClose = (AppCompatButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // Both close-button ids must resolve. A layout that has only one of them fails bind with the
      // other one's name in the message.
      id = R.id.btn_close;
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

      id = R.id.et_remark;
      EditText etRemark = (EditText) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      // TableRow casts fail with a ClassCastException if the view with this id is a different
      // widget type, even though the id exists.
      id = R.id.tableRow1;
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

      id = R.id.txt_rate;
      TextView txtRate = (TextView) rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_scheme;
      TextView txtScheme = (TextView) rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout. Any other root type throws
      // here after every child has already been found.
      return new XmlAddProductBinding((LinearLayout) rootView, btnClose, btnClose1, btnSubmit,
          btnUpdate, etFree, etQuantity, etRemark, tableRow1, tableRow2, tableRow3, trScheme,
          tvBoxPack, tvCasePack, txtMfgCompany, txtMrp, txtPacking, txtProductName, txtRate,
          txtScheme);
    }
    // getResourceName maps the failing id to its resource name, so the message shows an id such as
    // tr_scheme by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

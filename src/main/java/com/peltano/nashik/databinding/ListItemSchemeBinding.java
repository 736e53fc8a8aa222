/*
 * Gathers the views of one scheme list row into fields, through either inflate, which creates the
 * layout and passes its root on, or bind on an existing root. bind requires eight child views,
 * checked in a fixed order, and throws naming the first missing one. txtPracking is the single
 * optional view: it is looked up, but its absence leaves its field null instead of failing.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgScheme;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView txtManufacturingComp;

  /**
   * Nullable because bind accepts a layout without txt_pracking; callers must check for null
   * before using it.
   */
  @Nullable
  public final TextView txtPracking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtSchemeFrom;

  @NonNull
  public final TextView txtSchemeGiven;

  @NonNull
  public final TextView txtSchemeUpto;

  @NonNull
  public final TextView txtSrNo;

  private ListItemSchemeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgScheme,
      @NonNull TableRow trScheme, @NonNull TextView txtManufacturingComp,
      @Nullable TextView txtPracking, @NonNull TextView txtProductName,
      @NonNull TextView txtSchemeFrom, @NonNull TextView txtSchemeGiven,
      @NonNull TextView txtSchemeUpto, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.imgScheme = imgScheme;
    this.trScheme = trScheme;
    this.txtManufacturingComp = txtManufacturingComp;
    this.txtPracking = txtPracking;
    this.txtProductName = txtProductName;
    this.txtSchemeFrom = txtSchemeFrom;
    this.txtSchemeGiven = txtSchemeGiven;
    this.txtSchemeUpto = txtSchemeUpto;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is created detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching happens through parent.addView
    // after inflation.
    View root = inflater.inflate(R.layout.list_item_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSchemeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.img_scheme;
      ImageView imgScheme = rootView.findViewById(id);
      if (imgScheme == null) {
        break missingId;
      }

      id = R.id.tr_scheme;
      TableRow trScheme = rootView.findViewById(id);
      if (trScheme == null) {
        break missingId;
      }

      id = R.id.txt_manufacturing_comp;
      TextView txtManufacturingComp = rootView.findViewById(id);
      if (txtManufacturingComp == null) {
        break missingId;
      }

      // Looked up without setting id or checking for null, so a missing txt_pracking neither stops
      // the binding nor changes the ID that an error would report.
      TextView txtPracking = rootView.findViewById(R.id.txt_pracking);

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_scheme_from;
      TextView txtSchemeFrom = rootView.findViewById(id);
      if (txtSchemeFrom == null) {
        break missingId;
      }

      id = R.id.txt_scheme_given;
      TextView txtSchemeGiven = rootView.findViewById(id);
      if (txtSchemeGiven == null) {
        break missingId;
      }

      id = R.id.txt_scheme_upto;
      TextView txtSchemeUpto = rootView.findViewById(id);
      if (txtSchemeUpto == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after all
      // lookups are done.
      return new ListItemSchemeBinding((LinearLayout) rootView, imgScheme, trScheme,
          txtManufacturingComp, txtPracking, txtProductName, txtSchemeFrom, txtSchemeGiven,
          txtSchemeUpto, txtSrNo);
    }
    // Only the first gap in lookup order is reported. With both txt_manufacturing_comp and
    // txt_sr_no missing, the message names txt_manufacturing_comp, and the later lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

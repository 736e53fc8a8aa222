/*
 * Holds typed references to the views of the list_item_similar_options layout: a LinearLayout root
 * with one TableRow and twelve TextViews beneath it. Both inflate methods end in bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each child by id in a fixed order
 * and passes the results to the private constructor, which is reached only once every lookup has
 * returned a view. The fields are final and set only there, so a binding obtained from bind holds
 * no null view.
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
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemSimilarOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed LinearLayout because bind casts the root it is
   * given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSimilarOption;

  @NonNull
  public final TextView txtDrugGroup;

  @NonNull
  public final TextView txtDrugGroupDivider;

  @NonNull
  public final TextView txtMfgBy;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtMrpDivider;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRateDivider;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtVat;

  @NonNull
  public final TextView txtVatDivider;

  /**
   * Only bind calls this, after each argument has passed its null check, so no checks are repeated
   * here.
   */
  private ListItemSimilarOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trSimilarOption, @NonNull TextView txtDrugGroup,
      @NonNull TextView txtDrugGroupDivider, @NonNull TextView txtMfgBy, @NonNull TextView txtMrp,
      @NonNull TextView txtMrpDivider, @NonNull TextView txtPacking,
      @NonNull TextView txtProductName, @NonNull TextView txtRate,
      @NonNull TextView txtRateDivider, @NonNull TextView txtSrNo, @NonNull TextView txtVat,
      @NonNull TextView txtVatDivider) {
    this.rootView = rootView;
    this.trSimilarOption = trSimilarOption;
    this.txtDrugGroup = txtDrugGroup;
    this.txtDrugGroupDivider = txtDrugGroupDivider;
    this.txtMfgBy = txtMfgBy;
    this.txtMrp = txtMrp;
    this.txtMrpDivider = txtMrpDivider;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
    this.txtRateDivider = txtRateDivider;
    this.txtSrNo = txtSrNo;
    this.txtVat = txtVat;
    this.txtVatDivider = txtVatDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to derive layout params for the root from,
   * and nothing is attached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ListItemSimilarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSimilarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent is passed only so it can create layout params for
    // the root that suit the parent's type. Attaching is done on the next line through addView
    // instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_similar_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout that contains every id listed below; a root of another type
   * passes all the lookups and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ListItemSimilarOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.tr_similar_option;
      // findViewById checks the root and all of its descendants, so each child may sit at any
      // depth in the tree.
      TableRow trSimilarOption = rootView.findViewById(id);
      if (trSimilarOption == null) {
        break missingId;
      }

      id = R.id.txt_drug_group;
      TextView txtDrugGroup = rootView.findViewById(id);
      if (txtDrugGroup == null) {
        break missingId;
      }

      id = R.id.txt_drug_group_divider;
      TextView txtDrugGroupDivider = rootView.findViewById(id);
      if (txtDrugGroupDivider == null) {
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

      id = R.id.txt_mrp_divider;
      TextView txtMrpDivider = rootView.findViewById(id);
      if (txtMrpDivider == null) {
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

      id = R.id.txt_rate_divider;
      TextView txtRateDivider = rootView.findViewById(id);
      if (txtRateDivider == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_vat;
      TextView txtVat = rootView.findViewById(id);
      if (txtVat == null) {
        break missingId;
      }

      id = R.id.txt_vat_divider;
      TextView txtVatDivider = rootView.findViewById(id);
      if (txtVatDivider == null) {
        break missingId;
      }

      return new ListItemSimilarOptionsBinding((LinearLayout) rootView, trSimilarOption,
          txtDrugGroup, txtDrugGroupDivider, txtMfgBy, txtMrp, txtMrpDivider, txtPacking,
          txtProductName, txtRate, txtRateDivider, txtSrNo, txtVat, txtVatDivider);
    }
    // id still holds the last id tried, which is the first one not found: if tr_similar_option and
    // txt_drug_group are found but txt_drug_group_divider is not, the message names
    // txt_drug_group_divider and the ten later ids are never looked up. getResourceName turns the
    // int into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

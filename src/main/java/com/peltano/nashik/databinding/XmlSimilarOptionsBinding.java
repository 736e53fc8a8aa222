/*
 * Wraps the view tree of the xml_similar_options layout and gives typed, non-null access to its
 * LinearLayout root and sixteen child views: two TableRows, a HorizontalScrollView, a ListView and
 * twelve TextViews. inflate builds the tree and calls bind; bind finds each view by ID in a fixed
 * order and stops at the first one missing. Only when all sixteen are found does the private
 * constructor store them, so no public field is ever null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSimilarOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listSimilarOptions;

  /**
   * Found under R.id.tableRow1; it is a separate view from trSimilarOption, which uses its own ID.
   */
  @NonNull
  public final TableRow tableRow1;

  /**
   * R.id.textView1 is also used in the stock availability layout; each binding searches only its
   * own root's subtree, so the two never mix.
   */
  @NonNull
  public final TextView textView1;

  /**
   * Typed as TableRow; a view of another class under tr_similar_option makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TableRow trSimilarOption;

  @NonNull
  public final TextView txtDrugGroup;

  @NonNull
  public final TextView txtMfgBy;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtPacking;

  /**
   * R.id.txt_product_name is shared with the stock availability binding and kept apart in the same
   * way, by the subtree-only search.
   */
  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTitle;

  /**
   * Bound from txt_title_1, a separate ID from txt_title, so the two fields hold different views.
   */
  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtVat;

  /**
   * Called only from bind, after all sixteen lookups have returned non-null views.
   */
  private XmlSimilarOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listSimilarOptions,
      @NonNull TableRow tableRow1, @NonNull TextView textView1, @NonNull TableRow trSimilarOption,
      @NonNull TextView txtDrugGroup, @NonNull TextView txtMfgBy, @NonNull TextView txtMrp,
      @NonNull TextView txtNoData, @NonNull TextView txtPacking, @NonNull TextView txtProductName,
      @NonNull TextView txtRate, @NonNull TextView txtSrNo, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle1, @NonNull TextView txtVat) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listSimilarOptions = listSimilarOptions;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.trSimilarOption = trSimilarOption;
    this.txtDrugGroup = txtDrugGroup;
    this.txtMfgBy = txtMfgBy;
    this.txtMrp = txtMrp;
    this.txtNoData = txtNoData;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
    this.txtSrNo = txtSrNo;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.txtVat = txtVat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSimilarOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSimilarOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root, which bind must
    // receive, and not the parent.
    View root = inflater.inflate(R.layout.xml_similar_options, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSimilarOptionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null result breaks out with id holding the ID that failed. The block ends in a return,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_similar_options;
      ListView listSimilarOptions = rootView.findViewById(id);
      if (listSimilarOptions == null) {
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

      id = R.id.tr_similar_option;
      TableRow trSimilarOption = rootView.findViewById(id);
      if (trSimilarOption == null) {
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

      id = R.id.txt_no_data;
      TextView txtNoData = rootView.findViewById(id);
      if (txtNoData == null) {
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

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_1;
      TextView txtTitle1 = rootView.findViewById(id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txt_vat;
      TextView txtVat = rootView.findViewById(id);
      if (txtVat == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException here,
      // after every lookup has passed.
      return new XmlSimilarOptionsBinding((LinearLayout) rootView, horizontalScrollView1,
          listSimilarOptions, tableRow1, textView1, trSimilarOption, txtDrugGroup, txtMfgBy, txtMrp,
          txtNoData, txtPacking, txtProductName, txtRate, txtSrNo, txtTitle, txtTitle1, txtVat);
    }
    // Example: if txt_mrp and txt_vat are both missing, the message names only txt_mrp, because it
    // is checked earlier and its failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

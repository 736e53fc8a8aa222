/*
 * Holds typed references to the views of the company-wise product list layout, so callers reach
 * them without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind, which can also bind a root inflated elsewhere. bind checks twenty-one ids in
 * declaration order and throws on the first one missing; none of these views is optional, so every
 * field is non-null once an instance exists. The root must be a LinearLayout, as bind casts it.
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

public final class XmlCompanywiseProductListBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind received, after the cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drugGroup;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listCompanywiseProduct;

  @NonNull
  public final TextView mfgBy;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvBPack;

  @NonNull
  public final TextView tvBoxPackHeaderDivider;

  @NonNull
  public final TextView tvCPack;

  @NonNull
  public final TextView tvCasePackHeaderDivider;

  @NonNull
  public final TextView tvDrugGroupHeaderDivider;

  @NonNull
  public final TextView tvImageHeaderDivider;

  @NonNull
  public final TextView tvMFGHeaderDivider;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvMrpHeaderDivider;

  @NonNull
  public final TextView tvPackingHeaderDivider;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateHeaderDivider;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after finding all twenty-one views, so the constructor assigns without
   * checking for null.
   */
  private XmlCompanywiseProductListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drugGroup, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listCompanywiseProduct, @NonNull TextView mfgBy,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView tvBPack, @NonNull TextView tvBoxPackHeaderDivider,
      @NonNull TextView tvCPack, @NonNull TextView tvCasePackHeaderDivider,
      @NonNull TextView tvDrugGroupHeaderDivider, @NonNull TextView tvImageHeaderDivider,
      @NonNull TextView tvMFGHeaderDivider, @NonNull TextView tvMrp,
      @NonNull TextView tvMrpHeaderDivider, @NonNull TextView tvPackingHeaderDivider,
      @NonNull TextView tvRate, @NonNull TextView tvRateHeaderDivider,
      @NonNull TextView txtCompanyName, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.drugGroup = drugGroup;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listCompanywiseProduct = listCompanywiseProduct;
    this.mfgBy = mfgBy;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.tvBPack = tvBPack;
    this.tvBoxPackHeaderDivider = tvBoxPackHeaderDivider;
    this.tvCPack = tvCPack;
    this.tvCasePackHeaderDivider = tvCasePackHeaderDivider;
    this.tvDrugGroupHeaderDivider = tvDrugGroupHeaderDivider;
    this.tvImageHeaderDivider = tvImageHeaderDivider;
    this.tvMFGHeaderDivider = tvMFGHeaderDivider;
    this.tvMrp = tvMrp;
    this.tvMrpHeaderDivider = tvMrpHeaderDivider;
    this.tvPackingHeaderDivider = tvPackingHeaderDivider;
    this.tvRate = tvRate;
    this.tvRateHeaderDivider = tvRateHeaderDivider;
    this.txtCompanyName = txtCompanyName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the bound LinearLayout itself, which after inflate is the layout root and not any
    // parent it was attached to.
    return rootView;
  }

  @NonNull
  public static XmlCompanywiseProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanywiseProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout's root, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.xml_companywise_product_list, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; with attachToParent true the parent must not be null,
      // because it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanywiseProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each required lookup stores its id first, so after a break id names the missing view; with
    // tableRow2 and txtTitle both absent, only tableRow2 would be reported because it is checked
    // first.
    missingId: {
      id = R.id.drug_group;
      // findViewById searches the root and its descendants; its generic result is cast at this
      // assignment, so a view of the wrong class under this id throws ClassCastException instead
      // of the missing-view exception.
      TextView drugGroup = rootView.findViewById(id);
      if (drugGroup == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_companywise_product;
      ListView listCompanywiseProduct = rootView.findViewById(id);
      if (listCompanywiseProduct == null) {
        break missingId;
      }

      id = R.id.mfg_by;
      TextView mfgBy = rootView.findViewById(id);
      if (mfgBy == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_b_pack;
      TextView tvBPack = rootView.findViewById(id);
      if (tvBPack == null) {
        break missingId;
      }

      // Header divider views are required like the others, so removing any of them from the layout
      // makes bind throw naming that id.
      id = R.id.tvBoxPackHeaderDivider;
      TextView tvBoxPackHeaderDivider = rootView.findViewById(id);
      if (tvBoxPackHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tv_c_pack;
      TextView tvCPack = rootView.findViewById(id);
      if (tvCPack == null) {
        break missingId;
      }

      id = R.id.tvCasePackHeaderDivider;
      TextView tvCasePackHeaderDivider = rootView.findViewById(id);
      if (tvCasePackHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tvDrugGroupHeaderDivider;
      TextView tvDrugGroupHeaderDivider = rootView.findViewById(id);
      if (tvDrugGroupHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tvImageHeaderDivider;
      TextView tvImageHeaderDivider = rootView.findViewById(id);
      if (tvImageHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tvMFGHeaderDivider;
      TextView tvMFGHeaderDivider = rootView.findViewById(id);
      if (tvMFGHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvMrpHeaderDivider;
      TextView tvMrpHeaderDivider = rootView.findViewById(id);
      if (tvMrpHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tvPackingHeaderDivider;
      TextView tvPackingHeaderDivider = rootView.findViewById(id);
      if (tvPackingHeaderDivider == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateHeaderDivider;
      TextView tvRateHeaderDivider = rootView.findViewById(id);
      if (tvRateHeaderDivider == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new XmlCompanywiseProductListBinding((LinearLayout) rootView, drugGroup,
          horizontalScrollView1, listCompanywiseProduct, mfgBy, tableRow1, tableRow2, textView1,
          tvBPack, tvBoxPackHeaderDivider, tvCPack, tvCasePackHeaderDivider,
          tvDrugGroupHeaderDivider, tvImageHeaderDivider, tvMFGHeaderDivider, tvMrp,
          tvMrpHeaderDivider, tvPackingHeaderDivider, tvRate, tvRateHeaderDivider, txtCompanyName,
          txtTitle);
    }
    // Converts the numeric id into its full resource name in package:type/entry form, so the
    // message names the view rather than giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a NullPointerException keeps the rule that no binding exists with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one product-by-company list row to typed final fields: its product image, its name,
 * company, drug group, packing and price labels, and eight header-divider TextViews. inflate
 * builds the row from list_item_product_by_company and passes it to bind. bind looks up nineteen
 * views by id in order and throws, naming the first one that is absent. llSearchProduct is the
 * root LinearLayout itself, taken by a cast rather than a lookup, so it and getRoot() refer to one
 * object.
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

public final class ListItemProductByCompanyBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout and uses the result for both this field and
   * llSearchProduct.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  /**
   * Holds the root itself, so changes made through it, such as visibility or padding, apply to the
   * whole row.
   */
  @NonNull
  public final LinearLayout llSearchProduct;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView tvBoxPackHeaderDivider;

  @NonNull
  public final TextView tvCasePackHeaderDivider;

  @NonNull
  public final TextView tvDrugGroupHeaderDivider;

  @NonNull
  public final TextView tvImageHeaderDivider;

  @NonNull
  public final TextView tvMFGHeaderDivider;

  @NonNull
  public final TextView tvMrpHeaderDivider;

  @NonNull
  public final TextView tvPackingHeaderDivider;

  @NonNull
  public final TextView tvRateHeaderDivider;

  @NonNull
  public final TextView txtBoxPack;

  @NonNull
  public final TextView txtCasePack;

  @NonNull
  public final TextView txtCompName;

  @NonNull
  public final TextView txtDrugGroupName;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtSrNo;

  /**
   * Reached only from bind, after every looked-up view proved non-null; rootView and
   * llSearchProduct receive the same object.
   */
  private ListItemProductByCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProduct, @NonNull LinearLayout llSearchProduct,
      @NonNull TableRow tableRow1, @NonNull TextView tvBoxPackHeaderDivider,
      @NonNull TextView tvCasePackHeaderDivider, @NonNull TextView tvDrugGroupHeaderDivider,
      @NonNull TextView tvImageHeaderDivider, @NonNull TextView tvMFGHeaderDivider,
      @NonNull TextView tvMrpHeaderDivider, @NonNull TextView tvPackingHeaderDivider,
      @NonNull TextView tvRateHeaderDivider, @NonNull TextView txtBoxPack,
      @NonNull TextView txtCasePack, @NonNull TextView txtCompName,
      @NonNull TextView txtDrugGroupName, @NonNull TextView txtMrp, @NonNull TextView txtPacking,
      @NonNull TextView txtProductName, @NonNull TextView txtRate, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.llSearchProduct = llSearchProduct;
    this.tableRow1 = tableRow1;
    this.tvBoxPackHeaderDivider = tvBoxPackHeaderDivider;
    this.tvCasePackHeaderDivider = tvCasePackHeaderDivider;
    this.tvDrugGroupHeaderDivider = tvDrugGroupHeaderDivider;
    this.tvImageHeaderDivider = tvImageHeaderDivider;
    this.tvMFGHeaderDivider = tvMFGHeaderDivider;
    this.tvMrpHeaderDivider = tvMrpHeaderDivider;
    this.tvPackingHeaderDivider = tvPackingHeaderDivider;
    this.tvRateHeaderDivider = tvRateHeaderDivider;
    this.txtBoxPack = txtBoxPack;
    this.txtCasePack = txtCasePack;
    this.txtCompName = txtCompName;
    this.txtDrugGroupName = txtDrugGroupName;
    this.txtMrp = txtMrp;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtRate = txtRate;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductByCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductByCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only lends layout params; the row joins it only through the
    // addView below.
    View root = inflater.inflate(R.layout.list_item_product_by_company, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // A missing child is found only after attaching, so the exception leaves the row inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemProductByCompanyBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Labeled block: the first null lookup breaks to the error path with id holding its resource.
    // The return at the end runs only when all nineteen lookups succeed.
    missingId: {
      id = R.id.img_product;
      // Looks in rootView and its descendants and takes the first view carrying this id.
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // id is not changed here. A root that is not a LinearLayout throws ClassCastException
      // instead of reaching the error path.
      LinearLayout llSearchProduct = (LinearLayout) rootView;

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The lookups run in a fixed order: if tvBoxPackHeaderDivider and txt_sr_no were both
      // absent, only tvBoxPackHeaderDivider would appear in the message.
      id = R.id.tvBoxPackHeaderDivider;
      TextView tvBoxPackHeaderDivider = rootView.findViewById(id);
      if (tvBoxPackHeaderDivider == null) {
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

      id = R.id.tvRateHeaderDivider;
      TextView tvRateHeaderDivider = rootView.findViewById(id);
      if (tvRateHeaderDivider == null) {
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

      id = R.id.txt_comp_name;
      TextView txtCompName = rootView.findViewById(id);
      if (txtCompName == null) {
        break missingId;
      }

      id = R.id.txt_drug_group_name;
      TextView txtDrugGroupName = rootView.findViewById(id);
      if (txtDrugGroupName == null) {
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

      // This is the last lookup; once it passes, every field has a non-null view.
      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The cast already succeeded for llSearchProduct, so it cannot throw here.
      return new ListItemProductByCompanyBinding((LinearLayout) rootView, imgProduct,
          llSearchProduct, tableRow1, tvBoxPackHeaderDivider, tvCasePackHeaderDivider,
          tvDrugGroupHeaderDivider, tvImageHeaderDivider, tvMFGHeaderDivider, tvMrpHeaderDivider,
          tvPackingHeaderDivider, tvRateHeaderDivider, txtBoxPack, txtCasePack, txtCompName,
          txtDrugGroupName, txtMrp, txtPacking, txtProductName, txtRate, txtSrNo);
    }
    // Produces a message such as "Missing required view with ID:
    // com.peltano.nashik:id/txt_sr_no". An unknown id throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception can read the first missing view's resource name from its
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives callers typed handles to the table row and ten text views of a list_item_order_details
 * row. inflate builds the view tree and always routes through bind, so every holder, however it
 * was created, has passed the same lookups. bind resolves the eleven ids one by one and returns a
 * holder only when all exist. Otherwise it throws NullPointerException naming the first id it
 * could not find.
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

public final class ListItemOrderDetailsBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trOrderDetails;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtSchemeGiven;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtUnitMeasure;

  private ListItemOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trOrderDetails, @NonNull TextView txtAmount, @NonNull TextView txtFree,
      @NonNull TextView txtMrp, @NonNull TextView txtProductName, @NonNull TextView txtQty,
      @NonNull TextView txtRate, @NonNull TextView txtRemark, @NonNull TextView txtSchemeGiven,
      @NonNull TextView txtSrNo, @NonNull TextView txtUnitMeasure) {
    this.rootView = rootView;
    this.trOrderDetails = trOrderDetails;
    this.txtAmount = txtAmount;
    this.txtFree = txtFree;
    this.txtMrp = txtMrp;
    this.txtProductName = txtProductName;
    this.txtQty = txtQty;
    this.txtRate = txtRate;
    this.txtRemark = txtRemark;
    this.txtSchemeGiven = txtSchemeGiven;
    this.txtSrNo = txtSrNo;
    this.txtUnitMeasure = txtUnitMeasure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and leaves the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first one missing, falls through with its id.
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. For
    // example, a layout without txt_rate is reported as txt_rate even if later ids are also
    // absent.
    missingId: {
      id = R.id.tr_order_details;
      TableRow trOrderDetails = rootView.findViewById(id);
      if (trOrderDetails == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_free;
      TextView txtFree = rootView.findViewById(id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = rootView.findViewById(id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_scheme_given;
      TextView txtSchemeGiven = rootView.findViewById(id);
      if (txtSchemeGiven == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_unit_measure;
      TextView txtUnitMeasure = rootView.findViewById(id);
      if (txtUnitMeasure == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's order; the views are all TextViews, so
      // a swap would compile and silently fill the wrong fields.
      return new ListItemOrderDetailsBinding((LinearLayout) rootView, trOrderDetails, txtAmount,
          txtFree, txtMrp, txtProductName, txtQty, txtRate, txtRemark, txtSchemeGiven, txtSrNo,
          txtUnitMeasure);
    }
    // getResourceName converts the int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the row views of one list_monthly_sales_report layout: a closing table row, twelve
 * per-month text fields, and fields for name, packing, serial number and total amount. inflate
 * builds the layout and hands its root to bind. bind finds all seventeen children in a fixed order
 * and throws on the first one that is absent. The private constructor then stores them in final
 * public fields, so callers can fill each month's column without searching the tree again.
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

public final class ListMonthlySalesReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id tr_closing. bind checks it first, before any text field.
   */
  @NonNull
  public final TableRow trClosing;

  /**
   * The month fields are declared in alphabetical order, not calendar order, and bind looks them
   * up in that same order.
   */
  @NonNull
  public final TextView txtApr;

  @NonNull
  public final TextView txtAug;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView txtFeb;

  @NonNull
  public final TextView txtJan;

  @NonNull
  public final TextView txtJul;

  @NonNull
  public final TextView txtJun;

  @NonNull
  public final TextView txtMar;

  @NonNull
  public final TextView txtMay;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNov;

  @NonNull
  public final TextView txtOct;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtSep;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Every argument after trClosing is a TextView and they are matched only by position. Swapping
   * two month arguments would still compile but would put one month's value in another month's
   * column.
   */
  private ListMonthlySalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trClosing, @NonNull TextView txtApr, @NonNull TextView txtAug,
      @NonNull TextView txtDec, @NonNull TextView txtFeb, @NonNull TextView txtJan,
      @NonNull TextView txtJul, @NonNull TextView txtJun, @NonNull TextView txtMar,
      @NonNull TextView txtMay, @NonNull TextView txtName, @NonNull TextView txtNov,
      @NonNull TextView txtOct, @NonNull TextView txtPacking, @NonNull TextView txtSep,
      @NonNull TextView txtSrNo, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.trClosing = trClosing;
    this.txtApr = txtApr;
    this.txtAug = txtAug;
    this.txtDec = txtDec;
    this.txtFeb = txtFeb;
    this.txtJan = txtJan;
    this.txtJul = txtJul;
    this.txtJun = txtJun;
    this.txtMar = txtMar;
    this.txtMay = txtMay;
    this.txtName = txtName;
    this.txtNov = txtNov;
    this.txtOct = txtOct;
    this.txtPacking = txtPacking;
    this.txtSep = txtSep;
    this.txtSrNo = txtSrNo;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMonthlySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMonthlySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params until the explicit addView below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_monthly_sales_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMonthlySalesReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several views are absent. For example, if
    // both txt_jan and txt_total_amount are missing, txt_jan is checked first, so id holds
    // R.id.txt_jan at the break and txt_total_amount is never reached.
    missingId: {
      id = R.id.tr_closing;
      TableRow trClosing = rootView.findViewById(id);
      if (trClosing == null) {
        break missingId;
      }

      id = R.id.txt_apr;
      TextView txtApr = rootView.findViewById(id);
      if (txtApr == null) {
        break missingId;
      }

      id = R.id.txt_aug;
      TextView txtAug = rootView.findViewById(id);
      if (txtAug == null) {
        break missingId;
      }

      id = R.id.txt_dec;
      TextView txtDec = rootView.findViewById(id);
      if (txtDec == null) {
        break missingId;
      }

      id = R.id.txt_feb;
      TextView txtFeb = rootView.findViewById(id);
      if (txtFeb == null) {
        break missingId;
      }

      id = R.id.txt_jan;
      TextView txtJan = rootView.findViewById(id);
      if (txtJan == null) {
        break missingId;
      }

      id = R.id.txt_jul;
      TextView txtJul = rootView.findViewById(id);
      if (txtJul == null) {
        break missingId;
      }

      id = R.id.txt_jun;
      TextView txtJun = rootView.findViewById(id);
      if (txtJun == null) {
        break missingId;
      }

      id = R.id.txt_mar;
      TextView txtMar = rootView.findViewById(id);
      if (txtMar == null) {
        break missingId;
      }

      id = R.id.txt_may;
      TextView txtMay = rootView.findViewById(id);
      if (txtMay == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_nov;
      TextView txtNov = rootView.findViewById(id);
      if (txtNov == null) {
        break missingId;
      }

      id = R.id.txt_oct;
      TextView txtOct = rootView.findViewById(id);
      if (txtOct == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_sep;
      TextView txtSep = rootView.findViewById(id);
      if (txtSep == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The order of the
      // seventeen arguments must match the constructor's parameter order exactly.
      return new ListMonthlySalesReportBinding((LinearLayout) rootView, trClosing, txtApr, txtAug,
          txtDec, txtFeb, txtJan, txtJul, txtJun, txtMar, txtMay, txtName, txtNov, txtOct,
          txtPacking, txtSep, txtSrNo, txtTotalAmount);
    }
    // getResourceName converts the id into its full resource name so the exception names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

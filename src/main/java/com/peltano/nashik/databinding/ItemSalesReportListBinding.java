/*
 * Holds typed references to the views of item_sales_report_list under a LinearLayout root: one
 * TableRow and five TextViews. inflate creates the tree without attaching it, optionally adds it
 * to the parent, and then delegates to bind. bind resolves the children in a fixed order and stops
 * at the first one that is absent. A caller gets either a holder whose six view fields are all set
 * or a NullPointerException naming the missing id.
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

public final class ItemSalesReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSalesreport;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvInvoiceAmount;

  @NonNull
  public final TextView tvInvoiceNoOf;

  @NonNull
  public final TextView tvNoOfSo;

  @NonNull
  public final TextView tvSoAmount;

  private ItemSalesReportListBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trSalesreport, @NonNull TextView tvBranchName,
      @NonNull TextView tvInvoiceAmount, @NonNull TextView tvInvoiceNoOf,
      @NonNull TextView tvNoOfSo, @NonNull TextView tvSoAmount) {
    this.rootView = rootView;
    this.trSalesreport = trSalesreport;
    this.tvBranchName = tvBranchName;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceNoOf = tvInvoiceNoOf;
    this.tvNoOfSo = tvNoOfSo;
    this.tvSoAmount = tvSoAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout parameters on the root and
    // leaves the addView call below as the only way the view gets attached.
    View root = inflater.inflate(R.layout.item_sales_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesReportListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tr_salesreport, tv_branch_name, tv_invoice_amount,
    // tv_invoice_no_of, tv_no_of_so, tv_so_amount. If both tv_branch_name and tv_so_amount were
    // absent, the break happens with id still set to tv_branch_name, so only that one is reported.
    missingId: {
      id = R.id.tr_salesreport;
      TableRow trSalesreport = rootView.findViewById(id);
      if (trSalesreport == null) {
        break missingId;
      }

      id = R.id.tv_branch_name;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(id);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_no_of;
      TextView tvInvoiceNoOf = rootView.findViewById(id);
      if (tvInvoiceNoOf == null) {
        break missingId;
      }

      id = R.id.tv_no_of_so;
      TextView tvNoOfSo = rootView.findViewById(id);
      if (tvNoOfSo == null) {
        break missingId;
      }

      id = R.id.tv_so_amount;
      TextView tvSoAmount = rootView.findViewById(id);
      if (tvSoAmount == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast needs the root handed to bind to
      // be a LinearLayout.
      return new ItemSalesReportListBinding((LinearLayout) rootView, trSalesreport, tvBranchName,
          tvInvoiceAmount, tvInvoiceNoOf, tvNoOfSo, tvSoAmount);
    }
    // The label-break pattern lets every failed lookup share this single error path instead of
    // repeating a throw after each check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

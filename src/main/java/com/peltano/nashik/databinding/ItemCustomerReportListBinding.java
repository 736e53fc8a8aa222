/*
 * Wraps the item_customer_report_list layout in an object that holds a table row and four text
 * views under a LinearLayout root. Each inflate overload builds the tree and passes it to bind.
 * bind looks up the five ids in a fixed order and fails fast with a NullPointerException naming
 * the first one it cannot find. The object then only keeps the references, and getRoot returns the
 * root.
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

public final class ItemCustomerReportListBinding implements ViewBinding {
  /**
   * Private root reference, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSalesreport;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvNoOfInvoice;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvSalesAmount;

  /**
   * Called only by bind once every lookup has found its view, so no field is null.
   */
  private ItemCustomerReportListBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow trSalesreport, @NonNull TextView tvAddress, @NonNull TextView tvNoOfInvoice,
      @NonNull TextView tvPartyName, @NonNull TextView tvSalesAmount) {
    this.rootView = rootView;
    this.trSalesreport = trSalesreport;
    this.tvAddress = tvAddress;
    this.tvNoOfInvoice = tvNoOfInvoice;
    this.tvPartyName = tvPartyName;
    this.tvSalesAmount = tvSalesAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root with no parent. The caller must attach getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The optional addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_customer_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerReportListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.tr_salesreport;
      // The result is cast to TableRow on assignment. A different view type under this id raises
      // ClassCastException.
      TableRow trSalesreport = rootView.findViewById(id);
      if (trSalesreport == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_of_invoice;
      TextView tvNoOfInvoice = rootView.findViewById(id);
      if (tvNoOfInvoice == null) {
        break missingId;
      }

      id = R.id.tv_party_name;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tv_sales_amount;
      TextView tvSalesAmount = rootView.findViewById(id);
      if (tvSalesAmount == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new ItemCustomerReportListBinding((LinearLayout) rootView, trSalesreport, tvAddress,
          tvNoOfInvoice, tvPartyName, tvSalesAmount);
    }
    // Names the first id that was not found, e.g. "com.peltano.nashik:id/tv_address".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the xml_asset_dashboard layout's two image views, scroll view, text view
 * and four table rows. inflate creates the layout and passes its root to bind, which finds each
 * view by ID in order and either returns the binding or throws naming the first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Only bind constructs it, through the private constructor, so no field is ever null.
 */
public final class XmlAssetDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trAssetAudit;

  @NonNull
  public final TableRow trAssetDetails;

  @NonNull
  public final TableRow trAssetList;

  @NonNull
  public final TableRow trSalesmanStockReport;

  private XmlAssetDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView ivCall, @NonNull ScrollView scrollView1, @NonNull TextView textView1,
      @NonNull TableRow trAssetAudit, @NonNull TableRow trAssetDetails,
      @NonNull TableRow trAssetList, @NonNull TableRow trSalesmanStockReport) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trAssetAudit = trAssetAudit;
    this.trAssetDetails = trAssetDetails;
    this.trAssetList = trAssetList;
    this.trSalesmanStockReport = trSalesmanStockReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAssetDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent and no attachment, so getRoot() must then be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAssetDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root; a given parent
    // only supplies layout params, and addView below attaches it.
    View root = inflater.inflate(R.layout.xml_asset_dashboard, parent, false);
    // A true flag with a null parent throws at addView, since parent is used unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAssetDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.trAssetAudit;
      TableRow trAssetAudit = (TableRow) rootView.findViewById(id);
      if (trAssetAudit == null) {
        break missingId;
      }

      id = R.id.trAssetDetails;
      TableRow trAssetDetails = (TableRow) rootView.findViewById(id);
      if (trAssetDetails == null) {
        break missingId;
      }

      id = R.id.trAssetList;
      TableRow trAssetList = (TableRow) rootView.findViewById(id);
      if (trAssetList == null) {
        break missingId;
      }

      // tr_salesman_stock_report is the last lookup, so it is reported only when every earlier
      // view was found.
      id = R.id.tr_salesman_stock_report;
      TableRow trSalesmanStockReport = (TableRow) rootView.findViewById(id);
      if (trSalesmanStockReport == null) {
        break missingId;
      }

      // Returning from inside the labelled block means the throw below runs only after a break.
      return new XmlAssetDashboardBinding((LinearLayout) rootView, imageView1, ivCall, scrollView1,
          textView1, trAssetAudit, trAssetDetails, trAssetList, trSalesmanStockReport);
    }
    // A missing trAssetAudit row gives "Missing required view with ID:
    // com.peltano.nashik:id/trAssetAudit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the scroll view, list and table row of the xml_admin_stock_report layout. inflate creates
 * the layout and passes its root to bind, which looks up the three views in order and either
 * returns a binding or throws naming the first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Built only by bind through the private constructor, so its three view fields are never null.
 */
public final class XmlAdminStockReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listStock;

  @NonNull
  public final TableRow tableRow1;

  private XmlAdminStockReportBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listStock,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listStock = listStock;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAdminStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens through addView
    // below, and a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.xml_admin_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAdminStockReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_stock;
      ListView listStock = (ListView) rootView.findViewById(id);
      if (listStock == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The LinearLayout cast makes bind throw ClassCastException for a root of any other type.
      return new XmlAdminStockReportBinding((LinearLayout) rootView, horizontalScrollView1,
          listStock, tableRow1);
    }
    // A missing list gives "Missing required view with ID: com.peltano.nashik:id/list_stock"; when
    // several views are missing, the lookup order decides which one is named, so
    // horizontalScrollView1 would be reported before list_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

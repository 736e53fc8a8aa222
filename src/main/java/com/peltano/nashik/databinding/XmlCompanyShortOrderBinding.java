/*
 * Binds the short-order layout: a LinearLayout root with four required child views. inflate builds
 * the view tree and hands it to bind. bind returns the binding only when all four views are found
 * and otherwise throws, naming the first one that is missing.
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

public final class XmlCompanyShortOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listShortOrder;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView txtNoRecord;

  private XmlCompanyShortOrderBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listShortOrder,
      @NonNull TableRow tableRow1, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listShortOrder = listShortOrder;
    this.tableRow1 = tableRow1;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyShortOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyShortOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout parameters here, and attaching is done by addView. That
    // call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xml_company_short_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyShortOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched, so after a break it identifies the lookup that
    // failed. For example, it is R.id.tableRow1 if the scroll view and list were found but the row
    // was not.
    int id;
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_short_order;
      ListView listShortOrder = rootView.findViewById(id);
      if (listShortOrder == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new XmlCompanyShortOrderBinding((LinearLayout) rootView, horizontalScrollView1,
          listShortOrder, tableRow1, txtNoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the xml_customer_gift_scheme layout. inflate turns the layout into views and passes the
 * root to bind, which looks up three children by id and builds an instance holding them with the
 * root. Because bind checks each lookup before constructing, every public field is non-null once
 * an instance exists.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerGiftSchemeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HorizontalScrollView horizontalScrollView1;

  public final ListView listScheme;

  public final TableRow tableRow1;

  private XmlCustomerGiftSchemeBinding(LinearLayout rootView,
      HorizontalScrollView horizontalScrollView1, ListView listScheme, TableRow tableRow1) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listScheme = listScheme;
    this.tableRow1 = tableRow1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XmlCustomerGiftSchemeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XmlCustomerGiftSchemeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent; the
    // separate addView then attaches it once, only when attachToParent is true, and in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.xml_customer_gift_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XmlCustomerGiftSchemeBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves this block with id set to the lookup that failed, reaching the throw
    // instead of the return.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_scheme;
      ListView listScheme = rootView.findViewById(id);
      if (listScheme == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new XmlCustomerGiftSchemeBinding((LinearLayout) rootView, horizontalScrollView1,
          listScheme, tableRow1);
    }
    // For example, a missing tableRow1 produces a message ending in
    // com.peltano.nashik:id/tableRow1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

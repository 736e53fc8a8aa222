/*
 * Wraps the view tree of the xml_stock_availability layout: a LinearLayout root with a ListView
 * and two TextViews, all reached through typed, non-null fields. inflate builds the tree, attaches
 * it if asked, and passes the root to bind. bind finds the three views by ID in order and calls
 * the private constructor only when all are present.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlStockAvailabilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listStockAvail;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtProductName;

  /**
   * Called only by bind, so every argument has already been checked for null.
   */
  private XmlStockAvailabilityBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listStockAvail, @NonNull TextView textView1,
      @NonNull TextView txtProductName) {
    this.rootView = rootView;
    this.listStockAvail = listStockAvail;
    this.textView1 = textView1;
    this.txtProductName = txtProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlStockAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout's own root is returned; when attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_stock_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlStockAvailabilityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order below, and the first null ends the block with id set to that view's
    // ID.
    missingId: {
      id = R.id.list_stock_avail;
      ListView listStockAvail = rootView.findViewById(id);
      if (listStockAvail == null) {
        break missingId;
      }

      // R.id.textView1 also appears in the similar-options binding; the search here covers only
      // this root's subtree.
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other View throws ClassCastException after the
      // three lookups succeed.
      return new XmlStockAvailabilityBinding((LinearLayout) rootView, listStockAvail, textView1,
          txtProductName);
    }
    // Example: with list_stock_avail present and textView1 absent, id still holds R.id.textView1,
    // and the message ends with its package:id/textView1 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

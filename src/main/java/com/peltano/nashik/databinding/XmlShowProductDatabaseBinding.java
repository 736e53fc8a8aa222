/*
 * Wraps the view tree of the xml_show_product_database layout: a LinearLayout root holding a
 * ListView and a SearchView, both reached through typed, non-null fields. inflate builds the tree
 * and passes it to bind, which finds both views by ID before the constructor stores them.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlShowProductDatabaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final SearchView searchView1;

  /**
   * Called only by bind, once both views have been found.
   */
  private XmlShowProductDatabaseBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listView1, @NonNull SearchView searchView1) {
    this.rootView = rootView;
    this.listView1 = listView1;
    this.searchView1 = searchView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlShowProductDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlShowProductDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so LayoutInflater returns this layout's root and never the parent.
    View root = inflater.inflate(R.layout.xml_show_product_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlShowProductDatabaseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // listView1 is checked first; if both views are missing, the message names listView1 alone.
    missingId: {
      id = R.id.listView1;
      ListView listView1 = rootView.findViewById(id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.searchView1;
      SearchView searchView1 = rootView.findViewById(id);
      if (searchView1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new XmlShowProductDatabaseBinding((LinearLayout) rootView, listView1, searchView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the integer ID into its package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

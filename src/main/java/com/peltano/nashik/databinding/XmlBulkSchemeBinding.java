/*
 * Holds typed references to the horizontal scroll view, list and table row inside a layout whose
 * root is a LinearLayout. Both inflate overloads lead into bind, which looks each child up by id
 * in a fixed order and throws as soon as one is absent. A returned instance therefore has all
 * three references non-null.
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

public final class XmlBulkSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listScheme;

  @NonNull
  public final TableRow tableRow1;

  private XmlBulkSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listScheme,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listScheme = listScheme;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlBulkSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlBulkSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so parent only supplies layout parameters. Attaching
    // happens below, and a null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.xml_bulk_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlBulkSchemeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first missing view. If only
    // tableRow1 is absent, the first two lookups pass and the message names tableRow1's resource.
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

      return new XmlBulkSchemeBinding((LinearLayout) rootView, horizontalScrollView1, listScheme,
          tableRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

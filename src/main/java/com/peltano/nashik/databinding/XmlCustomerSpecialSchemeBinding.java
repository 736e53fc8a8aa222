/*
 * Binds the xml_customer_special_scheme layout: a LinearLayout root with a horizontal scroll view,
 * a ListView and a TableRow exposed as final fields. inflate builds the tree and delegates to
 * bind. bind resolves the three children in order and either constructs the binding or throws,
 * naming the first ID it could not find.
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

public final class XmlCustomerSpecialSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listScheme;

  @NonNull
  public final TableRow tableRow1;

  private XmlCustomerSpecialSchemeBinding(@NonNull LinearLayout rootView,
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
  public static XmlCustomerSpecialSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerSpecialSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false so the inflated root is returned rather than parent. Attaching
    // happens on the next lines, and only when asked.
    View root = inflater.inflate(R.layout.xml_customer_special_scheme, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerSpecialSchemeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // After a break, id still holds the failed lookup's ID. If horizontalScrollView1 resolves but
    // list_scheme does not, the message names list_scheme and tableRow1 is never searched.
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

      // The root passed to bind must itself be a LinearLayout, or this cast throws.
      return new XmlCustomerSpecialSchemeBinding((LinearLayout) rootView, horizontalScrollView1,
          listScheme, tableRow1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

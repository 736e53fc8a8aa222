/*
 * Binds the salesman order tracking layout. inflate builds it from
 * R.layout.xml_salesman_order_tracking, and bind finds four required children: an
 * AutoCompleteTextView, a HorizontalScrollView, a pending-orders ListView and a TableRow. It then
 * hands them, with the LinearLayout root, to the private constructor. Every field is final and
 * non-null once a binding exists, because bind throws instead of returning when any ID is absent.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listPendingOrders;

  @NonNull
  public final TableRow tableRow1;

  private XmlSalesmanOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listPendingOrders,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listPendingOrders = listPendingOrders;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent then calls addView on parent,
    // which must therefore be non-null.
    View root = inflater.inflate(R.layout.xml_salesman_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go atv_customer, horizontalScrollView1, list_pending_orders, tableRow1; breaking out
    // at the first null leaves id on that view for the message below.
    missingId: {
      id = R.id.atv_customer;
      AutoCompleteTextView atvCustomer = (AutoCompleteTextView) rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_pending_orders;
      ListView listPendingOrders = (ListView) rootView.findViewById(id);
      if (listPendingOrders == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new XmlSalesmanOrderTrackingBinding((LinearLayout) rootView, atvCustomer,
          horizontalScrollView1, listPendingOrders, tableRow1);
    }
    // Turns the numeric ID into its full resource name, such as one ending in id/tableRow1 when
    // that was the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pending-orders layout, whose root LinearLayout holds a horizontal scroll view, a list
 * view and a table row. inflate creates the tree from R.layout.xml_pending_orders and passes it to
 * bind. bind finds the three views by ID in a fixed order and returns a binding only when all are
 * present; otherwise it throws, naming the first one it could not find.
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

public final class XmlPendingOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listPendingOrders;

  @NonNull
  public final TableRow tableRow1;

  /**
   * Private; the only caller is bind, which passes the root and the three children in field order.
   */
  private XmlPendingOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listPendingOrders,
      @NonNull TableRow tableRow1) {
    this.rootView = rootView;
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
  public static XmlPendingOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPendingOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to give the root suitable layout params; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_pending_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPendingOrdersBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which ID gets reported. If both horizontalScrollView1 and tableRow1
      // are absent, the exception names horizontalScrollView1.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_pending_orders;
      ListView listPendingOrders = rootView.findViewById(id);
      if (listPendingOrders == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast to succeed; the found children are
      // stored as they are.
      return new XmlPendingOrdersBinding((LinearLayout) rootView, horizontalScrollView1,
          listPendingOrders, tableRow1);
    }
    // getResourceName turns the integer ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

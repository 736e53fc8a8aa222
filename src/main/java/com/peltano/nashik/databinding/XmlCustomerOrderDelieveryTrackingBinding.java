/*
 * Binds the xml_customer_order_delievery_tracking layout, exposing its LinearLayout root and the
 * single required ListView lvCustomerOrderTracking. Both inflate overloads build the views and
 * delegate to bind. bind either returns an instance with the ListView set or throws a
 * NullPointerException naming the missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerOrderDelieveryTrackingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView lvCustomerOrderTracking;

  private XmlCustomerOrderDelieveryTrackingBinding(LinearLayout rootView,
      ListView lvCustomerOrderTracking) {
    this.rootView = rootView;
    this.lvCustomerOrderTracking = lvCustomerOrderTracking;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XmlCustomerOrderDelieveryTrackingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent may be null and the root is returned unattached.
   */
  public static XmlCustomerOrderDelieveryTrackingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_customer_order_delievery_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XmlCustomerOrderDelieveryTrackingBinding bind(View rootView) {
    // The required view is looked up; if it is missing, it is reported by its id.
    int id;
    // A break jumps past the return to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.lv_customer_order_tracking;
      ListView lvCustomerOrderTracking = rootView.findViewById(id);
      if (lvCustomerOrderTracking == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new XmlCustomerOrderDelieveryTrackingBinding((LinearLayout) rootView,
          lvCustomerOrderTracking);
    }
    // For example, a missing list is reported as com.peltano.nashik:id/lv_customer_order_tracking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

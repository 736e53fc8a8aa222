/*
 * Binds the xml_customer_non_moving_report layout, whose only required child is the FrameLayout
 * flContainer under a LinearLayout root. Both inflate overloads end in bind, which either returns
 * an instance with flContainer set or throws a NullPointerException naming the missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerNonMovingReportBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  private XmlCustomerNonMovingReportBinding(LinearLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static XmlCustomerNonMovingReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent but without attaching, so the root receives layout parameters for parent;
   * attachToParent set to true then requires a non-null parent for addView.
   */
  public static XmlCustomerNonMovingReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_customer_non_moving_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XmlCustomerNonMovingReportBinding bind(View rootView) {
    // The required view is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.flContainer;
      // The lookup covers rootView and all its descendants, not only its direct children.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      return new XmlCustomerNonMovingReportBinding((LinearLayout) rootView, flContainer);
    }
    // For example, a layout without flContainer fails with com.peltano.nashik:id/flContainer in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

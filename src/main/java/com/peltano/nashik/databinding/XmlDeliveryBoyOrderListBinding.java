/*
 * Binds the xml_delivery_boy_order_list layout, exposing its single ListView beneath a
 * LinearLayout root. inflate builds the tree and calls bind, which resolves the list once and
 * either constructs the binding or throws with the list's resource name.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlDeliveryBoyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvDeliveryBoyOrder;

  private XmlDeliveryBoyOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvDeliveryBoyOrder) {
    this.rootView = rootView;
    this.lvDeliveryBoyOrder = lvDeliveryBoyOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDeliveryBoyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDeliveryBoyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call always passes false so the inflated root, not parent, reaches bind. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.xml_delivery_boy_order_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDeliveryBoyOrderListBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    // With only one lookup, any break means lv_delivery_boy_order is absent, and id still holds
    // that ID for the message.
    missingId: {
      id = R.id.lv_delivery_boy_order;
      ListView lvDeliveryBoyOrder = rootView.findViewById(id);
      if (lvDeliveryBoyOrder == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout. Any other root class throws
      // ClassCastException.
      return new XmlDeliveryBoyOrderListBinding((LinearLayout) rootView, lvDeliveryBoyOrder);
    }
    // getResourceName converts the integer ID into a package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

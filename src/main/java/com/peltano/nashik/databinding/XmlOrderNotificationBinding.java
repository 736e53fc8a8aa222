/*
 * Wraps the order-notification layout, a LinearLayout holding a single message TextView, and
 * exposes that text view as txtMsg. The inflate overloads build the tree and pass it to bind,
 * which checks for the message view before it creates the object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMsg;

  private XmlOrderNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root pointing at the inflated layout, which bind needs, instead of
    // at parent.
    View root = inflater.inflate(R.layout.xml_order_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOrderNotificationBinding bind(@NonNull View rootView) {
    TextView txtMsg = rootView.findViewById(R.id.txt_msg);
    if (txtMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.txt_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout, even when txt_msg
    // exists.
    return new XmlOrderNotificationBinding((LinearLayout) rootView, txtMsg);
  }
}

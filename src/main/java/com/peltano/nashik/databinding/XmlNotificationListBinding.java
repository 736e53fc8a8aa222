/*
 * Wraps the notification-list layout, a LinearLayout root holding one ListView, and exposes that
 * list as a final field. The inflate overloads build the tree and pass it to bind. bind checks for
 * the list before it creates the object, so an instance always holds a non-null ListView.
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

public final class XmlNotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listNotification;

  private XmlNotificationListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listNotification) {
    this.rootView = rootView;
    this.listNotification = listNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout rather than parent; the
    // optional attach follows separately.
    View root = inflater.inflate(R.layout.xml_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlNotificationListBinding bind(@NonNull View rootView) {
    ListView listNotification = rootView.findViewById(R.id.list_notification);
    if (listNotification == null) {
      // With only one view to check, no labeled block is needed: the lookup fails here directly,
      // and the id is repeated to build the resource-name message.
      String missingId = rootView.getResources().getResourceName(R.id.list_notification);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new XmlNotificationListBinding((LinearLayout) rootView, listNotification);
  }
}

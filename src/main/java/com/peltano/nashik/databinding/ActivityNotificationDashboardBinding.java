/*
 * Binds the notification dashboard layout: a count TextView, an ImageView, a ScrollView and two
 * TableRows under a LinearLayout root. inflate inflates the layout and passes the root to bind.
 * bind looks up the five views in order and either builds the binding or throws, naming the first
 * id it could not find. After construction the final fields never change.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityNotificationDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and stored as a TextView. An element with this id that is not a TextView fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView imgCountMessage;

  /**
   * Uses the same R.id.iv_call constant as the notification binding. Ids are shared across
   * layouts, so each binding only searches its own root for it.
   */
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow trCustomerNotificationList;

  @NonNull
  public final TableRow trMessage;

  /**
   * Only bind invokes this, after confirming every view exists, so callers can use all fields
   * without null checks.
   */
  private ActivityNotificationDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgCountMessage, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TableRow trCustomerNotificationList,
      @NonNull TableRow trMessage) {
    this.rootView = rootView;
    this.imgCountMessage = imgCountMessage;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.trCustomerNotificationList = trCustomerNotificationList;
    this.trMessage = trMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the method gets the layout root. The optional addView that follows
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every findViewById, so after a break it names the first absent view.
    // For example, if only tr_message is missing, all four earlier lookups succeed and id ends as
    // R.id.tr_message.
    missingId: {
      id = R.id.img_count_message;
      TextView imgCountMessage = rootView.findViewById(id);
      if (imgCountMessage == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tr_customer_notification_list;
      TableRow trCustomerNotificationList = rootView.findViewById(id);
      if (trCustomerNotificationList == null) {
        break missingId;
      }

      id = R.id.tr_message;
      TableRow trMessage = rootView.findViewById(id);
      if (trMessage == null) {
        break missingId;
      }

      // All five views are present at this point. The root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityNotificationDashboardBinding((LinearLayout) rootView, imgCountMessage,
          ivCall, scrollView1, trCustomerNotificationList, trMessage);
    }
    // getResourceName gives package:id/entry for the failing id, and that text is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

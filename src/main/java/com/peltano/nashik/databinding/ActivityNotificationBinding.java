/*
 * Binds the notification layout: an ImageView, a ScrollView and three TableRows, with a
 * LinearLayout root. inflate inflates the layout and passes the root to bind. bind resolves the
 * five views in declaration order and, if any is absent, stops at it and throws with that resource
 * name. All fields are final, set only by the private constructor after every lookup has
 * succeeded.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.iv_call; the field name is the camel-case form of the underscored id, so
   * searching the layout means searching for iv_call.
   */
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow trReceivedNotification;

  @NonNull
  public final TableRow trSendNotification;

  @NonNull
  public final TableRow trSentNotification;

  /**
   * Private, so bind is the only way to create an instance, and it guarantees that all five views
   * are non-null.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TableRow trReceivedNotification,
      @NonNull TableRow trSendNotification, @NonNull TableRow trSentNotification) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.trReceivedNotification = trReceivedNotification;
    this.trSendNotification = trSendNotification;
    this.trSentNotification = trSentNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. Attaching, when
    // asked for, happens through addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order sets which id is reported: a missing iv_call is reported even if the table rows
    // are missing too. A found view of the wrong class throws ClassCastException at its assignment
    // instead.
    missingId: {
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

      id = R.id.trReceivedNotification;
      TableRow trReceivedNotification = rootView.findViewById(id);
      if (trReceivedNotification == null) {
        break missingId;
      }

      id = R.id.trSendNotification;
      TableRow trSendNotification = rootView.findViewById(id);
      if (trSendNotification == null) {
        break missingId;
      }

      id = R.id.trSentNotification;
      TableRow trSentNotification = rootView.findViewById(id);
      if (trSentNotification == null) {
        break missingId;
      }

      // Reached only with all five views found. The root cast throws if the layout root is not a
      // LinearLayout.
      return new ActivityNotificationBinding((LinearLayout) rootView, ivCall, scrollView1,
          trReceivedNotification, trSendNotification, trSentNotification);
    }
    // Turns the integer id left by the break into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

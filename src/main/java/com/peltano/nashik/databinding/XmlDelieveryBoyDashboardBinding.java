/*
 * Binds the xml_delievery_boy_dashboard layout: a LinearLayout root holding two ImageViews, a
 * TextView, a TableLayout and a TableRow as final fields. inflate builds the tree and hands it to
 * bind. bind resolves the five children in a fixed order and constructs the binding, or throws
 * with the resource name of the first child it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlDelieveryBoyDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableLayout tlClientDashboard;

  @NonNull
  public final TableRow trOrderList;

  /**
   * The constructor is private so bind is the only source of instances, and every field is known
   * to be non-null.
   */
  private XmlDelieveryBoyDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivCall, @NonNull TextView textView1,
      @NonNull TableLayout tlClientDashboard, @NonNull TableRow trOrderList) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivCall = ivCall;
    this.textView1 = textView1;
    this.tlClientDashboard = tlClientDashboard;
    this.trOrderList = trOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlDelieveryBoyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlDelieveryBoyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the inflated root instead of parent. The parent
    // argument only supplies layout params.
    View root = inflater.inflate(R.layout.xml_delievery_boy_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlDelieveryBoyDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed ID. For example, a missing tl_client_dashboard after
    // imageView1, iv_call and textView1 resolve yields a message naming tl_client_dashboard, and
    // tr_order_list is never looked up.
    missingId: {
      id = R.id.imageView1;
      // A view with this ID that is not an ImageView throws ClassCastException at this assignment.
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tl_client_dashboard;
      TableLayout tlClientDashboard = rootView.findViewById(id);
      if (tlClientDashboard == null) {
        break missingId;
      }

      id = R.id.tr_order_list;
      TableRow trOrderList = rootView.findViewById(id);
      if (trOrderList == null) {
        break missingId;
      }

      // The root view handed to bind must itself be a LinearLayout, or this cast throws.
      return new XmlDelieveryBoyDashboardBinding((LinearLayout) rootView, imageView1, ivCall,
          textView1, tlClientDashboard, trOrderList);
    }
    // getResourceName turns the stored integer ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the five views of the activity_complaint_dashboard layout: a TextView stored as imgCount,
 * an ImageView, a ScrollView and two TableRow views. inflate creates the tree, and bind maps
 * snake_case ids such as img_count and tr_complaint to camel-case fields. bind throws if any of
 * them is absent, and nothing else is kept beyond these references and the root.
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

public final class ActivityComplaintDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView despite its name. bind finds it under img_count, and the field type fixes
   * which methods callers can use on it.
   */
  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * trComplaint and trFeedback are found anywhere below the root, so moving them deeper in the
   * layout does not break the lookup as long as the ids stay.
   */
  @NonNull
  public final TableRow trComplaint;

  @NonNull
  public final TableRow trFeedback;

  private ActivityComplaintDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgCount, @NonNull ImageView ivCall, @NonNull ScrollView scrollView1,
      @NonNull TableRow trComplaint, @NonNull TableRow trFeedback) {
    this.rootView = rootView;
    this.imgCount = imgCount;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.trComplaint = trComplaint;
    this.trFeedback = trFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout params while the attach step stays
    // below. The returned view is thus the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_complaint_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids keep their snake_case names, so a missing img_count yields a message ending in
      // id/img_count rather than the field name imgCount.
      id = R.id.img_count;
      TextView imgCount = rootView.findViewById(id);
      if (imgCount == null) {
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

      id = R.id.tr_complaint;
      TableRow trComplaint = rootView.findViewById(id);
      if (trComplaint == null) {
        break missingId;
      }

      id = R.id.tr_feedback;
      TableRow trFeedback = rootView.findViewById(id);
      if (trFeedback == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
      // follows even though all five children exist.
      return new ActivityComplaintDashboardBinding((LinearLayout) rootView, imgCount, ivCall,
          scrollView1, trComplaint, trFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

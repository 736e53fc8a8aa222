/*
 * Gives typed access to the views of the feedback list-item layout. inflate builds the view tree
 * from the layout resource and always hands it to bind, which looks up each required child by id
 * and stores it in an immutable holder whose root is a LinearLayout. A missing child stops
 * construction with a NullPointerException instead of returning a partial binding, so every public
 * view field is non-null once an instance exists.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Fields are assigned once in the private constructor, so instances come only through bind.
 */
public final class ListItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trFeedback;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnquiryDate;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSrNo;

  private ListItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TableRow trFeedback,
      @NonNull TextView tvCity, @NonNull TextView tvEmail, @NonNull TextView tvEnquiryDate,
      @NonNull TextView tvFullName, @NonNull TextView tvMessage, @NonNull TextView tvMobile,
      @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.trFeedback = trFeedback;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvEnquiryDate = tvEnquiryDate;
    this.tvFullName = tvFullName;
    this.tvMessage = tvMessage;
    this.tvMobile = tvMobile;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and takes no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout root itself rather than the
    // parent; attaching is done by hand below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.list_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break skips the return below and falls through to the throw, with id still holding the
    // lookup that failed; lookups run in this fixed order.
    missingId: {
      id = R.id.tr_feedback;
      TableRow trFeedback = rootView.findViewById(id);
      if (trFeedback == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_enquiry_date;
      TextView tvEnquiryDate = rootView.findViewById(id);
      if (tvEnquiryDate == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = rootView.findViewById(id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ListItemFeedbackBinding((LinearLayout) rootView, trFeedback, tvCity, tvEmail,
          tvEnquiryDate, tvFullName, tvMessage, tvMobile, tvSrNo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a failed
    // tv_city lookup yields a name ending in id/tv_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

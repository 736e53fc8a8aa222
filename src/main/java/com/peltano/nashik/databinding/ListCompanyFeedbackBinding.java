/*
 * Binds the feedback row layout to typed references. inflate builds R.layout.list_company_feedback
 * and calls bind, which needs a table row and three text views. It either returns a holder with
 * all four non-null or throws, naming the first one not found.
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

public final class ListCompanyFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trFeedback;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSrNo;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ListCompanyFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TableRow trFeedback,
      @NonNull TextView tvFeedbackDate, @NonNull TextView tvMessage, @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.trFeedback = trFeedback;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvMessage = tvMessage;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the row is attached nowhere and gets no container layout
   * params.
   */
  @NonNull
  public static ListCompanyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCompanyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.list_company_feedback, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCompanyFeedbackBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Setting id before each lookup keeps the failing ID available after the break. Views are
    // checked in the order listed, so only the first gap is reported.
    missingId: {
      id = R.id.tr_feedback;
      TableRow trFeedback = rootView.findViewById(id);
      if (trFeedback == null) {
        break missingId;
      }

      id = R.id.tv_feedback_date;
      TextView tvFeedbackDate = rootView.findViewById(id);
      if (tvFeedbackDate == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      return new ListCompanyFeedbackBinding((LinearLayout) rootView, trFeedback, tvFeedbackDate,
          tvMessage, tvSrNo);
    }
    // Example: with tv_message missing, tr_feedback and tv_feedback_date pass, id holds
    // R.id.tv_message, and the message names package:id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

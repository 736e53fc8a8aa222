/*
 * Binds the company feedback list layout: a HorizontalScrollView, the feedback ListView, a
 * TableRow with four TextViews, and a no-record LinearLayout with its own TextView. inflate
 * creates the view tree and passes its root to bind. bind checks nine IDs in a fixed order and
 * builds the binding only if every one resolves; the first that does not ends binding with an
 * exception naming that ID. All fields are final and set once in the private constructor, so a
 * finished binding never holds a null view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCompanyFeedbackListBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to LinearLayout, so this class only
   * binds roots of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listFeedback;

  /**
   * Both llNoRecord and txtNoRecord must exist in the layout, because bind treats every field as
   * required. Visibility does not matter to findViewById; only presence in the tree does.
   */
  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final TableRow trFeedback;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvGiveFeedback;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView txtNoRecord;

  private XmlCompanyFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listFeedback,
      @NonNull LinearLayout llNoRecord, @NonNull TableRow trFeedback,
      @NonNull TextView tvFeedbackDate, @NonNull TextView tvGiveFeedback,
      @NonNull TextView tvMessage, @NonNull TextView tvSrNo, @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listFeedback = listFeedback;
    this.llNoRecord = llNoRecord;
    this.trFeedback = trFeedback;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvGiveFeedback = tvGiveFeedback;
    this.tvMessage = tvMessage;
    this.tvSrNo = tvSrNo;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a container, because it inflates with no
    // parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does that below. If attachToParent is true, a
    // null parent fails at addView with NullPointerException. If it is false, parent may be null.
    View root = inflater.inflate(R.layout.xml_company_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyFeedbackListBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and all its descendants. Lookups run top to bottom, so if
    // both list_feedback and tr_feedback are missing, only list_feedback, the earlier one, is
    // reported.
    missingId: {
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_feedback;
      ListView listFeedback = rootView.findViewById(id);
      if (listFeedback == null) {
        break missingId;
      }

      id = R.id.ll_no_record;
      LinearLayout llNoRecord = rootView.findViewById(id);
      if (llNoRecord == null) {
        break missingId;
      }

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

      id = R.id.tv_give_feedback;
      TextView tvGiveFeedback = rootView.findViewById(id);
      if (tvGiveFeedback == null) {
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

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what lets every field carry
      // @NonNull.
      return new XmlCompanyFeedbackListBinding((LinearLayout) rootView, horizontalScrollView1,
          listFeedback, llNoRecord, trFeedback, tvFeedbackDate, tvGiveFeedback, tvMessage, tvSrNo,
          txtNoRecord);
    }
    // The error is an unchecked NullPointerException, so callers of bind and inflate need no
    // throws clause. A missing view crashes at bind time rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the xml_customer__feedback__list layout so callers get typed references
 * instead of repeated id lookups. Callers either use an inflate method, which builds the views and
 * ends in bind, or pass an already inflated root straight to bind. bind resolves fourteen child
 * views by id under the root and hands them, with the root, to the private constructor, so every
 * public field is non-null once an instance exists. The instance holds no other state, and its
 * fields never change after construction.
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

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerFeedbackListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as LinearLayout because bind casts
   * the given root to that class.
   */
  private final LinearLayout rootView;

  public final HorizontalScrollView horizontalScrollView1;

  public final ListView listFeedback;

  public final LinearLayout llNoRecord;

  public final LinearLayout llReocrds;

  public final TableRow trFeedback;

  public final TextView tvCity;

  public final TextView tvEmail;

  public final TextView tvEnquiryDate;

  public final TextView tvFullName;

  public final TextView tvGiveFeedback;

  public final TextView tvMessage;

  public final TextView tvMobile;

  public final TextView tvSrNo;

  public final TextView txtNoRecord;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before this call.
   */
  private XmlCustomerFeedbackListBinding(LinearLayout rootView,
      HorizontalScrollView horizontalScrollView1, ListView listFeedback, LinearLayout llNoRecord,
      LinearLayout llReocrds, TableRow trFeedback, TextView tvCity, TextView tvEmail,
      TextView tvEnquiryDate, TextView tvFullName, TextView tvGiveFeedback, TextView tvMessage,
      TextView tvMobile, TextView tvSrNo, TextView txtNoRecord) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listFeedback = listFeedback;
    this.llNoRecord = llNoRecord;
    this.llReocrds = llReocrds;
    this.trFeedback = trFeedback;
    this.tvCity = tvCity;
    this.tvEmail = tvEmail;
    this.tvEnquiryDate = tvEnquiryDate;
    this.tvFullName = tvFullName;
    this.tvGiveFeedback = tvGiveFeedback;
    this.tvMessage = tvMessage;
    this.tvMobile = tvMobile;
    this.tvSrNo = tvSrNo;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so root layout attributes that depend on a container
   * are not applied, and the caller must add the root to a view tree itself.
   */
  public static XmlCustomerFeedbackListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views; when attachToParent is true, parent must be non-null
   * because it is dereferenced for addView.
   */
  public static XmlCustomerFeedbackListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent without adding the view, so the view is added at most once, below, and only when
    // asked.
    View root = inflater.inflate(R.layout.xml_customer__feedback__list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, a root already added above stays in parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that findViewById cannot find under rootView,
   * and ClassCastException if rootView is not a LinearLayout.
   */
  public static XmlCustomerFeedbackListBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the id that failed.
    missingId: {
      id = R.id.horizontalScrollView1;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth;
      // if several views share an id, the first one found is used.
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

      id = R.id.ll_reocrds;
      LinearLayout llReocrds = rootView.findViewById(id);
      if (llReocrds == null) {
        break missingId;
      }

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

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new XmlCustomerFeedbackListBinding((LinearLayout) rootView, horizontalScrollView1,
          listFeedback, llNoRecord, llReocrds, trFeedback, tvCity, tvEmail, tvEnquiryDate,
          tvFullName, tvGiveFeedback, tvMessage, tvMobile, tvSrNo, txtNoRecord);
    }
    // Turns the int id into its full resource name, such as com.peltano.nashik:id/list_feedback
    // when listFeedback was missing, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the views of the xml_salesman_feedback__list layout: a HorizontalScrollView,
 * a ListView, two LinearLayout containers, a TableRow and several TextViews under a LinearLayout
 * root. inflate produces the layout root and hands it to bind, which finds every view by ID once
 * and passes them to the private constructor. All fourteen child views are required, and none is
 * optional. A layout lacking any of them makes bind throw rather than return a partly filled
 * object.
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

/**
 * Implements ViewBinding so getRoot exposes the LinearLayout root; objects come only from bind
 * because the constructor is private.
 */
public final class XmlSalesmanFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listFeedback;

  /**
   * llNoRecord and llReocrds are separate containers found by ID; this class sets no visibility on
   * either and only holds the references.
   */
  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final LinearLayout llReocrds;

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
  public final TextView tvGiveFeedback;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView txtNoRecord;

  private XmlSalesmanFeedbackListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listFeedback,
      @NonNull LinearLayout llNoRecord, @NonNull LinearLayout llReocrds,
      @NonNull TableRow trFeedback, @NonNull TextView tvCity, @NonNull TextView tvEmail,
      @NonNull TextView tvEnquiryDate, @NonNull TextView tvFullName,
      @NonNull TextView tvGiveFeedback, @NonNull TextView tvMessage, @NonNull TextView tvMobile,
      @NonNull TextView tvSrNo, @NonNull TextView txtNoRecord) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() to a hierarchy, and the root's
   * layout_ attributes are not applied against any container at inflation.
   */
  @NonNull
  public static XmlSalesmanFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so the inflater returns the layout's root. The parent then
   * only provides layout parameters, and the root is added to it afterwards when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static XmlSalesmanFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_salesman_feedback__list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order, writing each ID into id first so that a null result can break
   * to the error path with that ID still set. Only the first missing view is reported: if both
   * list_feedback and tv_city are absent, the message names list_feedback because it is looked up
   * earlier. A root that is not a LinearLayout fails at the cast instead.
   */
  @NonNull
  public static XmlSalesmanFeedbackListBinding bind(@NonNull View rootView) {
    int id;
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

      // Argument order must match the constructor's parameters exactly; most are TextViews, and
      // the two LinearLayouts share a type too, so a reordering would still compile but bind views
      // to the wrong fields.
      return new XmlSalesmanFeedbackListBinding((LinearLayout) rootView, horizontalScrollView1,
          listFeedback, llNoRecord, llReocrds, trFeedback, tvCity, tvEmail, tvEnquiryDate,
          tvFullName, tvGiveFeedback, tvMessage, tvMobile, tvSrNo, txtNoRecord);
    }
    // Only reached through a break; getResourceName maps the stored integer ID back to its name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

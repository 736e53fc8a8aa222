/*
 * Maps the dashboard layout's views to fields under a LinearLayout root: a message-count text, a
 * call image, a scroll view and a set of table rows. textView15, trGenericFestival and
 * trSalesmanWiseDetails may be absent. bind looks them up without checking and stores whatever it
 * gets, so those three fields can be null while the other eleven are guaranteed present. Callers
 * reach bind directly or through the inflate overloads, and must null-check the three optional
 * fields before use.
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

public final class XmlCompanyDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView; the implicit cast in bind fails with ClassCastException if img_msg_count is
   * some other kind of view.
   */
  @NonNull
  public final TextView imgMsgCount;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * May be null because bind stores the lookup result unchecked, so test it before setting text or
   * listeners.
   */
  @Nullable
  public final TextView textView15;

  @NonNull
  public final TableRow trChangePassword1;

  @NonNull
  public final TableRow trCompanyBusiness;

  @NonNull
  public final TableRow trCompanyComplaint;

  @NonNull
  public final TableRow trCompanyFeedback;

  @NonNull
  public final TableRow trCompanyMessage;

  @NonNull
  public final TableRow trCompanyNews;

  @NonNull
  public final TableRow trCompanyNotificationList;

  /**
   * Nullable like textView15: read it only after a null check.
   */
  @Nullable
  public final TableRow trGenericFestival;

  @NonNull
  public final TableRow trHome;

  /**
   * Same rule: null whenever the layout lacks tr_salesman_wise_details.
   */
  @Nullable
  public final TableRow trSalesmanWiseDetails;

  private XmlCompanyDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView imgMsgCount, @NonNull ImageView ivCall, @NonNull ScrollView scrollView1,
      @Nullable TextView textView15, @NonNull TableRow trChangePassword1,
      @NonNull TableRow trCompanyBusiness, @NonNull TableRow trCompanyComplaint,
      @NonNull TableRow trCompanyFeedback, @NonNull TableRow trCompanyMessage,
      @NonNull TableRow trCompanyNews, @NonNull TableRow trCompanyNotificationList,
      @Nullable TableRow trGenericFestival, @NonNull TableRow trHome,
      @Nullable TableRow trSalesmanWiseDetails) {
    this.rootView = rootView;
    this.imgMsgCount = imgMsgCount;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView15 = textView15;
    this.trChangePassword1 = trChangePassword1;
    this.trCompanyBusiness = trCompanyBusiness;
    this.trCompanyComplaint = trCompanyComplaint;
    this.trCompanyFeedback = trCompanyFeedback;
    this.trCompanyMessage = trCompanyMessage;
    this.trCompanyNews = trCompanyNews;
    this.trCompanyNotificationList = trCompanyNotificationList;
    this.trGenericFestival = trGenericFestival;
    this.trHome = trHome;
    this.trSalesmanWiseDetails = trSalesmanWiseDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the LinearLayout root, not parent, comes back and is passed
    // to bind. Attaching is then done manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.xml_company_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Required views follow the pattern of setting id and breaking on null. The optional lookups
    // pass their ids straight to findViewById and leave id untouched, so if trHome is missing the
    // message still names trHome and never an optional id.
    missingId: {
      id = R.id.img_msg_count;
      TextView imgMsgCount = rootView.findViewById(id);
      if (imgMsgCount == null) {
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

      // Optional view: not present in every layout variant
      TextView textView15 = rootView.findViewById(R.id.textView15);

      id = R.id.tr_change_password1;
      TableRow trChangePassword1 = rootView.findViewById(id);
      if (trChangePassword1 == null) {
        break missingId;
      }

      id = R.id.tr_company_business;
      TableRow trCompanyBusiness = rootView.findViewById(id);
      if (trCompanyBusiness == null) {
        break missingId;
      }

      id = R.id.tr_company_complaint;
      TableRow trCompanyComplaint = rootView.findViewById(id);
      if (trCompanyComplaint == null) {
        break missingId;
      }

      id = R.id.tr_company_feedback;
      TableRow trCompanyFeedback = rootView.findViewById(id);
      if (trCompanyFeedback == null) {
        break missingId;
      }

      id = R.id.tr_company_message;
      TableRow trCompanyMessage = rootView.findViewById(id);
      if (trCompanyMessage == null) {
        break missingId;
      }

      id = R.id.tr_company_news;
      TableRow trCompanyNews = rootView.findViewById(id);
      if (trCompanyNews == null) {
        break missingId;
      }

      id = R.id.tr_company_notification_list;
      TableRow trCompanyNotificationList = rootView.findViewById(id);
      if (trCompanyNotificationList == null) {
        break missingId;
      }

      // No null check: a missing tr_generic_festival yields a null field rather than an exception.
      TableRow trGenericFestival = rootView.findViewById(R.id.tr_generic_festival);

      id = R.id.trHome;
      TableRow trHome = rootView.findViewById(id);
      if (trHome == null) {
        break missingId;
      }

      TableRow trSalesmanWiseDetails = rootView.findViewById(R.id.tr_salesman_wise_details);

      // Reached only when all eleven required views were found; the cast assumes the layout root
      // is a LinearLayout.
      return new XmlCompanyDashboardBinding((LinearLayout) rootView, imgMsgCount, ivCall,
          scrollView1, textView15, trChangePassword1, trCompanyBusiness, trCompanyComplaint,
          trCompanyFeedback, trCompanyMessage, trCompanyNews, trCompanyNotificationList,
          trGenericFestival, trHome, trSalesmanWiseDetails);
    }
    // The name comes from the last required id assigned, which is the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

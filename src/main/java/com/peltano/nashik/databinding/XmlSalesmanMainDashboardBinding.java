/*
 * Wraps the inflated salesman dashboard layout in an object whose public final fields hold its 23
 * required child views, so callers can reach them without their own lookups. Control runs from
 * either inflate overload, which builds the view tree from R.layout.xml_salesman_main_dashboard,
 * into bind. bind finds each child by ID and passes all of them, with the root, to the private
 * constructor. A binding is built only after every lookup succeeds, so each field is non-null for
 * the life of the object. If any view is absent, bind throws instead of returning a partial
 * binding.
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

/**
 * Instances are immutable holders: every field is final, is set once in the constructor, and no
 * method changes it afterwards.
 */
public final class XmlSalesmanMainDashboardBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot; bind casts the view it receives
   * to LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView imgCountMessage;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  /**
   * The eighteen TableRow fields from here to trSurvey are each filled from the R.id named in
   * bind, and the ID spelling varies: trCatalog comes from tr_catalog, while trHome and trSurvey
   * come from IDs spelled the same as the field.
   */
  @NonNull
  public final TableRow trCatalog;

  @NonNull
  public final TableRow trFeedback;

  @NonNull
  public final TableRow trGenericFestival;

  @NonNull
  public final TableRow trHome;

  @NonNull
  public final TableRow trMessage;

  @NonNull
  public final TableRow trNewProducts;

  @NonNull
  public final TableRow trNews;

  @NonNull
  public final TableRow trPaymentCollection;

  @NonNull
  public final TableRow trSalesmanBusiness;

  @NonNull
  public final TableRow trSalesmanChangePassword1;

  @NonNull
  public final TableRow trSalesmanComplaint;

  @NonNull
  public final TableRow trSalesmanNotificationList;

  @NonNull
  public final TableRow trSalesmanPinLocation;

  @NonNull
  public final TableRow trSalesmanProfile;

  @NonNull
  public final TableRow trSalesmanStockReport;

  @NonNull
  public final TableRow trSalesmanTargetIncentive;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TableRow trSurvey;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument; the
   * constructor itself stores the references as given and checks nothing.
   */
  private XmlSalesmanMainDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull TextView imgCountMessage, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TextView textView1, @NonNull TableRow trCatalog,
      @NonNull TableRow trFeedback, @NonNull TableRow trGenericFestival, @NonNull TableRow trHome,
      @NonNull TableRow trMessage, @NonNull TableRow trNewProducts, @NonNull TableRow trNews,
      @NonNull TableRow trPaymentCollection, @NonNull TableRow trSalesmanBusiness,
      @NonNull TableRow trSalesmanChangePassword1, @NonNull TableRow trSalesmanComplaint,
      @NonNull TableRow trSalesmanNotificationList, @NonNull TableRow trSalesmanPinLocation,
      @NonNull TableRow trSalesmanProfile, @NonNull TableRow trSalesmanStockReport,
      @NonNull TableRow trSalesmanTargetIncentive, @NonNull TableRow trScheme,
      @NonNull TableRow trSurvey) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imgCountMessage = imgCountMessage;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trCatalog = trCatalog;
    this.trFeedback = trFeedback;
    this.trGenericFestival = trGenericFestival;
    this.trHome = trHome;
    this.trMessage = trMessage;
    this.trNewProducts = trNewProducts;
    this.trNews = trNews;
    this.trPaymentCollection = trPaymentCollection;
    this.trSalesmanBusiness = trSalesmanBusiness;
    this.trSalesmanChangePassword1 = trSalesmanChangePassword1;
    this.trSalesmanComplaint = trSalesmanComplaint;
    this.trSalesmanNotificationList = trSalesmanNotificationList;
    this.trSalesmanPinLocation = trSalesmanPinLocation;
    this.trSalesmanProfile = trSalesmanProfile;
    this.trSalesmanStockReport = trSalesmanStockReport;
    this.trSalesmanTargetIncentive = trSalesmanTargetIncentive;
    this.trScheme = trScheme;
    this.trSurvey = trSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container, and
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static XmlSalesmanMainDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanMainDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it; with attach true, LayoutInflater.inflate would return the
    // parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.xml_salesman_main_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also binds a view tree inflated elsewhere, as long as its root is a LinearLayout containing
   * every required ID; findViewById searches rootView and all its descendants, so the views may
   * sit at any depth.
   */
  @NonNull
  public static XmlSalesmanMainDashboardBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: the first failed lookup breaks past the return to the error code below and
    // skips all later lookups. Lookups run in the written order, so when several views are absent,
    // only the earliest, imageView1 before img_count_message and so on, is reported.
    missingId: {
      id = R.id.imageView1;
      // The cast follows the type the layout is expected to declare; a view with this ID but an
      // unrelated class throws ClassCastException here instead of the missing-view error.
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img_count_message;
      TextView imgCountMessage = (TextView) rootView.findViewById(id);
      if (imgCountMessage == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = (ImageView) rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = (ScrollView) rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tr_catalog;
      TableRow trCatalog = (TableRow) rootView.findViewById(id);
      if (trCatalog == null) {
        break missingId;
      }

      id = R.id.tr_feedback;
      TableRow trFeedback = (TableRow) rootView.findViewById(id);
      if (trFeedback == null) {
        break missingId;
      }

      id = R.id.tr_generic_festival;
      TableRow trGenericFestival = (TableRow) rootView.findViewById(id);
      if (trGenericFestival == null) {
        break missingId;
      }

      id = R.id.trHome;
      TableRow trHome = (TableRow) rootView.findViewById(id);
      if (trHome == null) {
        break missingId;
      }

      id = R.id.tr_message;
      TableRow trMessage = (TableRow) rootView.findViewById(id);
      if (trMessage == null) {
        break missingId;
      }

      id = R.id.tr_new_products;
      TableRow trNewProducts = (TableRow) rootView.findViewById(id);
      if (trNewProducts == null) {
        break missingId;
      }

      id = R.id.tr_news;
      TableRow trNews = (TableRow) rootView.findViewById(id);
      if (trNews == null) {
        break missingId;
      }

      id = R.id.trPaymentCollection;
      TableRow trPaymentCollection = (TableRow) rootView.findViewById(id);
      if (trPaymentCollection == null) {
        break missingId;
      }

      id = R.id.tr_salesman_business;
      TableRow trSalesmanBusiness = (TableRow) rootView.findViewById(id);
      if (trSalesmanBusiness == null) {
        break missingId;
      }

      id = R.id.tr_salesman_change_password1;
      TableRow trSalesmanChangePassword1 = (TableRow) rootView.findViewById(id);
      if (trSalesmanChangePassword1 == null) {
        break missingId;
      }

      id = R.id.tr_salesman_complaint;
      TableRow trSalesmanComplaint = (TableRow) rootView.findViewById(id);
      if (trSalesmanComplaint == null) {
        break missingId;
      }

      id = R.id.tr_salesman_notification_list;
      TableRow trSalesmanNotificationList = (TableRow) rootView.findViewById(id);
      if (trSalesmanNotificationList == null) {
        break missingId;
      }

      id = R.id.tr_salesman_pin_location;
      TableRow trSalesmanPinLocation = (TableRow) rootView.findViewById(id);
      if (trSalesmanPinLocation == null) {
        break missingId;
      }

      id = R.id.tr_salesman_profile;
      TableRow trSalesmanProfile = (TableRow) rootView.findViewById(id);
      if (trSalesmanProfile == null) {
        break missingId;
      }

      id = R.id.tr_salesman_stock_report;
      TableRow trSalesmanStockReport = (TableRow) rootView.findViewById(id);
      if (trSalesmanStockReport == null) {
        break missingId;
      }

      id = R.id.tr_salesman_target_incentive;
      TableRow trSalesmanTargetIncentive = (TableRow) rootView.findViewById(id);
      if (trSalesmanTargetIncentive == null) {
        break missingId;
      }

      id = R.id.tr_scheme;
      TableRow trScheme = (TableRow) rootView.findViewById(id);
      if (trScheme == null) {
        break missingId;
      }

      id = R.id.trSurvey;
      TableRow trSurvey = (TableRow) rootView.findViewById(id);
      if (trSurvey == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned non-null. Argument order must match the
      // constructor's parameter list, because many neighbours share the TableRow type and a swap
      // would still compile.
      return new XmlSalesmanMainDashboardBinding((LinearLayout) rootView, imageView1,
          imgCountMessage, ivCall, scrollView1, textView1, trCatalog, trFeedback,
          trGenericFestival, trHome, trMessage, trNewProducts, trNews, trPaymentCollection,
          trSalesmanBusiness, trSalesmanChangePassword1, trSalesmanComplaint,
          trSalesmanNotificationList, trSalesmanPinLocation, trSalesmanProfile,
          trSalesmanStockReport, trSalesmanTargetIncentive, trScheme, trSurvey);
    }
    // getResourceName gives package:type/entry, for example "Missing required view with ID:
    // com.peltano.nashik:id/trSurvey".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the xml_admin_dashboard layout. Like the other bindings it either inflates the layout and
 * binds it, or binds a tree that the caller passes in. bind requires twenty-three views: two
 * ImageViews, a ScrollView, two TextViews and eighteen TableRows. Each is looked up by id in turn,
 * and the first one not found aborts the binding with a NullPointerException that carries the
 * resource name of its id. When all are found, they are kept in final public fields together with
 * the root, which is cast to LinearLayout, and getRoot returns that root.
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
 * Instances exist only after bind has found every required view, so no public field is ever null
 * while the object is in use.
 */
public final class XmlAdminDashboardBinding implements ViewBinding {
  /**
   * The root given to bind, narrowed to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as a TextView, not an image view, so callers set text on it rather than a drawable.
   */
  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView ivCall;

  /**
   * Holds the ScrollView found inside the root; the root itself is the LinearLayout, so the
   * ScrollView is a descendant and not the top of the layout.
   */
  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView15;

  /**
   * The eighteen TableRow fields from here on are bound in declaration order, apart from
   * trAdminFeedback and trAsset, whose ids use a different naming pattern from their neighbours
   * but are still required.
   */
  @NonNull
  public final TableRow trAdminBusiness;

  @NonNull
  public final TableRow trAdminFeedback;

  @NonNull
  public final TableRow trAdminNews;

  @NonNull
  public final TableRow trAdminNotificationList;

  @NonNull
  public final TableRow trAsset;

  @NonNull
  public final TableRow trChangePwd;

  @NonNull
  public final TableRow trCompanyUser;

  @NonNull
  public final TableRow trComplaint;

  @NonNull
  public final TableRow trCustomerComplaint;

  @NonNull
  public final TableRow trCustomerFeedback;

  @NonNull
  public final TableRow trGenericFestival;

  @NonNull
  public final TableRow trHome;

  @NonNull
  public final TableRow trNews;

  @NonNull
  public final TableRow trPatient;

  @NonNull
  public final TableRow trSendNotification;

  @NonNull
  public final TableRow trSpecialProductTypes;

  @NonNull
  public final TableRow trSpecialViewSchemes;

  @NonNull
  public final TableRow trUploadProductImage;

  /**
   * Private constructor that only copies its arguments; it does no checking of its own, because
   * bind has already tested each argument for null.
   */
  private XmlAdminDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView imgCount, @NonNull ImageView ivCall, @NonNull ScrollView scrollView1,
      @NonNull TextView textView15, @NonNull TableRow trAdminBusiness,
      @NonNull TableRow trAdminFeedback, @NonNull TableRow trAdminNews,
      @NonNull TableRow trAdminNotificationList, @NonNull TableRow trAsset,
      @NonNull TableRow trChangePwd, @NonNull TableRow trCompanyUser, @NonNull TableRow trComplaint,
      @NonNull TableRow trCustomerComplaint, @NonNull TableRow trCustomerFeedback,
      @NonNull TableRow trGenericFestival, @NonNull TableRow trHome, @NonNull TableRow trNews,
      @NonNull TableRow trPatient, @NonNull TableRow trSendNotification,
      @NonNull TableRow trSpecialProductTypes, @NonNull TableRow trSpecialViewSchemes,
      @NonNull TableRow trUploadProductImage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgCount = imgCount;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView15 = textView15;
    this.trAdminBusiness = trAdminBusiness;
    this.trAdminFeedback = trAdminFeedback;
    this.trAdminNews = trAdminNews;
    this.trAdminNotificationList = trAdminNotificationList;
    this.trAsset = trAsset;
    this.trChangePwd = trChangePwd;
    this.trCompanyUser = trCompanyUser;
    this.trComplaint = trComplaint;
    this.trCustomerComplaint = trCustomerComplaint;
    this.trCustomerFeedback = trCustomerFeedback;
    this.trGenericFestival = trGenericFestival;
    this.trHome = trHome;
    this.trNews = trNews;
    this.trPatient = trPatient;
    this.trSendNotification = trSendNotification;
    this.trSpecialProductTypes = trSpecialProductTypes;
    this.trSpecialViewSchemes = trSpecialViewSchemes;
    this.trUploadProductImage = trUploadProductImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies the ViewBinding contract, with the return type narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static XmlAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, even when the caller asks to attach; the root is
    // added below instead, so this method returns the dashboard root and never the parent.
    View root = inflater.inflate(R.layout.xml_admin_dashboard, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static XmlAdminDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Before each lookup, id is set to the view being searched for, so the error path below
      // always knows which one failed.
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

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

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.tr_admin_business;
      TableRow trAdminBusiness = rootView.findViewById(id);
      if (trAdminBusiness == null) {
        break missingId;
      }

      // Uses the mixed-case id trAdminFeedback, while the row before it uses tr_admin_business;
      // both must be present in the layout with exactly these ids.
      id = R.id.trAdminFeedback;
      TableRow trAdminFeedback = rootView.findViewById(id);
      if (trAdminFeedback == null) {
        break missingId;
      }

      id = R.id.tr_admin_news;
      TableRow trAdminNews = rootView.findViewById(id);
      if (trAdminNews == null) {
        break missingId;
      }

      id = R.id.tr_admin_notification_list;
      TableRow trAdminNotificationList = rootView.findViewById(id);
      if (trAdminNotificationList == null) {
        break missingId;
      }

      id = R.id.trAsset;
      TableRow trAsset = rootView.findViewById(id);
      if (trAsset == null) {
        break missingId;
      }

      id = R.id.tr_change_pwd;
      TableRow trChangePwd = rootView.findViewById(id);
      if (trChangePwd == null) {
        break missingId;
      }

      id = R.id.tr_company_user;
      TableRow trCompanyUser = rootView.findViewById(id);
      if (trCompanyUser == null) {
        break missingId;
      }

      id = R.id.tr_complaint;
      TableRow trComplaint = rootView.findViewById(id);
      if (trComplaint == null) {
        break missingId;
      }

      id = R.id.tr_customer_complaint;
      TableRow trCustomerComplaint = rootView.findViewById(id);
      if (trCustomerComplaint == null) {
        break missingId;
      }

      id = R.id.tr_customer_feedback;
      TableRow trCustomerFeedback = rootView.findViewById(id);
      if (trCustomerFeedback == null) {
        break missingId;
      }

      id = R.id.tr_generic_festival;
      TableRow trGenericFestival = rootView.findViewById(id);
      if (trGenericFestival == null) {
        break missingId;
      }

      // Lookups continue in declaration order, so if trHome and trNews were both missing, the
      // message would name trHome.
      id = R.id.trHome;
      TableRow trHome = rootView.findViewById(id);
      if (trHome == null) {
        break missingId;
      }

      id = R.id.trNews;
      TableRow trNews = rootView.findViewById(id);
      if (trNews == null) {
        break missingId;
      }

      id = R.id.trPatient;
      TableRow trPatient = rootView.findViewById(id);
      if (trPatient == null) {
        break missingId;
      }

      id = R.id.trSendNotification;
      TableRow trSendNotification = rootView.findViewById(id);
      if (trSendNotification == null) {
        break missingId;
      }

      id = R.id.trSpecialProductTypes;
      TableRow trSpecialProductTypes = rootView.findViewById(id);
      if (trSpecialProductTypes == null) {
        break missingId;
      }

      id = R.id.trSpecialViewSchemes;
      TableRow trSpecialViewSchemes = rootView.findViewById(id);
      if (trSpecialViewSchemes == null) {
        break missingId;
      }

      id = R.id.trUploadProductImage;
      TableRow trUploadProductImage = rootView.findViewById(id);
      if (trUploadProductImage == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the cast to LinearLayout is
      // the one check here that does not produce the missing-view message.
      return new XmlAdminDashboardBinding((LinearLayout) rootView, imageView, imgCount, ivCall,
          scrollView1, textView15, trAdminBusiness, trAdminFeedback, trAdminNews,
          trAdminNotificationList, trAsset, trChangePwd, trCompanyUser, trComplaint,
          trCustomerComplaint, trCustomerFeedback, trGenericFestival, trHome, trNews, trPatient,
          trSendNotification, trSpecialProductTypes, trSpecialViewSchemes, trUploadProductImage);
    }
    // getResourceName resolves the stored integer id into its full resource name, such as the
    // entry for tr_change_pwd, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so callers see the same exception type as a null
    // dereference, but with the missing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

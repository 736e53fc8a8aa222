/*
 * Gives typed access to the views of the xml_customer_dashboard layout: four ImageViews, a count
 * TextView, a scroll container with its content and table, and fifteen TableRow entries. bind
 * resolves twenty-four required views in a fixed order and throws at the first one missing.
 * txtBlink alone is optional and may be null. inflate creates the tree from the layout resource
 * and hands it to bind, and getRoot returns the top LinearLayout.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView imageView1;

  /**
   * Declared as a TextView, and bind looks it up as a TextView under R.id.img_count.
   */
  @NonNull
  public final TextView imgCount;

  @NonNull
  public final ImageView ivCall;

  /**
   * A LinearLayout found by ID inside the tree, separate from rootView. It is required, like the
   * other containers.
   */
  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final ScrollView svClientDashboard;

  @NonNull
  public final TextView textView1;

  /**
   * A required TableLayout. The TableRow fields below are each looked up from rootView directly
   * rather than through this table.
   */
  @NonNull
  public final TableLayout tlClientDashboard;

  /**
   * The fifteen TableRow fields from here through trWinners are all required, so none of them can
   * be null on a built instance.
   */
  @NonNull
  public final TableRow trCatalog;

  @NonNull
  public final TableRow trChangepassword;

  @NonNull
  public final TableRow trComplaint;

  @NonNull
  public final TableRow trCustomerBusiness;

  @NonNull
  public final TableRow trCustomerNotificationList;

  @NonNull
  public final TableRow trGiftOffers;

  @NonNull
  public final TableRow trHome;

  @NonNull
  public final TableRow trInvoiceHistory;

  @NonNull
  public final TableRow trMyProfile;

  @NonNull
  public final TableRow trNews;

  @NonNull
  public final TableRow trPayOnline;

  @NonNull
  public final TableRow trSchemes;

  @NonNull
  public final TableRow trSurvey;

  @NonNull
  public final TableRow trTransaction;

  @NonNull
  public final TableRow trWinners;

  /**
   * The only nullable field in this class. bind stores null when txtBlink is absent, so callers
   * must check it before use.
   */
  @Nullable
  public final TextView txtBlink;

  private XmlCustomerDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowUp, @NonNull ImageView imageView1, @NonNull TextView imgCount,
      @NonNull ImageView ivCall, @NonNull LinearLayout scrollContent,
      @NonNull ScrollView svClientDashboard, @NonNull TextView textView1,
      @NonNull TableLayout tlClientDashboard, @NonNull TableRow trCatalog,
      @NonNull TableRow trChangepassword, @NonNull TableRow trComplaint,
      @NonNull TableRow trCustomerBusiness, @NonNull TableRow trCustomerNotificationList,
      @NonNull TableRow trGiftOffers, @NonNull TableRow trHome,
      @NonNull TableRow trInvoiceHistory, @NonNull TableRow trMyProfile,
      @NonNull TableRow trNews, @NonNull TableRow trPayOnline, @NonNull TableRow trSchemes,
      @NonNull TableRow trSurvey, @NonNull TableRow trTransaction, @NonNull TableRow trWinners,
      @Nullable TextView txtBlink) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.imageView1 = imageView1;
    this.imgCount = imgCount;
    this.ivCall = ivCall;
    this.scrollContent = scrollContent;
    this.svClientDashboard = svClientDashboard;
    this.textView1 = textView1;
    this.tlClientDashboard = tlClientDashboard;
    this.trCatalog = trCatalog;
    this.trChangepassword = trChangepassword;
    this.trComplaint = trComplaint;
    this.trCustomerBusiness = trCustomerBusiness;
    this.trCustomerNotificationList = trCustomerNotificationList;
    this.trGiftOffers = trGiftOffers;
    this.trHome = trHome;
    this.trInvoiceHistory = trInvoiceHistory;
    this.trMyProfile = trMyProfile;
    this.trNews = trNews;
    this.trPayOnline = trPayOnline;
    this.trSchemes = trSchemes;
    this.trSurvey = trSurvey;
    this.trTransaction = trTransaction;
    this.trWinners = trWinners;
    this.txtBlink = txtBlink;
  }

  /**
   * Returns the LinearLayout stored by the constructor, narrowing ViewBinding's View return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCustomerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's layout_* attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCustomerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The returned root is always the layout's own
    // top view, which bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.xml_customer_dashboard, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null or this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCustomerDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup writes its ID into id before searching, so a break leaves id on the
    // first absent view in this sequence. For example, if both tr_news and trWinners are missing,
    // only tr_news is reported, because its check runs earlier.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = rootView.findViewById(id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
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

      id = R.id.scrollContent;
      LinearLayout scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.sv_client_dashboard;
      ScrollView svClientDashboard = rootView.findViewById(id);
      if (svClientDashboard == null) {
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

      id = R.id.tr_catalog;
      TableRow trCatalog = rootView.findViewById(id);
      if (trCatalog == null) {
        break missingId;
      }

      id = R.id.tr_changepassword;
      TableRow trChangepassword = rootView.findViewById(id);
      if (trChangepassword == null) {
        break missingId;
      }

      id = R.id.tr_complaint;
      TableRow trComplaint = rootView.findViewById(id);
      if (trComplaint == null) {
        break missingId;
      }

      id = R.id.tr_customer_business;
      TableRow trCustomerBusiness = rootView.findViewById(id);
      if (trCustomerBusiness == null) {
        break missingId;
      }

      id = R.id.tr_customer_notification_list;
      TableRow trCustomerNotificationList = rootView.findViewById(id);
      if (trCustomerNotificationList == null) {
        break missingId;
      }

      id = R.id.trGiftOffers;
      TableRow trGiftOffers = rootView.findViewById(id);
      if (trGiftOffers == null) {
        break missingId;
      }

      id = R.id.trHome;
      TableRow trHome = rootView.findViewById(id);
      if (trHome == null) {
        break missingId;
      }

      id = R.id.tr_invoice_history;
      TableRow trInvoiceHistory = rootView.findViewById(id);
      if (trInvoiceHistory == null) {
        break missingId;
      }

      id = R.id.tr_my_profile;
      TableRow trMyProfile = rootView.findViewById(id);
      if (trMyProfile == null) {
        break missingId;
      }

      id = R.id.tr_news;
      TableRow trNews = rootView.findViewById(id);
      if (trNews == null) {
        break missingId;
      }

      id = R.id.tr_pay_online;
      TableRow trPayOnline = rootView.findViewById(id);
      if (trPayOnline == null) {
        break missingId;
      }

      id = R.id.tr_schemes;
      TableRow trSchemes = rootView.findViewById(id);
      if (trSchemes == null) {
        break missingId;
      }

      id = R.id.trSurvey;
      TableRow trSurvey = rootView.findViewById(id);
      if (trSurvey == null) {
        break missingId;
      }

      id = R.id.tr_transaction;
      TableRow trTransaction = rootView.findViewById(id);
      if (trTransaction == null) {
        break missingId;
      }

      id = R.id.trWinners;
      TableRow trWinners = rootView.findViewById(id);
      if (trWinners == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextView txtBlink = rootView.findViewById(R.id.txtBlink);

      // The txtBlink lookup never assigns id and has no break, so a missing txtBlink stays null
      // without stopping the build. This point is reached only after all twenty-four required
      // checks passed, and the cast throws ClassCastException if the root is not a LinearLayout.
      return new XmlCustomerDashboardBinding((LinearLayout) rootView, arrowDown, arrowUp, imageView1,
          imgCount, ivCall, scrollContent, svClientDashboard, textView1, tlClientDashboard,
          trCatalog, trChangepassword, trComplaint, trCustomerBusiness, trCustomerNotificationList,
          trGiftOffers, trHome, trInvoiceHistory, trMyProfile, trNews, trPayOnline, trSchemes,
          trSurvey, trTransaction, trWinners, txtBlink);
    }
    // getResourceName turns the stored numeric ID into its package-qualified name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the xml_generic_fest_dashboard layout into a typed holder of ten required views under a
 * LinearLayout root: two ImageViews, a ScrollView, a TextView and six TableRows. The two inflate
 * overloads inflate the layout and defer to bind. bind looks up each id in a fixed order and
 * builds the object only when all ten are found. The fields are final and set once in the private
 * constructor, so a binding never changes which views it points to.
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

public final class XmlGenericFestDashboardBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which returns it already typed as
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trAddVisit;

  @NonNull
  public final TableRow trPlaceOrder;

  @NonNull
  public final TableRow trRegMembers;

  @NonNull
  public final TableRow trRegistration;

  @NonNull
  public final TableRow trReports;

  @NonNull
  public final TableRow trSalesmanStockReport;

  private XmlGenericFestDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ImageView ivCall, @NonNull ScrollView scrollView1,
      @NonNull TextView textView1, @NonNull TableRow trAddVisit, @NonNull TableRow trPlaceOrder,
      @NonNull TableRow trRegMembers, @NonNull TableRow trRegistration, @NonNull TableRow trReports,
      @NonNull TableRow trSalesmanStockReport) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.textView1 = textView1;
    this.trAddVisit = trAddVisit;
    this.trPlaceOrder = trPlaceOrder;
    this.trRegMembers = trRegMembers;
    this.trRegistration = trRegistration;
    this.trReports = trReports;
    this.trSalesmanStockReport = trSalesmanStockReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlGenericFestDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlGenericFestDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind then casts.
    // parent only shapes the layout params. Attaching is done by addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xml_generic_fest_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlGenericFestDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was not found. Lookups run in field order: a layout lacking both iv_call and trReports
    // reports iv_call.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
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

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.trAddVisit;
      TableRow trAddVisit = rootView.findViewById(id);
      if (trAddVisit == null) {
        break missingId;
      }

      id = R.id.trPlaceOrder;
      TableRow trPlaceOrder = rootView.findViewById(id);
      if (trPlaceOrder == null) {
        break missingId;
      }

      id = R.id.trRegMembers;
      TableRow trRegMembers = rootView.findViewById(id);
      if (trRegMembers == null) {
        break missingId;
      }

      id = R.id.trRegistration;
      TableRow trRegistration = rootView.findViewById(id);
      if (trRegistration == null) {
        break missingId;
      }

      id = R.id.trReports;
      TableRow trReports = rootView.findViewById(id);
      if (trReports == null) {
        break missingId;
      }

      id = R.id.tr_salesman_stock_report;
      TableRow trSalesmanStockReport = rootView.findViewById(id);
      if (trSalesmanStockReport == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout. Any other root type fails here
      // with a ClassCastException, even after all ten ids resolve.
      return new XmlGenericFestDashboardBinding((LinearLayout) rootView, imageView1, ivCall,
          scrollView1, textView1, trAddVisit, trPlaceOrder, trRegMembers, trRegistration, trReports,
          trSalesmanStockReport);
    }
    // Reports the resource name of the first missing id, such as
    // com.peltano.nashik:id/iv_call, as a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

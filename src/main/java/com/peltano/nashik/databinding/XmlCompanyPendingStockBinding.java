/*
 * Binds the view tree of R.layout.xml_company_pending_stock to an object holding six required
 * child views in public final fields: a Button, a Spinner, a HorizontalScrollView, a ListView and
 * two TextViews. inflate builds the tree and passes its root to bind, which checks each id in
 * order and constructs the binding only when all six are present. The first missing id ends the
 * call with a NullPointerException carrying its resource name.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCompanyPendingStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listPendingOrder;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Reached only from bind, after each of the six lookups has returned a view.
   */
  private XmlCompanyPendingStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listPendingOrder, @NonNull TextView txtNoRecord,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listPendingOrder = listPendingOrder;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyPendingStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyPendingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it; attachToRoot stays
    // false so that adding is done below under the caller's flag.
    View root = inflater.inflate(R.layout.xml_company_pending_stock, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself must be a LinearLayout; the six ids may sit at any depth under it, since
   * findViewById searches descendants.
   */
  @NonNull
  public static XmlCompanyPendingStockBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // The labelled block gives one exit for all lookups: each break lands on the throw with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.company_spinner;
      Spinner companySpinner = rootView.findViewById(id);
      if (companySpinner == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_pending_order;
      ListView listPendingOrder = rootView.findViewById(id);
      if (listPendingOrder == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout, even
      // when every id was found.
      return new XmlCompanyPendingStockBinding((LinearLayout) rootView, btnSearch, companySpinner,
          horizontalScrollView1, listPendingOrder, txtNoRecord, txtTotalAmount);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of R.layout.xml_company_payment_in_30_days to an object whose ten public
 * final fields hold its required child views: two Buttons, a Spinner, a HorizontalScrollView, a
 * ListView, two TableRows and three TextViews. inflate creates the tree and hands the root to
 * bind. bind looks up each id in a fixed order and builds the binding only when all ten were
 * found. A missing view ends the call with a NullPointerException rather than a partly filled
 * object.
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
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * As a ViewBinding it exposes the layout root through getRoot and the children through its fields.
 */
public final class XmlCompanyPaymentIn30DaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMailPdf;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  /**
   * Typed as android.widget.ListView, so the layout must declare that class or a subclass for this
   * id, or bind throws ClassCastException.
   */
  @NonNull
  public final ListView listPayment;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  /**
   * Only bind calls this, and only once every argument is known to be non-null.
   */
  private XmlCompanyPaymentIn30DaysBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMailPdf, @NonNull Button btnSearch, @NonNull Spinner companySpinner,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listPayment,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView txtNoRecord, @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.btnMailPdf = btnMailPdf;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listPayment = listPayment;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyPaymentIn30DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyPaymentIn30DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here; attaching happens below, and only
    // when asked for.
    View root = inflater.inflate(R.layout.xml_company_payment_in_30_days, parent, false);
    // A null parent with attachToParent true fails at addView, before any view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that contains all ten ids somewhere beneath
   * it.
   */
  @NonNull
  public static XmlCompanyPaymentIn30DaysBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // A break skips the constructor call, leaving id holding the first lookup that failed; with
    // btn_search and list_payment both absent, btn_search is the one reported.
    missingId: {
      id = R.id.btn_mail_pdf;
      Button btnMailPdf = rootView.findViewById(id);
      if (btnMailPdf == null) {
        break missingId;
      }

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

      id = R.id.list_payment;
      ListView listPayment = rootView.findViewById(id);
      if (listPayment == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = rootView.findViewById(id);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type makes this line throw
      // ClassCastException.
      return new XmlCompanyPaymentIn30DaysBinding((LinearLayout) rootView, btnMailPdf, btnSearch,
          companySpinner, horizontalScrollView1, listPayment, tableRow1, tableRow2, textView1,
          txtNoRecord, txtTotalOutstanding);
    }
    // The numeric id is turned back into its resource name so that the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of R.layout.xml_company_outstanding_report to an object with twenty-one
 * public final fields for its required child views: TextViews, Buttons, a Spinner, an EditText, a
 * HorizontalScrollView, a ListView and TableRows. Either inflate builds the tree and passes its
 * root to bind, or a caller runs bind on a tree it already has. bind resolves every id before the
 * private constructor runs. An instance therefore exists only when every view was found; otherwise
 * a NullPointerException names the first absent id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class XmlCompanyOutstandingReportBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, while the child views are exposed directly as
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can use it without null checks for the life of the binding.
   */
  @NonNull
  public final TextView Balance;

  @NonNull
  public final TextView EDate;

  @NonNull
  public final TextView ENo;

  @NonNull
  public final TextView IDueDate;

  @NonNull
  public final TextView IInvDate;

  @NonNull
  public final TextView InvAmt;

  @NonNull
  public final TextView InvNo;

  @NonNull
  public final TextView PaidAmt;

  @NonNull
  public final TextView Prefix;

  @NonNull
  public final TextView TotalOS;

  @NonNull
  public final Button btnMailPdf;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final EditText etUptoDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listOutstandingReport;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtNoMatch;

  @NonNull
  public final TextView txtTotalOutstanding;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all
   * twenty-two arguments are known to be non-null.
   */
  private XmlCompanyOutstandingReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView Balance, @NonNull TextView EDate, @NonNull TextView ENo,
      @NonNull TextView IDueDate, @NonNull TextView IInvDate, @NonNull TextView InvAmt,
      @NonNull TextView InvNo, @NonNull TextView PaidAmt, @NonNull TextView Prefix,
      @NonNull TextView TotalOS, @NonNull Button btnMailPdf, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull EditText etUptoDate,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listOutstandingReport,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView txtNoMatch, @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.Balance = Balance;
    this.EDate = EDate;
    this.ENo = ENo;
    this.IDueDate = IDueDate;
    this.IInvDate = IInvDate;
    this.InvAmt = InvAmt;
    this.InvNo = InvNo;
    this.PaidAmt = PaidAmt;
    this.Prefix = Prefix;
    this.TotalOS = TotalOS;
    this.btnMailPdf = btnMailPdf;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.etUptoDate = etUptoDate;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listOutstandingReport = listOutstandingReport;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.txtNoMatch = txtNoMatch;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, which is the top of the layout and not a
   * child found by id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static XmlCompanyOutstandingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyOutstandingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit parent, while leaving the root detached, so the addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.xml_company_outstanding_report, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // the tree is attached before bind runs, so a failed lookup throws after attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants; a view that has the right id but the wrong
   * class fails with a ClassCastException at its typed assignment, not with the missing-view
   * message.
   */
  @NonNull
  public static XmlCompanyOutstandingReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw; lookups run in
    // field order, so if EDate and ENo are both missing, only EDate is reported.
    missingId: {
      id = R.id.Balance;
      TextView Balance = rootView.findViewById(id);
      if (Balance == null) {
        break missingId;
      }

      id = R.id.EDate;
      TextView EDate = rootView.findViewById(id);
      if (EDate == null) {
        break missingId;
      }

      id = R.id.ENo;
      TextView ENo = rootView.findViewById(id);
      if (ENo == null) {
        break missingId;
      }

      id = R.id.IDueDate;
      TextView IDueDate = rootView.findViewById(id);
      if (IDueDate == null) {
        break missingId;
      }

      id = R.id.IInvDate;
      TextView IInvDate = rootView.findViewById(id);
      if (IInvDate == null) {
        break missingId;
      }

      id = R.id.InvAmt;
      TextView InvAmt = rootView.findViewById(id);
      if (InvAmt == null) {
        break missingId;
      }

      id = R.id.InvNo;
      TextView InvNo = rootView.findViewById(id);
      if (InvNo == null) {
        break missingId;
      }

      id = R.id.PaidAmt;
      TextView PaidAmt = rootView.findViewById(id);
      if (PaidAmt == null) {
        break missingId;
      }

      id = R.id.Prefix;
      TextView Prefix = rootView.findViewById(id);
      if (Prefix == null) {
        break missingId;
      }

      id = R.id.TotalOS;
      TextView TotalOS = rootView.findViewById(id);
      if (TotalOS == null) {
        break missingId;
      }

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

      id = R.id.et_upto_date;
      EditText etUptoDate = rootView.findViewById(id);
      if (etUptoDate == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_outstanding_report;
      ListView listOutstandingReport = rootView.findViewById(id);
      if (listOutstandingReport == null) {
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

      id = R.id.txt_no_match;
      TextView txtNoMatch = rootView.findViewById(id);
      if (txtNoMatch == null) {
        break missingId;
      }

      id = R.id.txt_total_outstanding;
      TextView txtTotalOutstanding = rootView.findViewById(id);
      if (txtTotalOutstanding == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new XmlCompanyOutstandingReportBinding((LinearLayout) rootView, Balance, EDate, ENo,
          IDueDate, IInvDate, InvAmt, InvNo, PaidAmt, Prefix, TotalOS, btnMailPdf, btnSearch,
          companySpinner, etUptoDate, horizontalScrollView1, listOutstandingReport, tableRow1,
          tableRow2, textView1, txtNoMatch, txtTotalOutstanding);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

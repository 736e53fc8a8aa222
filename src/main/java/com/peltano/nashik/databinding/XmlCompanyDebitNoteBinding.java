/*
 * Collects the views of a layout rooted in a LinearLayout: two spinners, a date field, search and
 * mail buttons, a list inside a horizontal scroll view, three table rows and four text views. bind
 * checks all fourteen children in a fixed sequence and builds the binding only if every lookup
 * succeeds; otherwise it throws with the first missing id. The inflate overloads wrap layout
 * inflation around that same bind call, so every path enforces the same requirement.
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

public final class XmlCompanyDebitNoteBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it as a LinearLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner branchSpinner;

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

  /**
   * Non-null after bind, but bind sets no adapter, so filling the list is left to the caller.
   */
  @NonNull
  public final ListView listOutstandingReport;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  /**
   * Field assignment only. Because it is private and called solely from bind, every reference it
   * receives has already passed a null check.
   */
  private XmlCompanyDebitNoteBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner branchSpinner, @NonNull Button btnMailPdf, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull EditText etUptoDate,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listOutstandingReport,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView txtNoRecord,
      @NonNull TextView txtTotalOutstanding) {
    this.rootView = rootView;
    this.branchSpinner = branchSpinner;
    this.btnMailPdf = btnMailPdf;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.etUptoDate = etUptoDate;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listOutstandingReport = listOutstandingReport;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlCompanyDebitNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyDebitNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. With true it would
    // return parent, and bind would receive parent instead of the LinearLayout. A manual addView
    // follows when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_company_debit_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyDebitNoteBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in the order of the constructor's parameters, each assigning id first.
    // For a layout missing table rows two and three, tableRow1 passes, id is set to tableRow2, the
    // break fires, and tableRow3 is never examined.
    missingId: {
      id = R.id.branch_spinner;
      Spinner branchSpinner = rootView.findViewById(id);
      if (branchSpinner == null) {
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

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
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

      // Reached only after all fourteen lookups returned views; the cast throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new XmlCompanyDebitNoteBinding((LinearLayout) rootView, branchSpinner, btnMailPdf,
          btnSearch, companySpinner, etUptoDate, horizontalScrollView1, listOutstandingReport,
          tableRow1, tableRow2, tableRow3, textView1, textView2, txtNoRecord, txtTotalOutstanding);
    }
    // getResourceName expands the integer id into its resource name for the message. The error
    // surfaces as a NullPointerException, so callers that catch only other exception types will
    // not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

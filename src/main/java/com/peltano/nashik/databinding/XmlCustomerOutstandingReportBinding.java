/*
 * Holds direct references to the views of the customer outstanding report layout, so callers read
 * fields instead of repeating findViewById. Either inflate overload builds
 * R.layout.xml_customer_outstanding_report and hands its root to bind. bind looks up each view by
 * id once, checks the required ones and passes them all to the private constructor. bind can also
 * be called on its own for a view inflated elsewhere. Once built, an instance never changes,
 * because every field is final and set only in the constructor.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerOutstandingReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPdf;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listCustOutstanding;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TextView textView1;

  @Nullable
  public final TextView tvBalance;

  @Nullable
  public final TextView tvBranch;

  @Nullable
  public final TextView tvDueDate;

  @Nullable
  public final TextView tvInvoiceAmount;

  @Nullable
  public final TextView tvInvoiceDate;

  @Nullable
  public final TextView tvInvoiceNo;

  @Nullable
  public final TextView tvOverdueDays;

  @Nullable
  public final TextView tvPayment;

  @Nullable
  public final TextView tvReturnAmount;

  @Nullable
  public final TextView tvSrNo;

  @Nullable
  public final TextView tvTotalOutstanding;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtTotalOutstanding;

  @NonNull
  public final TextView txtTotalOutstandingDays;

  private XmlCustomerOutstandingReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnPdf,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listCustOutstanding,
      @NonNull TableRow tableRow1, @NonNull TextView textView1, @Nullable TextView tvBalance,
      @Nullable TextView tvBranch, @Nullable TextView tvDueDate, @Nullable TextView tvInvoiceAmount,
      @Nullable TextView tvInvoiceDate, @Nullable TextView tvInvoiceNo, @Nullable TextView tvOverdueDays,
      @Nullable TextView tvPayment, @Nullable TextView tvReturnAmount, @Nullable TextView tvSrNo,
      @Nullable TextView tvTotalOutstanding, @NonNull TextView txtNoRecord,
      @NonNull TextView txtTotalOutstanding, @NonNull TextView txtTotalOutstandingDays) {
    this.rootView = rootView;
    this.btnPdf = btnPdf;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listCustOutstanding = listCustOutstanding;
    this.tableRow1 = tableRow1;
    this.textView1 = textView1;
    this.tvBalance = tvBalance;
    this.tvBranch = tvBranch;
    this.tvDueDate = tvDueDate;
    this.tvInvoiceAmount = tvInvoiceAmount;
    this.tvInvoiceDate = tvInvoiceDate;
    this.tvInvoiceNo = tvInvoiceNo;
    this.tvOverdueDays = tvOverdueDays;
    this.tvPayment = tvPayment;
    this.tvReturnAmount = tvReturnAmount;
    this.tvSrNo = tvSrNo;
    this.tvTotalOutstanding = tvTotalOutstanding;
    this.txtNoRecord = txtNoRecord;
    this.txtTotalOutstanding = txtTotalOutstanding;
    this.txtTotalOutstandingDays = txtTotalOutstandingDays;
  }

  /**
   * Returns the exact LinearLayout given to the constructor, typed narrowly so callers can use
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to resolve against, and the
   * caller must attach the root itself, for example as a content view.
   */
  @NonNull
  public static XmlCustomerOutstandingReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static XmlCustomerOutstandingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs for its LinearLayout cast; parent, when given, still supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.xml_customer_outstanding_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a LinearLayout, or the cast in the return throws
   * ClassCastException; findViewById searches rootView itself and all its descendants.
   */
  @NonNull
  public static XmlCustomerOutstandingReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below; optional views may be null.
    int id;
    missingId: {
      // id is set before each required lookup so that after a break it holds the first required
      // view found missing; with btn_pdf present but horizontalScrollView1 absent, the error names
      // horizontalScrollView1.
      id = R.id.btn_pdf;
      Button btnPdf = rootView.findViewById(id);
      if (btnPdf == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_cust_outstanding;
      ListView listCustOutstanding = rootView.findViewById(id);
      if (listCustOutstanding == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // Optional lookups leave id unchanged and never break, so a missing view here just reaches
      // its @Nullable field as null.
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);

      TextView tvBranch = rootView.findViewById(R.id.tv_branch);

      TextView tvDueDate = rootView.findViewById(R.id.tv_due_date);

      TextView tvInvoiceAmount = rootView.findViewById(R.id.tv_invoice_amount);

      TextView tvInvoiceDate = rootView.findViewById(R.id.tv_invoice_date);

      TextView tvInvoiceNo = rootView.findViewById(R.id.tv_invoice_no);

      TextView tvOverdueDays = rootView.findViewById(R.id.tv_overdue_days);

      TextView tvPayment = rootView.findViewById(R.id.tv_payment);

      TextView tvReturnAmount = rootView.findViewById(R.id.tv_return_amount);

      TextView tvSrNo = rootView.findViewById(R.id.tv_sr_no);

      TextView tvTotalOutstanding = rootView.findViewById(R.id.tv_total_outstanding);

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

      id = R.id.txt_total_outstanding_days;
      TextView txtTotalOutstandingDays = rootView.findViewById(id);
      if (txtTotalOutstandingDays == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view.
      return new XmlCustomerOutstandingReportBinding((LinearLayout) rootView, btnPdf,
          horizontalScrollView1, listCustOutstanding, tableRow1, textView1, tvBalance, tvBranch,
          tvDueDate, tvInvoiceAmount, tvInvoiceDate, tvInvoiceNo, tvOverdueDays, tvPayment,
          tvReturnAmount, tvSrNo, tvTotalOutstanding, txtNoRecord, txtTotalOutstanding,
          txtTotalOutstandingDays);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // shows which id is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

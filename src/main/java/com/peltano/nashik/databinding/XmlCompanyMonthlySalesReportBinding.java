/*
 * Wraps one inflated report layout, whose root must be a LinearLayout, in an object that exposes
 * its child views as typed fields, so callers need no findViewById lookups of their own. Both
 * inflate overloads lead into bind. bind looks up every child by resource ID in a fixed order and
 * hands the results to the private constructor, which is the only place an instance is built.
 * Thirty-seven views are required, and bind throws at the first one it cannot find; trClosing and
 * txtPacking may be null. All fields are final and keep the view references captured at bind time.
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
 * Instances come only from bind, directly or through inflate, so each one holds views found under
 * a single root.
 */
public final class XmlCompanyMonthlySalesReportBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed LinearLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks this and the other eleven amount views first, in that order. The first one missing
   * stops the whole binding.
   */
  @NonNull
  public final TextView amountApr;

  @NonNull
  public final TextView amountAug;

  @NonNull
  public final TextView amountDec;

  @NonNull
  public final TextView amountFeb;

  @NonNull
  public final TextView amountJan;

  @NonNull
  public final TextView amountJul;

  @NonNull
  public final TextView amountJun;

  @NonNull
  public final TextView amountMar;

  @NonNull
  public final TextView amountMay;

  @NonNull
  public final TextView amountNov;

  @NonNull
  public final TextView amountOct;

  @NonNull
  public final TextView amountSep;

  @NonNull
  public final Spinner branchSpinner;

  @NonNull
  public final Button btnMailPdf;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listMonthlyStock;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  /**
   * May be null because bind never checks the result of its lookup. Callers must null-check it
   * before use.
   */
  @Nullable
  public final TableRow trClosing;

  @NonNull
  public final TextView txtApr;

  @NonNull
  public final TextView txtAug;

  @NonNull
  public final TextView txtDec;

  @NonNull
  public final TextView txtFeb;

  @NonNull
  public final TextView txtJan;

  @NonNull
  public final TextView txtJul;

  @NonNull
  public final TextView txtJun;

  @NonNull
  public final TextView txtMar;

  @NonNull
  public final TextView txtMay;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtNov;

  @NonNull
  public final TextView txtOct;

  /**
   * Nullable for the same reason as trClosing: bind stores whatever findViewById returns,
   * including null.
   */
  @Nullable
  public final TextView txtPacking;

  @NonNull
  public final TextView txtSep;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Private, so the non-null guarantees on the fields rest on bind, which reaches this call only
   * after every required lookup has succeeded.
   */
  private XmlCompanyMonthlySalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountApr, @NonNull TextView amountAug, @NonNull TextView amountDec,
      @NonNull TextView amountFeb, @NonNull TextView amountJan, @NonNull TextView amountJul,
      @NonNull TextView amountJun, @NonNull TextView amountMar, @NonNull TextView amountMay,
      @NonNull TextView amountNov, @NonNull TextView amountOct, @NonNull TextView amountSep,
      @NonNull Spinner branchSpinner, @NonNull Button btnMailPdf, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listMonthlyStock, @NonNull Spinner spinnerYear,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @Nullable TableRow trClosing, @NonNull TextView txtApr, @NonNull TextView txtAug,
      @NonNull TextView txtDec, @NonNull TextView txtFeb, @NonNull TextView txtJan,
      @NonNull TextView txtJul, @NonNull TextView txtJun, @NonNull TextView txtMar,
      @NonNull TextView txtMay, @NonNull TextView txtName, @NonNull TextView txtNoRecord,
      @NonNull TextView txtNov, @NonNull TextView txtOct, @Nullable TextView txtPacking,
      @NonNull TextView txtSep, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.amountApr = amountApr;
    this.amountAug = amountAug;
    this.amountDec = amountDec;
    this.amountFeb = amountFeb;
    this.amountJan = amountJan;
    this.amountJul = amountJul;
    this.amountJun = amountJun;
    this.amountMar = amountMar;
    this.amountMay = amountMay;
    this.amountNov = amountNov;
    this.amountOct = amountOct;
    this.amountSep = amountSep;
    this.branchSpinner = branchSpinner;
    this.btnMailPdf = btnMailPdf;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listMonthlyStock = listMonthlyStock;
    this.spinnerYear = spinnerYear;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.trClosing = trClosing;
    this.txtApr = txtApr;
    this.txtAug = txtAug;
    this.txtDec = txtDec;
    this.txtFeb = txtFeb;
    this.txtJan = txtJan;
    this.txtJul = txtJul;
    this.txtJun = txtJun;
    this.txtMar = txtMar;
    this.txtMay = txtMay;
    this.txtName = txtName;
    this.txtNoRecord = txtNoRecord;
    this.txtNov = txtNov;
    this.txtOct = txtOct;
    this.txtPacking = txtPacking;
    this.txtSep = txtSep;
    this.txtTotalAmount = txtTotalAmount;
  }

  /**
   * Returns the same root the binding was built from, not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static XmlCompanyMonthlySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static XmlCompanyMonthlySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it yet; attachment happens below, before binding.
    View root = inflater.inflate(R.layout.xml_company_monthly_sales_report, parent, false);
    // The view is attached before bind runs. If bind then throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view already in the hierarchy. The root must be a
   * LinearLayout and must contain every required ID, or this method throws.
   */
  @NonNull
  public static XmlCompanyMonthlySalesReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup. Any break skips the return and
    // falls through to the exception, with id holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so it always names the view just searched for. For
      // example, if only amount_feb is absent, the break leaves id equal to R.id.amount_feb.
      id = R.id.amount_apr;
      TextView amountApr = rootView.findViewById(R.id.amount_apr);
      if (amountApr == null) {
        break missingId;
      }

      id = R.id.amount_aug;
      TextView amountAug = rootView.findViewById(R.id.amount_aug);
      if (amountAug == null) {
        break missingId;
      }

      id = R.id.amount_dec;
      TextView amountDec = rootView.findViewById(R.id.amount_dec);
      if (amountDec == null) {
        break missingId;
      }

      id = R.id.amount_feb;
      TextView amountFeb = rootView.findViewById(R.id.amount_feb);
      if (amountFeb == null) {
        break missingId;
      }

      id = R.id.amount_jan;
      TextView amountJan = rootView.findViewById(R.id.amount_jan);
      if (amountJan == null) {
        break missingId;
      }

      id = R.id.amount_jul;
      TextView amountJul = rootView.findViewById(R.id.amount_jul);
      if (amountJul == null) {
        break missingId;
      }

      id = R.id.amount_jun;
      TextView amountJun = rootView.findViewById(R.id.amount_jun);
      if (amountJun == null) {
        break missingId;
      }

      id = R.id.amount_mar;
      TextView amountMar = rootView.findViewById(R.id.amount_mar);
      if (amountMar == null) {
        break missingId;
      }

      id = R.id.amount_may;
      TextView amountMay = rootView.findViewById(R.id.amount_may);
      if (amountMay == null) {
        break missingId;
      }

      id = R.id.amount_nov;
      TextView amountNov = rootView.findViewById(R.id.amount_nov);
      if (amountNov == null) {
        break missingId;
      }

      id = R.id.amount_oct;
      TextView amountOct = rootView.findViewById(R.id.amount_oct);
      if (amountOct == null) {
        break missingId;
      }

      id = R.id.amount_sep;
      TextView amountSep = rootView.findViewById(R.id.amount_sep);
      if (amountSep == null) {
        break missingId;
      }

      id = R.id.branch_spinner;
      Spinner branchSpinner = rootView.findViewById(R.id.branch_spinner);
      if (branchSpinner == null) {
        break missingId;
      }

      id = R.id.btn_mail_pdf;
      Button btnMailPdf = rootView.findViewById(R.id.btn_mail_pdf);
      if (btnMailPdf == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = rootView.findViewById(R.id.btn_search);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.company_spinner;
      Spinner companySpinner = rootView.findViewById(R.id.company_spinner);
      if (companySpinner == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(R.id.horizontalScrollView1);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_monthly_stock;
      ListView listMonthlyStock = rootView.findViewById(R.id.list_monthly_stock);
      if (listMonthlyStock == null) {
        break missingId;
      }

      id = R.id.spinner_year;
      Spinner spinnerYear = rootView.findViewById(R.id.spinner_year);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(R.id.tableRow2);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TableRow trClosing = rootView.findViewById(R.id.tr_closing);

      // Required checks resume here. The optional lookup above does not touch id, and it never
      // breaks out of the block.
      id = R.id.txt_apr;
      TextView txtApr = rootView.findViewById(R.id.txt_apr);
      if (txtApr == null) {
        break missingId;
      }

      id = R.id.txt_aug;
      TextView txtAug = rootView.findViewById(R.id.txt_aug);
      if (txtAug == null) {
        break missingId;
      }

      id = R.id.txt_dec;
      TextView txtDec = rootView.findViewById(R.id.txt_dec);
      if (txtDec == null) {
        break missingId;
      }

      id = R.id.txt_feb;
      TextView txtFeb = rootView.findViewById(R.id.txt_feb);
      if (txtFeb == null) {
        break missingId;
      }

      id = R.id.txt_jan;
      TextView txtJan = rootView.findViewById(R.id.txt_jan);
      if (txtJan == null) {
        break missingId;
      }

      id = R.id.txt_jul;
      TextView txtJul = rootView.findViewById(R.id.txt_jul);
      if (txtJul == null) {
        break missingId;
      }

      id = R.id.txt_jun;
      TextView txtJun = rootView.findViewById(R.id.txt_jun);
      if (txtJun == null) {
        break missingId;
      }

      id = R.id.txt_mar;
      TextView txtMar = rootView.findViewById(R.id.txt_mar);
      if (txtMar == null) {
        break missingId;
      }

      id = R.id.txt_may;
      TextView txtMay = rootView.findViewById(R.id.txt_may);
      if (txtMay == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(R.id.txt_no_record);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_nov;
      TextView txtNov = rootView.findViewById(R.id.txt_nov);
      if (txtNov == null) {
        break missingId;
      }

      id = R.id.txt_oct;
      TextView txtOct = rootView.findViewById(R.id.txt_oct);
      if (txtOct == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TextView txtPacking = rootView.findViewById(R.id.txt_packing);

      id = R.id.txt_sep;
      TextView txtSep = rootView.findViewById(R.id.txt_sep);
      if (txtSep == null) {
        break missingId;
      }

      id = R.id.txt_total_amount;
      TextView txtTotalAmount = rootView.findViewById(R.id.txt_total_amount);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // All 37 required views were found. The cast throws ClassCastException if the root is not a
      // LinearLayout, even when every ID was present.
      return new XmlCompanyMonthlySalesReportBinding((LinearLayout) rootView, amountApr, amountAug,
          amountDec, amountFeb, amountJan, amountJul, amountJun, amountMar, amountMay, amountNov,
          amountOct, amountSep, branchSpinner, btnMailPdf, btnSearch, companySpinner,
          horizontalScrollView1, listMonthlyStock, spinnerYear, tableRow1, tableRow2, textView1,
          trClosing, txtApr, txtAug, txtDec, txtFeb, txtJan, txtJul, txtJun, txtMar, txtMay, txtName,
          txtNoRecord, txtNov, txtOct, txtPacking, txtSep, txtTotalAmount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view, for example ending in id/txt_total_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

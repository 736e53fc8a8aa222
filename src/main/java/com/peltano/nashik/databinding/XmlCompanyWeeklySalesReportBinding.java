/*
 * Holds typed references to the views of the weekly sales report layout so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be called on a
 * root inflated elsewhere. bind looks up each required id in a fixed order and throws on the first
 * one that is absent, while trClosing and txtTotal may come back null without failing. The root
 * has to be a LinearLayout because bind casts it, and every field is final and set once by the
 * private constructor.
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

public final class XmlCompanyWeeklySalesReportBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountFifthWeek;

  @NonNull
  public final TextView amountFirstWeek;

  @NonNull
  public final TextView amountForthWeek;

  @NonNull
  public final TextView amountSecondWeek;

  @NonNull
  public final TextView amountThirdWeek;

  @NonNull
  public final Spinner branchSpinner;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Spinner companySpinner;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listWeekly;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView1;

  /**
   * Null when bind finds no view with id tr_closing; bind accepts that instead of throwing, so
   * callers must check before using it.
   */
  @Nullable
  public final TableRow trClosing;

  @NonNull
  public final TextView txtFifthWeek;

  @NonNull
  public final TextView txtFirstWeek;

  @NonNull
  public final TextView txtForthWeek;

  @NonNull
  public final TextView txtMailPdf;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoRecord;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtSecondWeek;

  @NonNull
  public final TextView txtThirdWeek;

  /**
   * Like trClosing, null when no view with id txt_total exists under the root, so any use needs a
   * null check.
   */
  @Nullable
  public final TextView txtTotal;

  @NonNull
  public final Spinner yearSpinner;

  private XmlCompanyWeeklySalesReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountFifthWeek, @NonNull TextView amountFirstWeek,
      @NonNull TextView amountForthWeek, @NonNull TextView amountSecondWeek,
      @NonNull TextView amountThirdWeek, @NonNull Spinner branchSpinner, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listWeekly, @NonNull Spinner monthSpinner, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TextView textView1,
      @Nullable TableRow trClosing, @NonNull TextView txtFifthWeek, @NonNull TextView txtFirstWeek,
      @NonNull TextView txtForthWeek, @NonNull TextView txtMailPdf, @NonNull TextView txtName,
      @NonNull TextView txtNoRecord, @NonNull TextView txtPacking, @NonNull TextView txtSecondWeek,
      @NonNull TextView txtThirdWeek, @Nullable TextView txtTotal, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.amountFifthWeek = amountFifthWeek;
    this.amountFirstWeek = amountFirstWeek;
    this.amountForthWeek = amountForthWeek;
    this.amountSecondWeek = amountSecondWeek;
    this.amountThirdWeek = amountThirdWeek;
    this.branchSpinner = branchSpinner;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listWeekly = listWeekly;
    this.monthSpinner = monthSpinner;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView1 = textView1;
    this.trClosing = trClosing;
    this.txtFifthWeek = txtFifthWeek;
    this.txtFirstWeek = txtFirstWeek;
    this.txtForthWeek = txtForthWeek;
    this.txtMailPdf = txtMailPdf;
    this.txtName = txtName;
    this.txtNoRecord = txtNoRecord;
    this.txtPacking = txtPacking;
    this.txtSecondWeek = txtSecondWeek;
    this.txtThirdWeek = txtThirdWeek;
    this.txtTotal = txtTotal;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind; after inflate this is the layout root, not the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static XmlCompanyWeeklySalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyWeeklySalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; the parent, when given, still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.xml_company_weekly_sales_report, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true attachToParent requires a non-null
      // parent, since parent is dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyWeeklySalesReportBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing;
    // trClosing and txtTotal are optional.
    int id;
    // Every required lookup assigns id before calling findViewById, so a break leaves id naming
    // that view; because checks run in this order, if branch_spinner and year_spinner were both
    // absent the message would name branch_spinner only.
    missingId: {
      id = R.id.amount_fifth_week;
      // findViewById searches the root and its descendants; its generic result is cast to TextView
      // at this assignment, so a view of another class under this id throws ClassCastException
      // rather than the missing-view exception.
      TextView amountFifthWeek = rootView.findViewById(id);
      if (amountFifthWeek == null) {
        break missingId;
      }

      id = R.id.amount_first_week;
      TextView amountFirstWeek = rootView.findViewById(id);
      if (amountFirstWeek == null) {
        break missingId;
      }

      id = R.id.amount_forth_week;
      TextView amountForthWeek = rootView.findViewById(id);
      if (amountForthWeek == null) {
        break missingId;
      }

      id = R.id.amount_second_week;
      TextView amountSecondWeek = rootView.findViewById(id);
      if (amountSecondWeek == null) {
        break missingId;
      }

      id = R.id.amount_third_week;
      TextView amountThirdWeek = rootView.findViewById(id);
      if (amountThirdWeek == null) {
        break missingId;
      }

      id = R.id.branch_spinner;
      Spinner branchSpinner = rootView.findViewById(id);
      if (branchSpinner == null) {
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

      id = R.id.list_weekly;
      ListView listWeekly = rootView.findViewById(id);
      if (listWeekly == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      Spinner monthSpinner = rootView.findViewById(id);
      if (monthSpinner == null) {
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

      // Optional view: looked up directly without assigning id or checking for null, so its
      // absence never reaches the exception below.
      TableRow trClosing = rootView.findViewById(R.id.tr_closing);

      id = R.id.txt_fifth_week;
      TextView txtFifthWeek = rootView.findViewById(id);
      if (txtFifthWeek == null) {
        break missingId;
      }

      id = R.id.txt_first_week;
      TextView txtFirstWeek = rootView.findViewById(id);
      if (txtFirstWeek == null) {
        break missingId;
      }

      id = R.id.txt_forth_week;
      TextView txtForthWeek = rootView.findViewById(id);
      if (txtForthWeek == null) {
        break missingId;
      }

      id = R.id.txt_mail_pdf;
      TextView txtMailPdf = rootView.findViewById(id);
      if (txtMailPdf == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_second_week;
      TextView txtSecondWeek = rootView.findViewById(id);
      if (txtSecondWeek == null) {
        break missingId;
      }

      id = R.id.txt_third_week;
      TextView txtThirdWeek = rootView.findViewById(id);
      if (txtThirdWeek == null) {
        break missingId;
      }

      // Optional like trClosing; a null result is stored in the binding as is.
      TextView txtTotal = rootView.findViewById(R.id.txt_total);

      id = R.id.year_spinner;
      Spinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only when all required views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout, even though all lookups succeeded.
      return new XmlCompanyWeeklySalesReportBinding((LinearLayout) rootView, amountFifthWeek,
          amountFirstWeek, amountForthWeek, amountSecondWeek, amountThirdWeek, branchSpinner,
          btnSearch, companySpinner, horizontalScrollView1, listWeekly, monthSpinner, tableRow1,
          tableRow2, tableRow3, textView1, trClosing, txtFifthWeek, txtFirstWeek, txtForthWeek,
          txtMailPdf, txtName, txtNoRecord, txtPacking, txtSecondWeek, txtThirdWeek, txtTotal,
          yearSpinner);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message identifies the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the name, thrown instead of returning a binding with a null
    // required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stock-and-sales report layout to typed view references, so callers can reach its
 * spinners, search button, list, table rows and text views without repeated lookups. Either
 * inflate method inflates R.layout.xml_company_stock_sales_report and passes the root to bind.
 * bind looks each view up by ID and hands them all to the private constructor, and getRoot then
 * returns that root. Sixteen views are required, and a missing one stops binding with a
 * NullPointerException naming its ID. Twelve text views are optional and may be stored as null.
 * Every reference is final, so a binding stays tied to one inflated view tree.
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

public final class XmlCompanyStockSalesReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final Spinner spinnerBranch;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TableRow trClosing;

  @Nullable
  public final TextView txtClsQty;

  @Nullable
  public final TextView txtClsValue;

  @Nullable
  public final TextView txtExpSixMonth;

  @Nullable
  public final TextView txtLlsma;

  @Nullable
  public final TextView txtLmsal;

  /**
   * Although it sits among optional text views, txtMailPdf is required: bind throws if it is
   * missing, as it does for txtNoRecord and the two total fields.
   */
  @NonNull
  public final TextView txtMailPdf;

  @NonNull
  public final TextView txtNoRecord;

  @Nullable
  public final TextView txtOpeningStock;

  @Nullable
  public final TextView txtPacking;

  @Nullable
  public final TextView txtProductName;

  @Nullable
  public final TextView txtPurin;

  @Nullable
  public final TextView txtSaleValue;

  @Nullable
  public final TextView txtSales;

  @Nullable
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTotalClsValue;

  @NonNull
  public final TextView txtTotalSaleValue;

  @NonNull
  public final Spinner yearSpinner;

  private XmlCompanyStockSalesReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSearch,
      @NonNull Spinner companySpinner, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listWeekly, @NonNull Spinner monthSpinner, @NonNull Spinner spinnerBranch,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TextView textView1, @NonNull TableRow trClosing, @Nullable TextView txtClsQty,
      @Nullable TextView txtClsValue, @Nullable TextView txtExpSixMonth, @Nullable TextView txtLlsma,
      @Nullable TextView txtLmsal, @NonNull TextView txtMailPdf, @NonNull TextView txtNoRecord,
      @Nullable TextView txtOpeningStock, @Nullable TextView txtPacking,
      @Nullable TextView txtProductName, @Nullable TextView txtPurin, @Nullable TextView txtSaleValue,
      @Nullable TextView txtSales, @Nullable TextView txtSrNo, @NonNull TextView txtTotalClsValue,
      @NonNull TextView txtTotalSaleValue, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.companySpinner = companySpinner;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listWeekly = listWeekly;
    this.monthSpinner = monthSpinner;
    this.spinnerBranch = spinnerBranch;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textView1 = textView1;
    this.trClosing = trClosing;
    this.txtClsQty = txtClsQty;
    this.txtClsValue = txtClsValue;
    this.txtExpSixMonth = txtExpSixMonth;
    this.txtLlsma = txtLlsma;
    this.txtLmsal = txtLmsal;
    this.txtMailPdf = txtMailPdf;
    this.txtNoRecord = txtNoRecord;
    this.txtOpeningStock = txtOpeningStock;
    this.txtPacking = txtPacking;
    this.txtProductName = txtProductName;
    this.txtPurin = txtPurin;
    this.txtSaleValue = txtSaleValue;
    this.txtSales = txtSales;
    this.txtSrNo = txtSrNo;
    this.txtTotalClsValue = txtTotalClsValue;
    this.txtTotalSaleValue = txtTotalSaleValue;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; every view held by this binding was found
    // inside this tree.
    return rootView;
  }

  @NonNull
  public static XmlCompanyStockSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyStockSalesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attachToRoot true returns the parent
    // rather than the inflated layout, and bind needs the layout's own root; parent is still used
    // to build the root's layout params.
    View root = inflater.inflate(R.layout.xml_company_stock_sales_report, parent, false);
    // Attaching is a separate step, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyStockSalesReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Every break comes straight after its own assignment,
    // so after the block exits, id names the view that was missing.
    int id;
    // Labeled block: a break skips the return and falls through to the error path below, so the
    // method either returns a complete binding or throws.
    missingId: {
      // Required views are checked in this order and the first missing one is reported; for
      // example, if btn_search is found but company_spinner is not, id equals R.id.company_spinner
      // when the block exits.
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

      id = R.id.spinner_branch;
      Spinner spinnerBranch = rootView.findViewById(id);
      if (spinnerBranch == null) {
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

      id = R.id.tr_closing;
      TableRow trClosing = rootView.findViewById(id);
      if (trClosing == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      id = R.id.txt_cls_qty;
      // With no null check, a missing view is stored as null; the id assignment cannot mislead the
      // error path because the next required lookup overwrites id before any break.
      TextView txtClsQty = rootView.findViewById(id);

      id = R.id.txt_cls_value;
      TextView txtClsValue = rootView.findViewById(id);

      id = R.id.txt_exp_six_month;
      TextView txtExpSixMonth = rootView.findViewById(id);

      id = R.id.txt_llsma;
      TextView txtLlsma = rootView.findViewById(id);

      id = R.id.txt_lmsal;
      TextView txtLmsal = rootView.findViewById(id);

      id = R.id.txt_mail_pdf;
      TextView txtMailPdf = rootView.findViewById(id);
      if (txtMailPdf == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      id = R.id.txt_opening_stock;
      TextView txtOpeningStock = rootView.findViewById(id);

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);

      id = R.id.txt_product_name;
      TextView txtProductName = rootView.findViewById(id);

      id = R.id.txt_purin;
      TextView txtPurin = rootView.findViewById(id);

      id = R.id.txt_sale_value;
      TextView txtSaleValue = rootView.findViewById(id);

      id = R.id.txt_sales;
      TextView txtSales = rootView.findViewById(id);

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);

      // Both totals are required, so a layout lacking either fails binding even though several
      // text views just before them may be absent.
      id = R.id.txt_total_cls_value;
      TextView txtTotalClsValue = rootView.findViewById(id);
      if (txtTotalClsValue == null) {
        break missingId;
      }

      id = R.id.txt_total_sale_value;
      TextView txtTotalSaleValue = rootView.findViewById(id);
      if (txtTotalSaleValue == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = rootView.findViewById(id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reaching here means all sixteen required lookups succeeded, so every @NonNull field of the
      // new binding is set.
      return new XmlCompanyStockSalesReportBinding((LinearLayout) rootView, btnSearch,
          companySpinner, horizontalScrollView1, listWeekly, monthSpinner, spinnerBranch, tableRow1,
          tableRow2, tableRow3, textView1, trClosing, txtClsQty, txtClsValue, txtExpSixMonth,
          txtLlsma, txtLmsal, txtMailPdf, txtNoRecord, txtOpeningStock, txtPacking, txtProductName,
          txtPurin, txtSaleValue, txtSales, txtSrNo, txtTotalClsValue, txtTotalSaleValue,
          yearSpinner);
    }
    // Turns the numeric ID into its full resource name, such as
    // "com.peltano.nashik:id/year_spinner", so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive a binding whose
    // @NonNull fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

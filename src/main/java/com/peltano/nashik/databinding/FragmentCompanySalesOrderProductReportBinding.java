/*
 * Gives typed access to the eighteen views of the fragment_company_sales_order_product_report
 * layout, whose root must be a RelativeLayout. Inflation always goes through bind, which searches
 * each id in a fixed order and constructs the binding only when every search returns a view, so
 * all public fields are non-null. Field assignment happens once, in the private constructor. The
 * lookup order puts tvOrderNo between tvDate and tvPartyName, and that order decides which id is
 * reported when several are absent.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCompanySalesOrderProductReportBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout and returned by getRoot; all eighteen bound
   * views lie inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextInputEditText etFromDate;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final TextInputEditText etToDate;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSalesmanAtv;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final LinearLayout llSummaryTable;

  @NonNull
  public final ProgressBar pbAtvCustomer;

  @NonNull
  public final RecyclerView rvVisitCount;

  @NonNull
  public final TextInputLayout tilSalesman;

  @NonNull
  public final TableRow trBottomRow;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPartyName;

  /**
   * Reachable only from bind, which calls it after each of the eighteen lookups has returned a
   * view; it stores the references without checking them again.
   */
  private FragmentCompanySalesOrderProductReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSalesmanAtv,
      @NonNull LinearLayout llSearchFilter, @NonNull LinearLayout llSummaryTable,
      @NonNull ProgressBar pbAtvCustomer, @NonNull RecyclerView rvVisitCount,
      @NonNull TextInputLayout tilSalesman, @NonNull TableRow trBottomRow,
      @NonNull TextView tvAmountTotal, @NonNull TextView tvDate, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPartyName) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etSearch = etSearch;
    this.etToDate = etToDate;
    this.llProgress = llProgress;
    this.llSalesmanAtv = llSalesmanAtv;
    this.llSearchFilter = llSearchFilter;
    this.llSummaryTable = llSummaryTable;
    this.pbAtvCustomer = pbAtvCustomer;
    this.rvVisitCount = rvVisitCount;
    this.tilSalesman = tilSalesman;
    this.trBottomRow = trBottomRow;
    this.tvAmountTotal = tvAmountTotal;
    this.tvDate = tvDate;
    this.tvOrderNo = tvOrderNo;
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySalesOrderProductReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the inflated root carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySalesOrderProductReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the returned view is the layout root rather than
    // parent; parent, if present, still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_company_sales_order_product_report, parent, false);
    // Attachment is done explicitly after inflation, and it requires parent to be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySalesOrderProductReportBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.atvCustomer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputEditText etFromDate = rootView.findViewById(id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputEditText etToDate = rootView.findViewById(id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSalesmanAtv;
      LinearLayout llSalesmanAtv = rootView.findViewById(id);
      if (llSalesmanAtv == null) {
        break missingId;
      }

      id = R.id.llSearchFilter;
      LinearLayout llSearchFilter = rootView.findViewById(id);
      if (llSearchFilter == null) {
        break missingId;
      }

      id = R.id.llSummaryTable;
      LinearLayout llSummaryTable = rootView.findViewById(id);
      if (llSummaryTable == null) {
        break missingId;
      }

      id = R.id.pbAtvCustomer;
      ProgressBar pbAtvCustomer = rootView.findViewById(id);
      if (pbAtvCustomer == null) {
        break missingId;
      }

      id = R.id.rvVisitCount;
      RecyclerView rvVisitCount = rootView.findViewById(id);
      if (rvVisitCount == null) {
        break missingId;
      }

      id = R.id.tilSalesman;
      TextInputLayout tilSalesman = rootView.findViewById(id);
      if (tilSalesman == null) {
        break missingId;
      }

      id = R.id.trBottomRow;
      TableRow trBottomRow = rootView.findViewById(id);
      if (trBottomRow == null) {
        break missingId;
      }

      id = R.id.tvAmountTotal;
      TextView tvAmountTotal = rootView.findViewById(id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvPartyName;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // The cast is reached only after all lookups pass, so a wrong root class with every child
      // present ends in a ClassCastException here, not the missing-view message.
      return new FragmentCompanySalesOrderProductReportBinding((RelativeLayout) rootView,
          atvCustomer, btnReset, btnSearch, etFromDate, etSearch, etToDate, llProgress,
          llSalesmanAtv, llSearchFilter, llSummaryTable, pbAtvCustomer, rvVisitCount, tilSalesman,
          trBottomRow, tvAmountTotal, tvDate, tvOrderNo, tvPartyName);
    }
    // The last id assigned before the break identifies the failed lookup, and getResourceName
    // renders it as a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for a missing view, not a resource-specific exception
    // type, so handling code has to catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

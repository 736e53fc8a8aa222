/*
 * Holds typed references to the views of the company sales wise party report layout, so a screen
 * can reach them without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_company_sales_wise_party_report and passes its root to bind. bind finds all
 * sixteen child views by id and hands them, with the root, to the private constructor. Every field
 * is final and set once, so each binding describes exactly one inflated tree. A missing view stops
 * bind with a NullPointerException naming that id, so no binding ever holds a null view.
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

public final class FragmentCompanySalesWisePartyReportBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to RelativeLayout before storing it
   * here.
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

  private FragmentCompanySalesWisePartyReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSalesmanAtv,
      @NonNull LinearLayout llSearchFilter, @NonNull LinearLayout llSummaryTable,
      @NonNull ProgressBar pbAtvCustomer, @NonNull RecyclerView rvVisitCount,
      @NonNull TextInputLayout tilSalesman, @NonNull TableRow trBottomRow,
      @NonNull TextView tvAmountTotal, @NonNull TextView tvDate) {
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
  }

  /**
   * Returns the same view bind was given, so every public field belongs to this root's tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static FragmentCompanySalesWisePartyReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySalesWisePartyReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params
    // and returns the layout root itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_company_sales_wise_party_report, parent, false);
    // Attaching is done by hand instead; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding wraps the root whether or not it now sits in
    // a parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout whose tree holds
   * every id below; any other root type fails the cast with a ClassCastException.
   */
  @NonNull
  public static FragmentCompanySalesWisePartyReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the id that failed; for example, if etSearch is absent, id equals R.id.etSearch at the
    // break and the nine lookups after it never run.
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

      // Reached only when all sixteen lookups succeed; the argument order must match the
      // constructor's parameter list, since several adjacent parameters share a type and a swap
      // would still compile.
      return new FragmentCompanySalesWisePartyReportBinding((RelativeLayout) rootView, atvCustomer,
          btnReset, btnSearch, etFromDate, etSearch, etToDate, llProgress, llSalesmanAtv,
          llSearchFilter, llSummaryTable, pbAtvCustomer, rvVisitCount, tilSalesman, trBottomRow,
          tvAmountTotal, tvDate);
    }
    // Reached only through a break, so id is a real R.id value and the name resolves, in the form
    // "com.peltano.nashik:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets the @NonNull return type hold for every
    // caller of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

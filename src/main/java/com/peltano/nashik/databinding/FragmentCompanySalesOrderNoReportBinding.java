/*
 * Gives typed access to the seventeen views of the fragment_company_sales_order_no_report layout,
 * whose root must be a RelativeLayout. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and builds an instance only once all of them are found, so every
 * public field is non-null for the life of the binding. The fields are final and set once in the
 * private constructor. A binding therefore stays tied to the single view tree it was made from,
 * and inflating again yields a new tree and a new binding.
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

public final class FragmentCompanySalesOrderNoReportBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout; getRoot returns it, and it contains
   * every view held in the public fields.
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
  public final TextView tvPartyName;

  /**
   * Called only from bind after all seventeen lookups have succeeded, so no argument can be null;
   * it copies references and does no searching.
   */
  private FragmentCompanySalesOrderNoReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSalesmanAtv,
      @NonNull LinearLayout llSearchFilter, @NonNull LinearLayout llSummaryTable,
      @NonNull ProgressBar pbAtvCustomer, @NonNull RecyclerView rvVisitCount,
      @NonNull TextInputLayout tilSalesman, @NonNull TableRow trBottomRow,
      @NonNull TextView tvAmountTotal, @NonNull TextView tvDate, @NonNull TextView tvPartyName) {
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
    this.tvPartyName = tvPartyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySalesOrderNoReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySalesOrderNoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this point so inflate returns the layout root itself;
    // parent, when given, only contributes layout params here.
    View root = inflater.inflate(R.layout.fragment_company_sales_order_no_report, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySalesOrderNoReportBinding bind(@NonNull View rootView) {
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

      id = R.id.tvPartyName;
      TextView tvPartyName = rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of another class with all
      // children present fails here with a ClassCastException rather than the missing-view
      // exception.
      return new FragmentCompanySalesOrderNoReportBinding((RelativeLayout) rootView, atvCustomer,
          btnReset, btnSearch, etFromDate, etSearch, etToDate, llProgress, llSalesmanAtv,
          llSearchFilter, llSummaryTable, pbAtvCustomer, rvVisitCount, tilSalesman, trBottomRow,
          tvAmountTotal, tvDate, tvPartyName);
    }
    // id still holds the value assigned just before the lookup that failed, and getResourceName
    // turns it into the package:type/entry name that goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException even though nothing was dereferenced, so
    // callers catching missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

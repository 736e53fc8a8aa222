/*
 * Gives typed access to the fifteen views of the customer sales wise report layout. inflate builds
 * the tree from R.layout.fragment_customer_sales_wise_party_report through LayoutInflater, and
 * bind walks it by id before anything is stored. Only bind calls the private constructor, and only
 * once every lookup has found its view, so each public field is non-null and fixed for the life of
 * the binding. If any id is absent, bind throws a NullPointerException carrying that id's resource
 * name, and no binding is made.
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

public final class FragmentCustomerSalesWiseReportBinding implements ViewBinding {
  /**
   * Root view of the layout; bind's cast means it must be a RelativeLayout.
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

  /**
   * Takes views that bind has already checked for null; nothing here validates them again.
   */
  private FragmentCustomerSalesWiseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSalesmanAtv,
      @NonNull LinearLayout llSearchFilter, @NonNull LinearLayout llSummaryTable,
      @NonNull ProgressBar pbAtvCustomer, @NonNull RecyclerView rvVisitCount,
      @NonNull TextInputLayout tilSalesman, @NonNull TableRow trBottomRow,
      @NonNull TextView tvAmountTotal) {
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
  }

  /**
   * Hands back the root bind received, so callers display or attach the tree whose children the
   * fields point to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentCustomerSalesWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSalesWiseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent, which bind
    // depends on; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_customer_sales_wise_report, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so the same lookups apply whether or not the root was
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but it must be a RelativeLayout holding each id looked up below, or the cast
   * near the end throws a ClassCastException.
   */
  @NonNull
  public static FragmentCustomerSalesWiseReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips every later lookup and leaves id naming the failed
    // view; for instance, a layout without trBottomRow breaks with id equal to R.id.trBottomRow,
    // and tvAmountTotal is never looked up.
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

      // Only reached after all fifteen lookups succeed; parameters of the same type sit side by
      // side, so their order must match the constructor exactly.
      return new FragmentCustomerSalesWiseReportBinding((RelativeLayout) rootView, atvCustomer,
          btnReset, btnSearch, etFromDate, etSearch, etToDate, llProgress, llSalesmanAtv,
          llSearchFilter, llSummaryTable, pbAtvCustomer, rvVisitCount, tilSalesman, trBottomRow,
          tvAmountTotal);
    }
    // Only the break path reaches this, so id holds a real R.id value and getResourceName can
    // resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

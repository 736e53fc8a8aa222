/*
 * Wraps the fest_visit_summary layout and exposes its RelativeLayout root and fifteen child views.
 * Those views include a salesman AutoCompleteTextView, from-date, to-date and search fields,
 * search and reset buttons, a visit-count RecyclerView with a header row, and a visitors-total
 * TextView. The inflate overloads inflate the layout unattached, optionally add it to the parent
 * and hand the root to bind. bind resolves all fifteen ids in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id not found.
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

public final class FragmentFestVisitSummaryBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(); kept private while the child views are public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvSalesman;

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
  public final TableRow trHeader;

  @NonNull
  public final TextView tvVisitorsTotal;

  private FragmentFestVisitSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvSalesman, @NonNull Button btnReset, @NonNull Button btnSearch,
      @NonNull TextInputEditText etFromDate, @NonNull TextInputEditText etSearch,
      @NonNull TextInputEditText etToDate, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSalesmanAtv, @NonNull LinearLayout llSearchFilter,
      @NonNull LinearLayout llSummaryTable, @NonNull ProgressBar pbAtvCustomer,
      @NonNull RecyclerView rvVisitCount, @NonNull TextInputLayout tilSalesman,
      @NonNull TableRow trHeader, @NonNull TextView tvVisitorsTotal) {
    this.rootView = rootView;
    this.atvSalesman = atvSalesman;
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
    this.trHeader = trHeader;
    this.tvVisitorsTotal = tvVisitorsTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestVisitSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestVisitSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned View is the layout root itself; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_fest_visit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestVisitSummaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break leaves the id of the first missing
    // view; the order below decides which view is reported when several are missing.
    missingId: {
      id = R.id.atvSalesman;
      AutoCompleteTextView atvSalesman = rootView.findViewById(id);
      if (atvSalesman == null) {
        break missingId;
      }

      // If both this view and etSearch were absent, the break happens here and only R.id.btnReset
      // is reported.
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
      // findViewById searches the whole tree under rootView, so these views may sit at any depth,
      // not only as direct children.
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

      id = R.id.trHeader;
      TableRow trHeader = rootView.findViewById(id);
      if (trHeader == null) {
        break missingId;
      }

      id = R.id.tvVisitorsTotal;
      TextView tvVisitorsTotal = rootView.findViewById(id);
      if (tvVisitorsTotal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new FragmentFestVisitSummaryBinding((RelativeLayout) rootView, atvSalesman, btnReset,
          btnSearch, etFromDate, etSearch, etToDate, llProgress, llSalesmanAtv, llSearchFilter,
          llSummaryTable, pbAtvCustomer, rvVisitCount, tilSalesman, trHeader, tvVisitorsTotal);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

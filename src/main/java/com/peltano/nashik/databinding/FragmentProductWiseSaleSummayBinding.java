/*
 * Wraps the fragment_product_wise_sale_summay layout in an object that holds fifteen typed view
 * references plus the root, which is cast to RelativeLayout. Both inflate overloads inflate the
 * layout and pass the result to bind, and bind can also be called directly on an existing tree.
 * bind looks up the ids one after another in a fixed order and stops at the first one that is
 * missing. That id's resource name goes into a NullPointerException, so no binding is ever built
 * with a null field. The Material TextInputLayout and TextInputEditText views are looked up the
 * same way as the framework widgets.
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

public final class FragmentProductWiseSaleSummayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnGetPdf;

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
  public final LinearLayout llSalesmanAtv;

  @NonNull
  public final LinearLayout llSearchFilter;

  @NonNull
  public final ProgressBar pbAtvCustomer;

  @NonNull
  public final RecyclerView rvCompProdSaleSummary;

  @NonNull
  public final TextInputLayout tilCustomer;

  @NonNull
  public final TableRow trBottomRow;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView txtNoRecord;

  /**
   * Private, so instances come only from bind. By the time this runs, all fifteen views have been
   * found, so none of the fields can be null.
   */
  private FragmentProductWiseSaleSummayBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnGetPdf, @NonNull Button btnReset,
      @NonNull Button btnSearch, @NonNull TextInputEditText etFromDate,
      @NonNull TextInputEditText etSearch, @NonNull TextInputEditText etToDate,
      @NonNull LinearLayout llSalesmanAtv, @NonNull LinearLayout llSearchFilter,
      @NonNull ProgressBar pbAtvCustomer, @NonNull RecyclerView rvCompProdSaleSummary,
      @NonNull TextInputLayout tilCustomer, @NonNull TableRow trBottomRow, @NonNull TextView tvAmt,
      @NonNull TextView txtNoRecord) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnGetPdf = btnGetPdf;
    this.btnReset = btnReset;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etSearch = etSearch;
    this.etToDate = etToDate;
    this.llSalesmanAtv = llSalesmanAtv;
    this.llSearchFilter = llSearchFilter;
    this.pbAtvCustomer = pbAtvCustomer;
    this.rvCompProdSaleSummary = rvCompProdSaleSummary;
    this.tilCustomer = tilCustomer;
    this.trBottomRow = trBottomRow;
    this.tvAmt = tvAmt;
    this.txtNoRecord = txtNoRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductWiseSaleSummayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is not part of any hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductWiseSaleSummayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested. The parent only lends layout parameters,
    // and addView below does the actual attaching. With attachToParent true, a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_product_wise_sale_summay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductWiseSaleSummayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any missing view into a break. Because id is updated before each
    // search, it identifies the failed lookup. For example, if etToDate is absent, id still equals
    // R.id.etToDate when control leaves the block.
    missingId: {
      id = R.id.atvCustomer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btn_get_pdf;
      Button btnGetPdf = rootView.findViewById(id);
      if (btnGetPdf == null) {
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
      // The generic findViewById casts to TextInputEditText on assignment. A plain EditText or any
      // other view under this id throws ClassCastException, not a missing-view error.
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

      id = R.id.pbAtvCustomer;
      ProgressBar pbAtvCustomer = rootView.findViewById(id);
      if (pbAtvCustomer == null) {
        break missingId;
      }

      id = R.id.rvCompProdSaleSummary;
      RecyclerView rvCompProdSaleSummary = rootView.findViewById(id);
      if (rvCompProdSaleSummary == null) {
        break missingId;
      }

      id = R.id.tilCustomer;
      // The id must name a TextInputLayout. A view of another type under this id fails with a cast
      // exception rather than a null.
      TextInputLayout tilCustomer = rootView.findViewById(id);
      if (tilCustomer == null) {
        break missingId;
      }

      id = R.id.trBottomRow;
      TableRow trBottomRow = rootView.findViewById(id);
      if (trBottomRow == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = rootView.findViewById(id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.txt_no_record;
      TextView txtNoRecord = rootView.findViewById(id);
      if (txtNoRecord == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root cast requires the inflated
      // layout's top view to be a RelativeLayout.
      return new FragmentProductWiseSaleSummayBinding((RelativeLayout) rootView, atvCustomer,
          btnGetPdf, btnReset, btnSearch, etFromDate, etSearch, etToDate, llSalesmanAtv,
          llSearchFilter, pbAtvCustomer, rvCompProdSaleSummary, tilCustomer, trBottomRow, tvAmt,
          txtNoRecord);
    }
    // Resolves the last id tried to a name like "com.peltano.nashik:id/etToDate" for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

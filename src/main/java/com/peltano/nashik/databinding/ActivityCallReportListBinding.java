/*
 * Collects the sixteen widgets of the activity_call_report_list layout into final fields. They are
 * date inputs, a search button, a RecyclerView, several labels and LinearLayout containers. The
 * inflate overloads build the tree and delegate to bind, which looks each id up in a fixed order
 * and stops at the first that is absent. Every field is checked before the private constructor
 * runs, so code holding an instance can use any field without a null check.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCallReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * etFromDate and etToDate are TextInputLayout views, distinct from the TextInputEditText fields
   * fromDate and toDate; all four are looked up by their own ids and all must exist.
   */
  @NonNull
  public final TextInputLayout etFromDate;

  @NonNull
  public final TextInputLayout etToDate;

  /**
   * Typed as TextInputEditText, unlike etFromDate, so text-field methods such as getText are
   * available on it directly.
   */
  @NonNull
  public final TextInputEditText fromDate;

  @NonNull
  public final LinearLayout linearBranchName;

  @NonNull
  public final RecyclerView recyclerCall;

  /**
   * table and table1 are separate LinearLayout lookups; the binding places no relation between
   * them.
   */
  @NonNull
  public final LinearLayout table;

  @NonNull
  public final LinearLayout table1;

  @NonNull
  public final TextInputEditText toDate;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtBranchName1;

  @NonNull
  public final TextView txtCallCount;

  @NonNull
  public final TextView txtCallCount1;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Takes one argument per field, in the same order bind supplies them. Adding a view means
   * changing this signature, the field list and the final constructor call together.
   */
  private ActivityCallReportListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull TextInputLayout etFromDate,
      @NonNull TextInputLayout etToDate, @NonNull TextInputEditText fromDate,
      @NonNull LinearLayout linearBranchName, @NonNull RecyclerView recyclerCall,
      @NonNull LinearLayout table, @NonNull LinearLayout table1, @NonNull TextInputEditText toDate,
      @NonNull TextView txtAmount, @NonNull TextView txtBranchName, @NonNull TextView txtBranchName1,
      @NonNull TextView txtCallCount, @NonNull TextView txtCallCount1,
      @NonNull TextView txtHeading, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.fromDate = fromDate;
    this.linearBranchName = linearBranchName;
    this.recyclerCall = recyclerCall;
    this.table = table;
    this.table1 = table1;
    this.toDate = toDate;
    this.txtAmount = txtAmount;
    this.txtBranchName = txtBranchName;
    this.txtBranchName1 = txtBranchName1;
    this.txtCallCount = txtCallCount;
    this.txtCallCount1 = txtCallCount1;
    this.txtHeading = txtHeading;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, which bind
    // needs since it casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.activity_call_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallReportListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order the fields are declared. If both btnSearch and txtHeading were
    // missing, the exception would name btnSearch only.
    missingId: {
      id = R.id.btnSearch;
      AppCompatButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      TextInputLayout etFromDate = rootView.findViewById(id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      TextInputLayout etToDate = rootView.findViewById(id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextInputEditText fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.linearBranchName;
      LinearLayout linearBranchName = rootView.findViewById(id);
      if (linearBranchName == null) {
        break missingId;
      }

      id = R.id.recyclerCall;
      RecyclerView recyclerCall = rootView.findViewById(id);
      if (recyclerCall == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.table1;
      LinearLayout table1 = rootView.findViewById(id);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.toDate;
      TextInputEditText toDate = rootView.findViewById(id);
      if (toDate == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = rootView.findViewById(id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtBranchName1;
      TextView txtBranchName1 = rootView.findViewById(id);
      if (txtBranchName1 == null) {
        break missingId;
      }

      id = R.id.txtCallCount;
      TextView txtCallCount = rootView.findViewById(id);
      if (txtCallCount == null) {
        break missingId;
      }

      id = R.id.txtCallCount1;
      TextView txtCallCount1 = rootView.findViewById(id);
      if (txtCallCount1 == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = rootView.findViewById(id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. The cast still throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCallReportListBinding((LinearLayout) rootView, btnSearch, etFromDate,
          etToDate, fromDate, linearBranchName, recyclerCall, table, table1, toDate, txtAmount,
          txtBranchName, txtBranchName1, txtCallCount, txtCallCount1, txtHeading, txtTotalAmount);
    }
    // getResourceName returns the full package:type/entry form, so a missing table1 yields a
    // message ending in id/table1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

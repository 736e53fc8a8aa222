/*
 * Gives typed access to the views of the new-patient list layout, so callers use fields instead of
 * repeated id lookups. A caller gets an instance either from inflate, which inflates the layout
 * resource and hands the root to bind, or from bind on a view tree that is already inflated. bind
 * looks up all sixteen child views by id in a fixed order and builds the object only when every
 * one is found; otherwise it throws, naming the first id that is absent. Every field is final and
 * set once in the private constructor, so a binding never changes after it is created.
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

public final class ActivityNewPatientListBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  /**
   * Holds the Material wrapper layout, not the text field itself. The editable TextInputEditText
   * is looked up under a different id and kept in fromDate; etToDate and toDate are split the same
   * way.
   */
  @NonNull
  public final TextInputLayout etFromDate;

  @NonNull
  public final TextInputLayout etToDate;

  @NonNull
  public final TextInputEditText fromDate;

  @NonNull
  public final LinearLayout linearBranchName;

  @NonNull
  public final RecyclerView recyclerPatient;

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
  public final TextView txtCallCount1;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtPatientCount;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field of an instance is ever null.
   */
  private ActivityNewPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull TextInputLayout etFromDate,
      @NonNull TextInputLayout etToDate, @NonNull TextInputEditText fromDate,
      @NonNull LinearLayout linearBranchName, @NonNull RecyclerView recyclerPatient,
      @NonNull LinearLayout table, @NonNull LinearLayout table1, @NonNull TextInputEditText toDate,
      @NonNull TextView txtAmount, @NonNull TextView txtBranchName, @NonNull TextView txtBranchName1,
      @NonNull TextView txtCallCount1, @NonNull TextView txtHeading, @NonNull TextView txtPatientCount,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.fromDate = fromDate;
    this.linearBranchName = linearBranchName;
    this.recyclerPatient = recyclerPatient;
    this.table = table;
    this.table1 = table1;
    this.toDate = toDate;
    this.txtAmount = txtAmount;
    this.txtBranchName = txtBranchName;
    this.txtBranchName1 = txtBranchName1;
    this.txtCallCount1 = txtCallCount1;
    this.txtHeading = txtHeading;
    this.txtPatientCount = txtPatientCount;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityNewPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always with attachToRoot false, so the inflater returns the layout
    // root itself rather than the parent, while the parent can still supply layout params.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_new_patient_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPatientListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the view that
    // was not found. For example, if btnSearch and etFromDate are found but etToDate is not, id is
    // R.id.etToDate and no later lookups run. findViewById is generic, so a view with a matching
    // id but the wrong class fails with ClassCastException at the assignment, not with the
    // exception below.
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

      id = R.id.recyclerPatient;
      RecyclerView recyclerPatient = rootView.findViewById(id);
      if (recyclerPatient == null) {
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

      id = R.id.txtPatientCount;
      TextView txtPatientCount = rootView.findViewById(id);
      if (txtPatientCount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = rootView.findViewById(id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned a view. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityNewPatientListBinding((LinearLayout) rootView, btnSearch, etFromDate,
          etToDate, fromDate, linearBranchName, recyclerPatient, table, table1, toDate, txtAmount,
          txtBranchName, txtBranchName1, txtCallCount1, txtHeading, txtPatientCount, txtTotalAmount);
    }
    // Resolves the numeric id to its full resource name, in the form package:id/entry, so the
    // error shows a readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that does not match the binding as a NullPointerException carrying that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_patient_list layout to eleven typed fields under a LinearLayout root. The
 * views include a search EditText, a Spinner, a RecyclerView and a TableRow. The inflate overloads
 * build the tree from that layout and hand its root to bind. bind resolves each child by ID in
 * field order and stops at the first absent one with a NullPointerException. Otherwise it
 * constructs the binding, whose final fields then never change.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityPatientListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchPatient;

  @NonNull
  public final LinearLayout linearLayoutExpand;

  @NonNull
  public final RecyclerView recyclerPatient;

  @NonNull
  public final Spinner spnBranch;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TableRow trTotal;

  @NonNull
  public final TextView tvPatientTotalCount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtPatientName;

  /**
   * The constructor is private, so bind is the only way to get an instance, and each argument has
   * already passed its null check.
   */
  private ActivityPatientListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchPatient, @NonNull LinearLayout linearLayoutExpand,
      @NonNull RecyclerView recyclerPatient, @NonNull Spinner spnBranch,
      @NonNull LinearLayout table, @NonNull TableRow trTotal,
      @NonNull TextView tvPatientTotalCount, @NonNull TextView tvTotalAmount,
      @NonNull TextView txtDueDate, @NonNull TextView txtMobileNo, @NonNull TextView txtPatientName) {
    this.rootView = rootView;
    this.etSearchPatient = etSearchPatient;
    this.linearLayoutExpand = linearLayoutExpand;
    this.recyclerPatient = recyclerPatient;
    this.spnBranch = spnBranch;
    this.table = table;
    this.trTotal = trTotal;
    this.tvPatientTotalCount = tvPatientTotalCount;
    this.tvTotalAmount = tvTotalAmount;
    this.txtDueDate = txtDueDate;
    this.txtMobileNo = txtMobileNo;
    this.txtPatientName = txtPatientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the parent only supplies layout parameters. The
    // optional attach is done by addView below, and it throws a NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_patient_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break here jumps past the return to the throw after this block, carrying the failing ID in
    // id. For example, if spnBranch and trTotal are both absent, only spnBranch is reported,
    // because it is checked first.
    missingId: {
      id = R.id.etSearchPatient;
      EditText etSearchPatient = rootView.findViewById(id);
      if (etSearchPatient == null) {
        break missingId;
      }

      // This R.id name uses underscores while the field is camel case. A renamed layout ID must be
      // matched here.
      id = R.id.linear_layout_expand;
      LinearLayout linearLayoutExpand = rootView.findViewById(id);
      if (linearLayoutExpand == null) {
        break missingId;
      }

      id = R.id.recyclerPatient;
      RecyclerView recyclerPatient = rootView.findViewById(id);
      if (recyclerPatient == null) {
        break missingId;
      }

      id = R.id.spnBranch;
      Spinner spnBranch = rootView.findViewById(id);
      if (spnBranch == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      // The view under this ID must be a TableRow. A view of another class makes the assignment
      // throw ClassCastException instead of the missing-view error.
      id = R.id.trTotal;
      TableRow trTotal = rootView.findViewById(id);
      if (trTotal == null) {
        break missingId;
      }

      id = R.id.tvPatientTotalCount;
      TextView tvPatientTotalCount = rootView.findViewById(id);
      if (tvPatientTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtDueDate;
      TextView txtDueDate = rootView.findViewById(id);
      if (txtDueDate == null) {
        break missingId;
      }

      id = R.id.txtMobileNo;
      TextView txtMobileNo = rootView.findViewById(id);
      if (txtMobileNo == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      TextView txtPatientName = rootView.findViewById(id);
      if (txtPatientName == null) {
        break missingId;
      }

      // This line is reached only after all eleven lookups succeeded. The cast throws
      // ClassCastException if the given root is not itself a LinearLayout.
      return new ActivityPatientListBinding((LinearLayout) rootView, etSearchPatient,
          linearLayoutExpand, recyclerPatient, spnBranch, table, trTotal, tvPatientTotalCount,
          tvTotalAmount, txtDueDate, txtMobileNo, txtPatientName);
    }
    // getResourceName gives the package:type/entry name of the ID that failed, so the message
    // identifies the layout ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

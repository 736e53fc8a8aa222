/*
 * Binds the activity_patient_call_history layout to six typed view fields under a LinearLayout
 * root. The inflate overloads create the tree and delegate to bind. bind looks up each child in
 * field order. It either builds the instance or throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityPatientCallHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutExpand;

  @NonNull
  public final RecyclerView recyclerPatientCallHistory;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtPatientName;

  /**
   * The constructor is private, so every instance comes from bind, after each of the six lookups
   * has returned non-null.
   */
  private ActivityPatientCallHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutExpand, @NonNull RecyclerView recyclerPatientCallHistory,
      @NonNull LinearLayout table, @NonNull TextView txtDueDate, @NonNull TextView txtMobileNo,
      @NonNull TextView txtPatientName) {
    this.rootView = rootView;
    this.linearLayoutExpand = linearLayoutExpand;
    this.recyclerPatientCallHistory = recyclerPatientCallHistory;
    this.table = table;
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
  public static ActivityPatientCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false lets the parent shape layout parameters
    // without adding the view. Attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_patient_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientCallHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The resource ID uses underscores while the field name is camel case. Renaming the ID in
      // the layout means changing this reference, not the field.
      id = R.id.linear_layout_expand;
      LinearLayout linearLayoutExpand = rootView.findViewById(id);
      if (linearLayoutExpand == null) {
        break missingId;
      }

      id = R.id.recyclerPatientCallHistory;
      RecyclerView recyclerPatientCallHistory = rootView.findViewById(id);
      if (recyclerPatientCallHistory == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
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

      // This line is reached only when all six lookups succeeded. The root must itself be a
      // LinearLayout for this cast to succeed.
      return new ActivityPatientCallHistoryBinding((LinearLayout) rootView, linearLayoutExpand,
          recyclerPatientCallHistory, table, txtDueDate, txtMobileNo, txtPatientName);
    }
    // id holds the last value assigned before the break, so the message names exactly the lookup
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

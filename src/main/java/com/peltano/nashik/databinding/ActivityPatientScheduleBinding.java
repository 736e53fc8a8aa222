/*
 * Binds the activity_patient_schedule layout to twelve typed fields under a LinearLayout root. The
 * views include a search EditText, a Spinner, a RecyclerView and several TextViews. Both inflate
 * overloads end in bind, which resolves every child by ID in field order. bind throws a
 * NullPointerException naming the first absent ID, or returns a binding whose final fields keep
 * those references.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityPatientScheduleBinding implements ViewBinding {
  /**
   * This field is private and returned by getRoot. Every public field refers to a view found under
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchPatient;

  @NonNull
  public final LinearLayout linearLayoutExpand;

  @NonNull
  public final RecyclerView recyclerSchedule;

  @NonNull
  public final Spinner spnBranch;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView txtDueDate;

  @NonNull
  public final TextView txtFollowupCount;

  @NonNull
  public final TextView txtMobileNo;

  @NonNull
  public final TextView txtPatientName;

  @NonNull
  public final TextView txtScheduledCount;

  @NonNull
  public final TextView txtSelect;

  @NonNull
  public final TextView txtSelectDate;

  /**
   * The constructor is private, so the only way to create an instance is bind, after each of the
   * twelve lookups has returned non-null.
   */
  private ActivityPatientScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchPatient, @NonNull LinearLayout linearLayoutExpand,
      @NonNull RecyclerView recyclerSchedule, @NonNull Spinner spnBranch,
      @NonNull LinearLayout table, @NonNull TextView txtDueDate,
      @NonNull TextView txtFollowupCount, @NonNull TextView txtMobileNo,
      @NonNull TextView txtPatientName, @NonNull TextView txtScheduledCount,
      @NonNull TextView txtSelect, @NonNull TextView txtSelectDate) {
    this.rootView = rootView;
    this.etSearchPatient = etSearchPatient;
    this.linearLayoutExpand = linearLayoutExpand;
    this.recyclerSchedule = recyclerSchedule;
    this.spnBranch = spnBranch;
    this.table = table;
    this.txtDueDate = txtDueDate;
    this.txtFollowupCount = txtFollowupCount;
    this.txtMobileNo = txtMobileNo;
    this.txtPatientName = txtPatientName;
    this.txtScheduledCount = txtScheduledCount;
    this.txtSelect = txtSelect;
    this.txtSelectDate = txtSelectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that roots the layout, which is the view a caller displays or adds
    // to a container.
    return rootView;
  }

  @NonNull
  public static ActivityPatientScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached, with no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatientScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed at false lets the parent give layout parameters without
    // adding the view. Attaching, if requested, happens through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_patient_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatientScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw below, with id
    // still holding the lookup that failed. For example, if txtFollowupCount and txtSelectDate are
    // both absent, only txtFollowupCount is reported, because it is checked earlier.
    missingId: {
      id = R.id.etSearchPatient;
      EditText etSearchPatient = rootView.findViewById(id);
      if (etSearchPatient == null) {
        break missingId;
      }

      // This ID is written with underscores while the field is camel case. A rename in the layout
      // needs a matching change on this line.
      id = R.id.linear_layout_expand;
      LinearLayout linearLayoutExpand = rootView.findViewById(id);
      if (linearLayoutExpand == null) {
        break missingId;
      }

      id = R.id.recyclerSchedule;
      RecyclerView recyclerSchedule = rootView.findViewById(id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.spnBranch;
      // If the view under this ID exists but is not a Spinner, the assignment throws
      // ClassCastException rather than reaching the null check.
      Spinner spnBranch = rootView.findViewById(id);
      if (spnBranch == null) {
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

      id = R.id.txtFollowupCount;
      TextView txtFollowupCount = rootView.findViewById(id);
      if (txtFollowupCount == null) {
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

      id = R.id.txtScheduledCount;
      TextView txtScheduledCount = rootView.findViewById(id);
      if (txtScheduledCount == null) {
        break missingId;
      }

      id = R.id.txtSelect;
      TextView txtSelect = rootView.findViewById(id);
      if (txtSelect == null) {
        break missingId;
      }

      id = R.id.txtSelectDate;
      TextView txtSelectDate = rootView.findViewById(id);
      if (txtSelectDate == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The root itself must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new ActivityPatientScheduleBinding((LinearLayout) rootView, etSearchPatient,
          linearLayoutExpand, recyclerSchedule, spnBranch, table, txtDueDate, txtFollowupCount,
          txtMobileNo, txtPatientName, txtScheduledCount, txtSelect, txtSelectDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message identifies the missing view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

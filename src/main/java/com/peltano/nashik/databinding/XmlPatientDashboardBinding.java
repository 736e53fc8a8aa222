/*
 * Wraps the patient dashboard layout so callers reach its views through typed fields instead of
 * repeated lookups. inflate builds the view tree from R.layout.xml_patient_dashboard and passes
 * its root to bind. bind finds the call icon, the scroll view and seven table rows by ID and
 * stores them in final fields. A binding is built only after every lookup succeeds, so none of its
 * fields is null, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlPatientDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TableRow trAddPatient;

  @NonNull
  public final TableRow trCallReport;

  @NonNull
  public final TableRow trClosedPatient;

  @NonNull
  public final TableRow trExpiredPatient;

  @NonNull
  public final TableRow trNewPatient;

  @NonNull
  public final TableRow trSchedule;

  @NonNull
  public final TableRow trViewPatient;

  /**
   * Private, so instances come only from bind, and only after all nine lookups have succeeded.
   */
  private XmlPatientDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ScrollView scrollView1, @NonNull TableRow trAddPatient,
      @NonNull TableRow trCallReport, @NonNull TableRow trClosedPatient,
      @NonNull TableRow trExpiredPatient, @NonNull TableRow trNewPatient,
      @NonNull TableRow trSchedule, @NonNull TableRow trViewPatient) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.scrollView1 = scrollView1;
    this.trAddPatient = trAddPatient;
    this.trCallReport = trCallReport;
    this.trClosedPatient = trClosedPatient;
    this.trExpiredPatient = trExpiredPatient;
    this.trNewPatient = trNewPatient;
    this.trSchedule = trSchedule;
    this.trViewPatient = trViewPatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlPatientDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlPatientDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachment is requested, because inflate with true
    // would return the parent rather than the dashboard root, and bind needs the root; parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.xml_patient_dashboard, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlPatientDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after any break it still holds the ID that was not
      // found.
      id = R.id.iv_call;
      // findViewById returns whatever type the variable asks for, so a view with this ID but
      // another widget class throws ClassCastException rather than taking the missing-ID path.
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = rootView.findViewById(id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.trAddPatient;
      TableRow trAddPatient = rootView.findViewById(id);
      if (trAddPatient == null) {
        break missingId;
      }

      id = R.id.trCallReport;
      TableRow trCallReport = rootView.findViewById(id);
      if (trCallReport == null) {
        break missingId;
      }

      id = R.id.trClosedPatient;
      TableRow trClosedPatient = rootView.findViewById(id);
      if (trClosedPatient == null) {
        break missingId;
      }

      id = R.id.trExpiredPatient;
      TableRow trExpiredPatient = rootView.findViewById(id);
      if (trExpiredPatient == null) {
        break missingId;
      }

      id = R.id.trNewPatient;
      TableRow trNewPatient = rootView.findViewById(id);
      if (trNewPatient == null) {
        break missingId;
      }

      id = R.id.trSchedule;
      TableRow trSchedule = rootView.findViewById(id);
      if (trSchedule == null) {
        break missingId;
      }

      id = R.id.trViewPatient;
      TableRow trViewPatient = rootView.findViewById(id);
      if (trViewPatient == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new XmlPatientDashboardBinding((LinearLayout) rootView, ivCall, scrollView1,
          trAddPatient, trCallReport, trClosedPatient, trExpiredPatient, trNewPatient, trSchedule,
          trViewPatient);
    }
    // Reached only through a break. If both trCallReport and trSchedule are absent, the search
    // stops at trCallReport, so only that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

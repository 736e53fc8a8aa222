/*
 * Holds typed references to the views of the prescription-display layout, so callers reach them as
 * fields instead of repeated lookups. Both inflate methods end in bind, and bind can also take a
 * tree that was inflated elsewhere. bind looks up each of the nineteen required children by ID in
 * a fixed order and builds the holder only when all are found; otherwise it stops at the first
 * absent ID and throws. The references are taken once and are final, so if a view is later removed
 * or replaced in the tree, the field still points to the original object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivityShowPrescriptionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is fixed by the cast in bind, so a
   * layout whose top element is not a FrameLayout fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout contentFrame;

  @NonNull
  public final ImageView imgDetails;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final RecyclerView recyclerPatientCallHistory;

  @NonNull
  public final RecyclerView recyclerPrescription;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TableRow trDoctorName;

  @NonNull
  public final TableRow trEndDate;

  @NonNull
  public final TableRow trFrequency;

  @NonNull
  public final TableRow trPatientName;

  @NonNull
  public final TableRow trStartDate;

  @NonNull
  public final TextView txtAddProduct;

  @NonNull
  public final TextView txtAmountTotal;

  @NonNull
  public final TextView txtDoctorName;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtPatientName;

  @NonNull
  public final TextView txtRateTotal;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null; the constructor only stores them.
   */
  private ActivityShowPrescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout contentFrame, @NonNull ImageView imgDetails,
      @NonNull LinearLayout linearDetails, @NonNull RecyclerView recyclerPatientCallHistory,
      @NonNull RecyclerView recyclerPrescription, @NonNull LinearLayout table,
      @NonNull TableRow trDoctorName, @NonNull TableRow trEndDate, @NonNull TableRow trFrequency,
      @NonNull TableRow trPatientName, @NonNull TableRow trStartDate,
      @NonNull TextView txtAddProduct, @NonNull TextView txtAmountTotal,
      @NonNull TextView txtDoctorName, @NonNull TextView txtEndDate, @NonNull TextView txtFrequency,
      @NonNull TextView txtPatientName, @NonNull TextView txtRateTotal,
      @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.imgDetails = imgDetails;
    this.linearDetails = linearDetails;
    this.recyclerPatientCallHistory = recyclerPatientCallHistory;
    this.recyclerPrescription = recyclerPrescription;
    this.table = table;
    this.trDoctorName = trDoctorName;
    this.trEndDate = trEndDate;
    this.trFrequency = trFrequency;
    this.trPatientName = trPatientName;
    this.trStartDate = trStartDate;
    this.txtAddProduct = txtAddProduct;
    this.txtAmountTotal = txtAmountTotal;
    this.txtDoctorName = txtDoctorName;
    this.txtEndDate = txtEndDate;
    this.txtFrequency = txtFrequency;
    this.txtPatientName = txtPatientName;
    this.txtRateTotal = txtRateTotal;
    this.txtStartDate = txtStartDate;
  }

  /**
   * Returns the same view object that was passed to bind, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root element's
   * layout_ attributes are not applied until the view is added to a container.
   */
  @NonNull
  public static ActivityShowPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // layout's own root rather than the parent. Passing parent still lets it create LayoutParams
    // that match the parent's type.
    View root = inflater.inflate(R.layout.activity_show_prescription, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true. The addView call puts root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing the exception is thrown while root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view tree. findViewById searches rootView and all its descendants, so the required
   * IDs may sit at any depth.
   */
  @NonNull
  public static ActivityShowPrescriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // failed, which the error message reports.
    int id;
    // Each step stores its ID in id before searching and leaves the block on null, which skips all
    // later lookups. Only the first absent view in this order is reported: if both imgDetails and
    // txtStartDate are missing, the message names imgDetails.
    missingId: {
      id = R.id.content_frame;
      RelativeLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.imgDetails;
      ImageView imgDetails = rootView.findViewById(id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.linearDetails;
      LinearLayout linearDetails = rootView.findViewById(id);
      if (linearDetails == null) {
        break missingId;
      }

      id = R.id.recyclerPatientCallHistory;
      RecyclerView recyclerPatientCallHistory = rootView.findViewById(id);
      if (recyclerPatientCallHistory == null) {
        break missingId;
      }

      id = R.id.recyclerPrescription;
      RecyclerView recyclerPrescription = rootView.findViewById(id);
      if (recyclerPrescription == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.trDoctorName;
      TableRow trDoctorName = rootView.findViewById(id);
      if (trDoctorName == null) {
        break missingId;
      }

      id = R.id.trEndDate;
      TableRow trEndDate = rootView.findViewById(id);
      if (trEndDate == null) {
        break missingId;
      }

      id = R.id.trFrequency;
      TableRow trFrequency = rootView.findViewById(id);
      if (trFrequency == null) {
        break missingId;
      }

      id = R.id.trPatientName;
      TableRow trPatientName = rootView.findViewById(id);
      if (trPatientName == null) {
        break missingId;
      }

      id = R.id.trStartDate;
      TableRow trStartDate = rootView.findViewById(id);
      if (trStartDate == null) {
        break missingId;
      }

      id = R.id.txtAddProduct;
      TextView txtAddProduct = rootView.findViewById(id);
      if (txtAddProduct == null) {
        break missingId;
      }

      id = R.id.txtAmountTotal;
      TextView txtAmountTotal = rootView.findViewById(id);
      if (txtAmountTotal == null) {
        break missingId;
      }

      id = R.id.txtDoctorName;
      TextView txtDoctorName = rootView.findViewById(id);
      if (txtDoctorName == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = rootView.findViewById(id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtFrequency;
      TextView txtFrequency = rootView.findViewById(id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txtPatientName;
      TextView txtPatientName = rootView.findViewById(id);
      if (txtPatientName == null) {
        break missingId;
      }

      id = R.id.txtRateTotal;
      TextView txtRateTotal = rootView.findViewById(id);
      if (txtRateTotal == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = rootView.findViewById(id);
      if (txtStartDate == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view, so no field of the new instance is
      // null.
      return new ActivityShowPrescriptionBinding((FrameLayout) rootView, contentFrame, imgDetails,
          linearDetails, recyclerPatientCallHistory, recyclerPrescription, table, trDoctorName,
          trEndDate, trFrequency, trPatientName, trStartDate, txtAddProduct, txtAmountTotal,
          txtDoctorName, txtEndDate, txtFrequency, txtPatientName, txtRateTotal, txtStartDate);
    }
    // getResourceName gives "package:type/entry". If the last view is absent, the message ends in
    // "com.peltano.nashik:id/txtStartDate".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception carrying its resource name, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

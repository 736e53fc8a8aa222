/*
 * Holds direct references to the thirteen child views of the add-patient-product layout, whose
 * root is a ScrollView. Both inflate overloads build the tree from
 * R.layout.fragment_add_patient_product and pass it to bind. bind looks up each child by id in a
 * fixed order, treats every one as required, and only then calls the private constructor. Because
 * bind throws at the first missing view, a binding it returns never holds a null field. getRoot
 * hands back the ScrollView for the caller to place in its hierarchy.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddPatientProductBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView atvSearchProduct;

  @NonNull
  public final MaterialButton btnEndDate;

  @NonNull
  public final MaterialButton btnStartDate;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * etAmount, etDays, etQuantity and etRate are TextInputLayout wrappers, not the edit fields
   * inside them; the typed text is reached through the layout's getEditText.
   */
  @NonNull
  public final TextInputLayout etAmount;

  @NonNull
  public final TextInputLayout etDays;

  @NonNull
  public final TextInputLayout etQuantity;

  @NonNull
  public final TextInputLayout etRate;

  @NonNull
  public final LinearLayout linearEndDate;

  @NonNull
  public final LinearLayout linearStartDate;

  /**
   * findViewById is generic, so if the view with this id is not an AppCompatSpinner, the
   * assignment in bind throws ClassCastException instead of failing its null check.
   */
  @NonNull
  public final AppCompatSpinner spnFrequency;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Only stores the references. The constructor is private, so every instance passes through bind,
   * where the non-null checks happen.
   */
  private FragmentAddPatientProductBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView atvSearchProduct, @NonNull MaterialButton btnEndDate,
      @NonNull MaterialButton btnStartDate, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputLayout etAmount, @NonNull TextInputLayout etDays,
      @NonNull TextInputLayout etQuantity, @NonNull TextInputLayout etRate,
      @NonNull LinearLayout linearEndDate, @NonNull LinearLayout linearStartDate,
      @NonNull AppCompatSpinner spnFrequency, @NonNull TextView txtEndDate,
      @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.atvSearchProduct = atvSearchProduct;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etDays = etDays;
    this.etQuantity = etQuantity;
    this.etRate = etRate;
    this.linearEndDate = linearEndDate;
    this.linearStartDate = linearStartDate;
    this.spnFrequency = spnFrequency;
    this.txtEndDate = txtEndDate;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPatientProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPatientProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout params here and the addView below does the attaching; a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_patient_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPatientProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in field order, so if both date buttons are missing, the error names btnEndDate
    // because it is checked first; at the break, id always holds the id of the view that failed.
    missingId: {
      id = R.id.atvSearchProduct;
      AppCompatAutoCompleteTextView atvSearchProduct = rootView.findViewById(id);
      if (atvSearchProduct == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      MaterialButton btnEndDate = rootView.findViewById(id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      MaterialButton btnStartDate = rootView.findViewById(id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputLayout etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDays;
      TextInputLayout etDays = rootView.findViewById(id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      TextInputLayout etQuantity = rootView.findViewById(id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etRate;
      TextInputLayout etRate = rootView.findViewById(id);
      if (etRate == null) {
        break missingId;
      }

      id = R.id.linearEndDate;
      LinearLayout linearEndDate = rootView.findViewById(id);
      if (linearEndDate == null) {
        break missingId;
      }

      id = R.id.linearStartDate;
      LinearLayout linearStartDate = rootView.findViewById(id);
      if (linearStartDate == null) {
        break missingId;
      }

      id = R.id.spnFrequency;
      AppCompatSpinner spnFrequency = rootView.findViewById(id);
      if (spnFrequency == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = rootView.findViewById(id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = rootView.findViewById(id);
      if (txtStartDate == null) {
        break missingId;
      }

      // All thirteen checks passed. The cast assumes the layout's root is a ScrollView and throws
      // ClassCastException otherwise.
      return new FragmentAddPatientProductBinding((ScrollView) rootView, atvSearchProduct, btnEndDate,
          btnStartDate, btnSubmit, etAmount, etDays, etQuantity, etRate, linearEndDate,
          linearStartDate, spnFrequency, txtEndDate, txtStartDate);
    }
    // getResourceName turns the int id into a readable name such as com.peltano.nashik:id/etRate,
    // so the exception names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

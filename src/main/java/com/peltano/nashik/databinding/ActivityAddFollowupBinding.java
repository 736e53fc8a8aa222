/*
 * Binds the views of the activity_add_followup layout to typed fields. It holds the same thirteen
 * views as ActivityAddCallBinding, plus due and follow-up date inputs, two radio buttons and a
 * second TextInputLayout. The inflate overloads inflate the layout and hand the root to bind,
 * which finds all eighteen views by id and passes them to the private constructor; bind can also
 * be used alone on an existing tree. Binding fails with an exception if any id is absent or the
 * root is not a LinearLayout, so a returned binding never holds a null view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and set once by the private constructor, so only bind creates instances and
 * none of the references change afterwards.
 */
public final class ActivityAddFollowupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the LinearLayout that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView atvOperator;

  @NonNull
  public final AppCompatButton btnInvoiceDate;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox chkClosePatient;

  /**
   * Like the other et fields, a TextInputLayout wrapper, so hint and error display are set on this
   * object while the text itself is read through getEditText().
   */
  @NonNull
  public final TextInputLayout etAmount;

  @NonNull
  public final TextInputLayout etCloseReason;

  @NonNull
  public final TextInputLayout etDescription;

  /**
   * The two date inputs are also TextInputLayout wrappers; this class adds no date picker or
   * formatting, so any such handling lives with the caller.
   */
  @NonNull
  public final TextInputLayout etDueDate;

  @NonNull
  public final TextInputLayout etFollowupDate;

  @NonNull
  public final TextInputLayout etInvoiceNo;

  @NonNull
  public final TextInputLayout etPatientName;

  @NonNull
  public final LinearLayout linearInvoiceDate;

  /**
   * The two radio buttons are kept as separate fields; this class does not link them, so any
   * mutual exclusion comes from the layout's grouping or from the caller.
   */
  @NonNull
  public final MaterialRadioButton radioIsPurchased;

  @NonNull
  public final MaterialRadioButton radioNotPurchased;

  @NonNull
  public final Spinner spnPaymentMode;

  /**
   * Bound by its own id and checked independently of atvOperator, so either one can be the view
   * reported missing.
   */
  @NonNull
  public final TextInputLayout txtInputLayoutAtv;

  @NonNull
  public final TextView txtInvoiceDate;

  private ActivityAddFollowupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView atvOperator, @NonNull AppCompatButton btnInvoiceDate,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatCheckBox chkClosePatient, @NonNull TextInputLayout etAmount,
      @NonNull TextInputLayout etCloseReason, @NonNull TextInputLayout etDescription,
      @NonNull TextInputLayout etDueDate, @NonNull TextInputLayout etFollowupDate,
      @NonNull TextInputLayout etInvoiceNo, @NonNull TextInputLayout etPatientName,
      @NonNull LinearLayout linearInvoiceDate, @NonNull MaterialRadioButton radioIsPurchased,
      @NonNull MaterialRadioButton radioNotPurchased, @NonNull Spinner spnPaymentMode,
      @NonNull TextInputLayout txtInputLayoutAtv, @NonNull TextView txtInvoiceDate) {
    this.rootView = rootView;
    this.atvOperator = atvOperator;
    this.btnInvoiceDate = btnInvoiceDate;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.chkClosePatient = chkClosePatient;
    this.etAmount = etAmount;
    this.etCloseReason = etCloseReason;
    this.etDescription = etDescription;
    this.etDueDate = etDueDate;
    this.etFollowupDate = etFollowupDate;
    this.etInvoiceNo = etInvoiceNo;
    this.etPatientName = etPatientName;
    this.linearInvoiceDate = linearInvoiceDate;
    this.radioIsPurchased = radioIsPurchased;
    this.radioNotPurchased = radioNotPurchased;
    this.spnPaymentMode = spnPaymentMode;
    this.txtInputLayoutAtv = txtInputLayoutAtv;
    this.txtInvoiceDate = txtInvoiceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFollowupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so LayoutInflater returns the layout's
    // own root, which bind needs, while still taking layout params from the parent. The manual
    // addView then attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_followup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFollowupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // With eighteen lookups in a fixed order, only the earliest missing view is reported: a layout
    // lacking both etDueDate and radioIsPurchased gets a message naming etDueDate.
    missingId: {
      id = R.id.atvOperator;
      // findViewById searches rootView together with all its descendants, so the depth at which a
      // view sits in the layout does not matter.
      AppCompatAutoCompleteTextView atvOperator = rootView.findViewById(id);
      if (atvOperator == null) {
        break missingId;
      }

      id = R.id.btnInvoiceDate;
      AppCompatButton btnInvoiceDate = rootView.findViewById(id);
      if (btnInvoiceDate == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkClosePatient;
      AppCompatCheckBox chkClosePatient = rootView.findViewById(id);
      if (chkClosePatient == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputLayout etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCloseReason;
      TextInputLayout etCloseReason = rootView.findViewById(id);
      if (etCloseReason == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputLayout etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDueDate;
      TextInputLayout etDueDate = rootView.findViewById(id);
      if (etDueDate == null) {
        break missingId;
      }

      id = R.id.etFollowupDate;
      TextInputLayout etFollowupDate = rootView.findViewById(id);
      if (etFollowupDate == null) {
        break missingId;
      }

      id = R.id.etInvoiceNo;
      TextInputLayout etInvoiceNo = rootView.findViewById(id);
      if (etInvoiceNo == null) {
        break missingId;
      }

      id = R.id.etPatientName;
      TextInputLayout etPatientName = rootView.findViewById(id);
      if (etPatientName == null) {
        break missingId;
      }

      id = R.id.linearInvoiceDate;
      LinearLayout linearInvoiceDate = rootView.findViewById(id);
      if (linearInvoiceDate == null) {
        break missingId;
      }

      id = R.id.radioIsPurchased;
      MaterialRadioButton radioIsPurchased = rootView.findViewById(id);
      if (radioIsPurchased == null) {
        break missingId;
      }

      id = R.id.radioNotPurchased;
      MaterialRadioButton radioNotPurchased = rootView.findViewById(id);
      if (radioNotPurchased == null) {
        break missingId;
      }

      id = R.id.spnPaymentMode;
      Spinner spnPaymentMode = rootView.findViewById(id);
      if (spnPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtInputLayoutAtv;
      TextInputLayout txtInputLayoutAtv = rootView.findViewById(id);
      if (txtInputLayoutAtv == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDate;
      TextView txtInvoiceDate = rootView.findViewById(id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup has passed, so a root of another
      // type throws ClassCastException here, not the missing-view exception.
      return new ActivityAddFollowupBinding((LinearLayout) rootView, atvOperator, btnInvoiceDate,
          btnReset, btnSubmit, chkClosePatient, etAmount, etCloseReason, etDescription, etDueDate,
          etFollowupDate, etInvoiceNo, etPatientName, linearInvoiceDate, radioIsPurchased,
          radioNotPurchased, spnPaymentMode, txtInputLayoutAtv, txtInvoiceDate);
    }
    // Only reached after a break, with id left at the failed lookup. For example, a layout without
    // txtInvoiceDate yields com.peltano.nashik:id/txtInvoiceDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a binding with all eighteen views or an exception, never a
    // partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

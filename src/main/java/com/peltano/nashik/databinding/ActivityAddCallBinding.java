/*
 * Binds the views of the activity_add_call layout to typed fields so callers can reach them
 * without their own lookups. Both inflate overloads turn the layout into a view tree and pass its
 * root to bind. bind finds each of the thirteen child views by id and hands them, with the root,
 * to the private constructor. bind can also be called alone on a tree inflated elsewhere. Binding
 * succeeds only when every one of those ids is present and the root is a LinearLayout; otherwise
 * it throws instead of returning.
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
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * keeps the same view references for its whole life, even if the tree changes afterwards.
 */
public final class ActivityAddCallBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and handed out through getRoot with the LinearLayout type
   * that bind cast it to.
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
   * The et fields hold TextInputLayout wrappers, not text fields, so the typed text is read
   * through each wrapper's getEditText(), which the Material library declares nullable.
   */
  @NonNull
  public final TextInputLayout etAmount;

  @NonNull
  public final TextInputLayout etCloseReason;

  @NonNull
  public final TextInputLayout etDescription;

  @NonNull
  public final TextInputLayout etInvoiceNo;

  @NonNull
  public final TextInputLayout etPatientName;

  @NonNull
  public final LinearLayout linearInvoiceDate;

  @NonNull
  public final Spinner spnPaymentMode;

  @NonNull
  public final TextView txtInvoiceDate;

  private ActivityAddCallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView atvOperator, @NonNull AppCompatButton btnInvoiceDate,
      @NonNull AppCompatButton btnReset, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatCheckBox chkClosePatient, @NonNull TextInputLayout etAmount,
      @NonNull TextInputLayout etCloseReason, @NonNull TextInputLayout etDescription,
      @NonNull TextInputLayout etInvoiceNo, @NonNull TextInputLayout etPatientName,
      @NonNull LinearLayout linearInvoiceDate, @NonNull Spinner spnPaymentMode,
      @NonNull TextView txtInvoiceDate) {
    this.rootView = rootView;
    this.atvOperator = atvOperator;
    this.btnInvoiceDate = btnInvoiceDate;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.chkClosePatient = chkClosePatient;
    this.etAmount = etAmount;
    this.etCloseReason = etCloseReason;
    this.etDescription = etDescription;
    this.etInvoiceNo = etInvoiceNo;
    this.etPatientName = etPatientName;
    this.linearInvoiceDate = linearInvoiceDate;
    this.spnPaymentMode = spnPaymentMode;
    this.txtInvoiceDate = txtInvoiceDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no parent layout
   * params and the caller must attach it itself.
   */
  @NonNull
  public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from that parent while still returning the layout's own root. Adding it by hand afterwards
    // keeps bind working on that root and not on the parent. Because addView is called on parent
    // directly, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The lookups follow a fixed order, so when several views are absent only the first in that
    // order is reported: a layout lacking both btnReset and etAmount gets a message naming
    // btnReset.
    missingId: {
      id = R.id.atvOperator;
      // findViewById searches rootView and every descendant, so views nested inside inner
      // containers are still found.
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

      id = R.id.spnPaymentMode;
      Spinner spnPaymentMode = rootView.findViewById(id);
      if (spnPaymentMode == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDate;
      TextView txtInvoiceDate = rootView.findViewById(id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all thirteen lookups succeed, so a root of
      // another type fails here with a ClassCastException rather than a missing-view message.
      return new ActivityAddCallBinding((LinearLayout) rootView, atvOperator, btnInvoiceDate,
          btnReset, btnSubmit, chkClosePatient, etAmount, etCloseReason, etDescription, etInvoiceNo,
          etPatientName, linearInvoiceDate, spnPaymentMode, txtInvoiceDate);
    }
    // Only reached through a break. The name gives the message a readable id, e.g.
    // com.peltano.nashik:id/atvOperator when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller can receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

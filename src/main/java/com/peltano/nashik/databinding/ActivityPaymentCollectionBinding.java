/*
 * Holds typed references to the 24 child views of R.layout.activity_payment_collection plus its
 * ScrollView root, so callers reach them as fields instead of looking them up by id. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves each id in a fixed order with
 * findViewById and stops at the first id that is not found, throwing an error that names it.
 * Otherwise it builds one instance whose references never change. getRoot returns the top view,
 * and callers attach it themselves unless they asked inflate to do so.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once in the private constructor, so an instance can only come from
 * bind and always points at the same views.
 */
public final class ActivityPaymentCollectionBinding implements ViewBinding {
  /**
   * This is the top view of the layout. bind casts the view it is given to ScrollView before
   * storing it here, and getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView atvSearchCustomer;

  @NonNull
  public final AppCompatButton btnCheckDate;

  @NonNull
  public final AppCompatButton btnPaymentDate;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextView checkboxAdd;

  /**
   * Each et field holds the TextInputLayout wrapper rather than the text field itself. Reading or
   * setting the typed value goes through its getEditText(), which can return null.
   */
  @NonNull
  public final TextInputLayout etAdjAmount;

  @NonNull
  public final TextInputLayout etAmount;

  @NonNull
  public final TextInputLayout etBankName;

  @NonNull
  public final TextInputLayout etCheckNumber;

  @NonNull
  public final TextInputLayout etCustomerOutstanding;

  @NonNull
  public final TextInputLayout etOnAccount;

  @NonNull
  public final LinearLayout linearCheckDate;

  @NonNull
  public final LinearLayout linearCheckDetails;

  @NonNull
  public final LinearLayout linearOutstanding;

  @NonNull
  public final LinearLayout linearPaymentDate;

  @NonNull
  public final MaterialRadioButton radioCash;

  @NonNull
  public final MaterialRadioButton radioCheck;

  /**
   * Only the reference is stored. No adapter or layout manager is attached here, so the caller
   * must set them before the list shows anything.
   */
  @NonNull
  public final RecyclerView recyclerOutstanding;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCheckDate;

  @NonNull
  public final TextView txtInvoiceNo;

  @NonNull
  public final TextView txtPaymentDate;

  /**
   * Private so that bind is the only way to build one. It only stores references and checks
   * nothing, relying on bind having resolved every view first.
   */
  private ActivityPaymentCollectionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView atvSearchCustomer,
      @NonNull AppCompatButton btnCheckDate, @NonNull AppCompatButton btnPaymentDate,
      @NonNull AppCompatButton btnSubmit, @NonNull TextView checkboxAdd,
      @NonNull TextInputLayout etAdjAmount, @NonNull TextInputLayout etAmount,
      @NonNull TextInputLayout etBankName, @NonNull TextInputLayout etCheckNumber,
      @NonNull TextInputLayout etCustomerOutstanding, @NonNull TextInputLayout etOnAccount,
      @NonNull LinearLayout linearCheckDate, @NonNull LinearLayout linearCheckDetails,
      @NonNull LinearLayout linearOutstanding, @NonNull LinearLayout linearPaymentDate,
      @NonNull MaterialRadioButton radioCash, @NonNull MaterialRadioButton radioCheck,
      @NonNull RecyclerView recyclerOutstanding, @NonNull LinearLayout table,
      @NonNull TextView tvInvoiceDate, @NonNull TextView txtAmount, @NonNull TextView txtCheckDate,
      @NonNull TextView txtInvoiceNo, @NonNull TextView txtPaymentDate) {
    this.rootView = rootView;
    this.atvSearchCustomer = atvSearchCustomer;
    this.btnCheckDate = btnCheckDate;
    this.btnPaymentDate = btnPaymentDate;
    this.btnSubmit = btnSubmit;
    this.checkboxAdd = checkboxAdd;
    this.etAdjAmount = etAdjAmount;
    this.etAmount = etAmount;
    this.etBankName = etBankName;
    this.etCheckNumber = etCheckNumber;
    this.etCustomerOutstanding = etCustomerOutstanding;
    this.etOnAccount = etOnAccount;
    this.linearCheckDate = linearCheckDate;
    this.linearCheckDetails = linearCheckDetails;
    this.linearOutstanding = linearOutstanding;
    this.linearPaymentDate = linearPaymentDate;
    this.radioCash = radioCash;
    this.radioCheck = radioCheck;
    this.recyclerOutstanding = recyclerOutstanding;
    this.table = table;
    this.tvInvoiceDate = tvInvoiceDate;
    this.txtAmount = txtAmount;
    this.txtCheckDate = txtCheckDate;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtPaymentDate = txtPaymentDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to resolve against, and the
   * caller must add getRoot() to the hierarchy.
   */
  @NonNull
  public static ActivityPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent shape the root's layout params without attaching
    // it. Attaching by hand below keeps the returned view the layout's own root rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_payment_collection, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. rootView must be the layout's top
   * ScrollView itself, not a parent above it: the lookups would still succeed, but the cast at the
   * end would fail.
   */
  @NonNull
  public static ActivityPaymentCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order. If, say, btnCheckDate is absent, id still holds
      // R.id.btnCheckDate when the break happens, so the error names that id and the 22 later
      // lookups are skipped.
      id = R.id.atvSearchCustomer;
      AppCompatAutoCompleteTextView atvSearchCustomer = rootView.findViewById(id);
      if (atvSearchCustomer == null) {
        break missingId;
      }

      id = R.id.btnCheckDate;
      AppCompatButton btnCheckDate = rootView.findViewById(id);
      if (btnCheckDate == null) {
        break missingId;
      }

      id = R.id.btnPaymentDate;
      AppCompatButton btnPaymentDate = rootView.findViewById(id);
      if (btnPaymentDate == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkboxAdd;
      TextView checkboxAdd = rootView.findViewById(id);
      if (checkboxAdd == null) {
        break missingId;
      }

      id = R.id.etAdjAmount;
      TextInputLayout etAdjAmount = rootView.findViewById(id);
      if (etAdjAmount == null) {
        break missingId;
      }

      id = R.id.etAmount;
      TextInputLayout etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBankName;
      TextInputLayout etBankName = rootView.findViewById(id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.etCheckNumber;
      TextInputLayout etCheckNumber = rootView.findViewById(id);
      if (etCheckNumber == null) {
        break missingId;
      }

      id = R.id.etCustomerOutstanding;
      TextInputLayout etCustomerOutstanding = rootView.findViewById(id);
      if (etCustomerOutstanding == null) {
        break missingId;
      }

      id = R.id.etOnAccount;
      TextInputLayout etOnAccount = rootView.findViewById(id);
      if (etOnAccount == null) {
        break missingId;
      }

      id = R.id.linearCheckDate;
      LinearLayout linearCheckDate = rootView.findViewById(id);
      if (linearCheckDate == null) {
        break missingId;
      }

      id = R.id.linearCheckDetails;
      LinearLayout linearCheckDetails = rootView.findViewById(id);
      if (linearCheckDetails == null) {
        break missingId;
      }

      id = R.id.linearOutstanding;
      LinearLayout linearOutstanding = rootView.findViewById(id);
      if (linearOutstanding == null) {
        break missingId;
      }

      id = R.id.linearPaymentDate;
      LinearLayout linearPaymentDate = rootView.findViewById(id);
      if (linearPaymentDate == null) {
        break missingId;
      }

      id = R.id.radioCash;
      MaterialRadioButton radioCash = rootView.findViewById(id);
      if (radioCash == null) {
        break missingId;
      }

      id = R.id.radioCheck;
      MaterialRadioButton radioCheck = rootView.findViewById(id);
      if (radioCheck == null) {
        break missingId;
      }

      id = R.id.recyclerOutstanding;
      RecyclerView recyclerOutstanding = rootView.findViewById(id);
      if (recyclerOutstanding == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = rootView.findViewById(id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCheckDate;
      TextView txtCheckDate = rootView.findViewById(id);
      if (txtCheckDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNo;
      TextView txtInvoiceNo = rootView.findViewById(id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtPaymentDate;
      TextView txtPaymentDate = rootView.findViewById(id);
      if (txtPaymentDate == null) {
        break missingId;
      }

      // Reached only when all 24 lookups found a view. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityPaymentCollectionBinding((ScrollView) rootView, atvSearchCustomer,
          btnCheckDate, btnPaymentDate, btnSubmit, checkboxAdd, etAdjAmount, etAmount, etBankName,
          etCheckNumber, etCustomerOutstanding, etOnAccount, linearCheckDate, linearCheckDetails,
          linearOutstanding, linearPaymentDate, radioCash, radioCheck, recyclerOutstanding, table,
          tvInvoiceDate, txtAmount, txtCheckDate, txtInvoiceNo, txtPaymentDate);
    }
    // getResourceName returns the full name in package:id/entry form, which makes the failing view
    // easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_add_company_user layout, whose root is a ScrollView, to typed
 * fields. Either inflate overload inflates the layout and passes the root to bind. bind finds the
 * thirteen child views by id in a fixed order and builds the binding through the private
 * constructor. Calling bind directly on an existing tree skips inflation. A view missing from the
 * tree, or a root that is not a ScrollView, ends binding with an exception, so a returned binding
 * always holds every view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * No instance can be built except through bind, and each field is final, so the references are
 * fixed once binding returns.
 */
public final class ActivityAddCompanyUserBinding implements ViewBinding {
  /**
   * The tree's root, exposed through getRoot as the ScrollView type bind cast it to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atvBranch;

  @NonNull
  public final AutoCompleteTextView atvCompany;

  @NonNull
  public final AutoCompleteTextView atvSupplier;

  @NonNull
  public final Button btnSubmit;

  /**
   * These inputs are plain EditText views, so their text comes straight from getText() with no
   * wrapper layout in between.
   */
  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserId;

  /**
   * Bound as found; this class never changes its visibility or progress.
   */
  @NonNull
  public final ProgressBar pbUser;

  /**
   * This class sets no adapter or layout manager on the three RecyclerViews, so whatever they need
   * beyond the layout XML has to be supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerBranchNames;

  @NonNull
  public final RecyclerView recyclerCompanyNames;

  @NonNull
  public final RecyclerView recyclerSupplierNames;

  private ActivityAddCompanyUserBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atvBranch, @NonNull AutoCompleteTextView atvCompany,
      @NonNull AutoCompleteTextView atvSupplier, @NonNull Button btnSubmit,
      @NonNull EditText etEmailId, @NonNull EditText etMobile, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etUserId, @NonNull ProgressBar pbUser,
      @NonNull RecyclerView recyclerBranchNames, @NonNull RecyclerView recyclerCompanyNames,
      @NonNull RecyclerView recyclerSupplierNames) {
    this.rootView = rootView;
    this.atvBranch = atvBranch;
    this.atvCompany = atvCompany;
    this.atvSupplier = atvSupplier;
    this.btnSubmit = btnSubmit;
    this.etEmailId = etEmailId;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etUserId = etUserId;
    this.pbUser = pbUser;
    this.recyclerBranchNames = recyclerBranchNames;
    this.recyclerCompanyNames = recyclerCompanyNames;
    this.recyclerSupplierNames = recyclerSupplierNames;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root unattached and without layout params from any
   * container.
   */
  @NonNull
  public static ActivityAddCompanyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCompanyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since attachToRoot is false, the parent is only used here for layout params. The root is
    // then added by hand, which keeps bind receiving the layout's root instead of the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_add_company_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCompanyUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the first missing id in this order ends up in the message; for example, a tree lacking
    // both etMobile and pbUser reports etMobile.
    missingId: {
      id = R.id.atvBranch;
      AutoCompleteTextView atvBranch = rootView.findViewById(id);
      if (atvBranch == null) {
        break missingId;
      }

      id = R.id.atvCompany;
      AutoCompleteTextView atvCompany = rootView.findViewById(id);
      if (atvCompany == null) {
        break missingId;
      }

      id = R.id.atvSupplier;
      AutoCompleteTextView atvSupplier = rootView.findViewById(id);
      if (atvSupplier == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = rootView.findViewById(id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserId;
      EditText etUserId = rootView.findViewById(id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.pbUser;
      ProgressBar pbUser = rootView.findViewById(id);
      if (pbUser == null) {
        break missingId;
      }

      id = R.id.recyclerBranchNames;
      RecyclerView recyclerBranchNames = rootView.findViewById(id);
      if (recyclerBranchNames == null) {
        break missingId;
      }

      id = R.id.recyclerCompanyNames;
      RecyclerView recyclerCompanyNames = rootView.findViewById(id);
      if (recyclerCompanyNames == null) {
        break missingId;
      }

      id = R.id.recyclerSupplierNames;
      RecyclerView recyclerSupplierNames = rootView.findViewById(id);
      if (recyclerSupplierNames == null) {
        break missingId;
      }

      // The ScrollView cast is attempted only after all lookups have passed, so a wrongly typed
      // root throws ClassCastException here instead of the missing-view error.
      return new ActivityAddCompanyUserBinding((ScrollView) rootView, atvBranch, atvCompany,
          atvSupplier, btnSubmit, etEmailId, etMobile, etName, etPassword, etUserId, pbUser,
          recyclerBranchNames, recyclerCompanyNames, recyclerSupplierNames);
    }
    // id still holds the lookup that broke out, so the message names that view, e.g.
    // com.peltano.nashik:id/atvBranch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

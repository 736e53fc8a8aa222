/*
 * Gives typed access to the views of the patient-product list row. inflate produces a detached
 * LinearLayout root, and bind resolves two AppCompatButtons and eight TextViews from it by id. The
 * private constructor is called only from bind after all ten lookups succeed, so each public field
 * is non-null for the life of the instance. getRoot returns the root those lookups searched.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemPatientProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so bind's cast needs the view under btnDelete to be that class or a
   * subclass. A plain android.widget.Button instance would fail with ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final TextView txtCompanyAmount;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFrequency;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtStartDate;

  private ListItemPatientProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnEdit,
      @NonNull TextView txtCompanyAmount, @NonNull TextView txtDays, @NonNull TextView txtEndDate,
      @NonNull TextView txtFrequency, @NonNull TextView txtProductName,
      @NonNull TextView txtQuantity, @NonNull TextView txtRate, @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.txtCompanyAmount = txtCompanyAmount;
    this.txtDays = txtDays;
    this.txtEndDate = txtEndDate;
    this.txtFrequency = txtFrequency;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtRate = txtRate;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPatientProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root carries no LayoutParams until a container provides
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatientProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is applied by addView below so that bind gets the row
    // root. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.list_item_patient_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatientProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each miss exits this block with id set to the missing view's id. Since checks run top to
    // bottom, btnDelete absent together with txtRate reports btnDelete.
    missingId: {
      id = R.id.btnDelete;
      AppCompatButton btnDelete = (AppCompatButton) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatButton btnEdit = (AppCompatButton) rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.txtCompanyAmount;
      TextView txtCompanyAmount = (TextView) rootView.findViewById(id);
      if (txtCompanyAmount == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = (TextView) rootView.findViewById(id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = (TextView) rootView.findViewById(id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtFrequency;
      TextView txtFrequency = (TextView) rootView.findViewById(id);
      if (txtFrequency == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = (TextView) rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = (TextView) rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = (TextView) rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      // This is the final lookup. If all ten are found, the block ends in the return and never
      // reaches the throw.
      id = R.id.txtStartDate;
      TextView txtStartDate = (TextView) rootView.findViewById(id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The root is cast, not searched, so a layout with a non-LinearLayout root throws
      // ClassCastException here.
      return new ListItemPatientProductBinding((LinearLayout) rootView, btnDelete, btnEdit,
          txtCompanyAmount, txtDays, txtEndDate, txtFrequency, txtProductName, txtQuantity, txtRate,
          txtStartDate);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

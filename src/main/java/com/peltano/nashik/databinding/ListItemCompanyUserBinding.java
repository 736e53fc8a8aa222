/*
 * Holds direct, typed references to the views of the list_item_company_user row so callers can
 * fill a row without repeated lookups. Both inflate overloads end in bind, and bind can also be
 * called on a root inflated elsewhere. bind resolves all nine child views by id and throws a
 * NullPointerException naming the first one it cannot find, so a constructed instance has no null
 * fields. There is no other state: every field is final and set once in the private constructor.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemCompanyUserBinding implements ViewBinding {
  /**
   * Root of the row. bind casts the view it was given to LinearLayout, so a layout with a
   * different root type fails with ClassCastException after all the lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPassword;

  @NonNull
  public final TextView txtSupplierName;

  @NonNull
  public final TextView txtUserId;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ListItemCompanyUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull Button btnStatus, @NonNull TextView txtBranchName,
      @NonNull TextView txtCompanyName, @NonNull TextView txtName, @NonNull TextView txtPassword,
      @NonNull TextView txtSupplierName, @NonNull TextView txtUserId) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnStatus = btnStatus;
    this.txtBranchName = txtBranchName;
    this.txtCompanyName = txtCompanyName;
    this.txtName = txtName;
    this.txtPassword = txtPassword;
    this.txtSupplierName = txtSupplierName;
    this.txtUserId = txtUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCompanyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and ignores
    // the root's own layout attributes. The row is also left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompanyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, so the inflated row, not
    // parent, reaches bind. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_company_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompanyUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If btnEdit and txtName were
      // both absent, the message would name btnEdit.
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = rootView.findViewById(id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtCompanyName;
      TextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextView txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtSupplierName;
      TextView txtSupplierName = rootView.findViewById(id);
      if (txtSupplierName == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = rootView.findViewById(id);
      if (txtUserId == null) {
        break missingId;
      }

      return new ListItemCompanyUserBinding((LinearLayout) rootView, btnDelete, btnEdit, btnStatus,
          txtBranchName, txtCompanyName, txtName, txtPassword, txtSupplierName, txtUserId);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The block
    // label and this local can both be called missingId because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

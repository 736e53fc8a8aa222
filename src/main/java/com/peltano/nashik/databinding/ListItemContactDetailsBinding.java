/*
 * Gives typed, non-null access to the seven child views of the list_item_contact_details row.
 * Either inflate overload inflates the layout and hands the root to bind, and bind also accepts a
 * root inflated elsewhere. bind resolves every view by id in one pass and throws if any is absent,
 * so an instance never has a null field.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemContactDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Typed as TableRow. The assignment in bind casts the found view, so a view with id tr_fax of
   * another class fails with ClassCastException.
   */
  @NonNull
  public final TableRow trFax;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFax;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhn;

  private ListItemContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull TableRow trFax, @NonNull TextView tvAddress, @NonNull TextView tvEmail,
      @NonNull TextView tvFax, @NonNull TextView tvName, @NonNull TextView tvPhn) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.trFax = trFax;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvFax = tvFax;
    this.tvName = tvName;
    this.tvPhn = tvPhn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied and the caller must add the
    // view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the row root goes to bind and the
    // addView below does the attaching. A true flag with a null parent ends in
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a matching id anywhere under
      // the row passes the check.
      id = R.id.ivCall;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.tr_fax;
      TableRow trFax = rootView.findViewById(id);
      if (trFax == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fax;
      TextView tvFax = rootView.findViewById(id);
      if (tvFax == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phn;
      TextView tvPhn = rootView.findViewById(id);
      if (tvPhn == null) {
        break missingId;
      }

      return new ListItemContactDetailsBinding((LinearLayout) rootView, ivCall, trFax, tvAddress,
          tvEmail, tvFax, tvName, tvPhn);
    }
    // Reached only after a break. id then holds the first unresolved id in the order above:
    // tv_email, for example, if ivCall, tr_fax and tv_address were found but tv_email was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_gift_winners layout: a button and six text views under a LinearLayout root,
 * exposed as final public fields. The inflate overloads build the view tree and pass it to bind,
 * which resolves the seven children by id in a fixed order. It constructs the binding only once
 * every child is found, and otherwise throws naming the first absent id. Callers keep the returned
 * object and read its fields instead of searching the tree again.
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

public final class ListItemGiftWinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtGiftName;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtPartyName;

  @NonNull
  public final TextView txtStatus;

  private ListItemGiftWinnersBinding(@NonNull LinearLayout rootView, @NonNull Button btnStatus,
      @NonNull TextView txtArea, @NonNull TextView txtDate, @NonNull TextView txtGiftName,
      @NonNull TextView txtOrderNo, @NonNull TextView txtPartyName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.txtArea = txtArea;
    this.txtDate = txtDate;
    this.txtGiftName = txtGiftName;
    this.txtOrderNo = txtOrderNo;
    this.txtPartyName = txtPartyName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; attaching is done
    // separately below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.list_item_gift_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftWinnersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // findViewById's generic result is cast to the declared type on assignment, so a view of
      // another type under this id fails with a ClassCastException rather than the missing-view
      // message.
      id = R.id.btnStatus;
      Button btnStatus = rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtGiftName;
      TextView txtGiftName = rootView.findViewById(id);
      if (txtGiftName == null) {
        break missingId;
      }

      id = R.id.txtOrderNo;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txtPartyName;
      TextView txtPartyName = rootView.findViewById(id);
      if (txtPartyName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ListItemGiftWinnersBinding((LinearLayout) rootView, btnStatus, txtArea, txtDate,
          txtGiftName, txtOrderNo, txtPartyName, txtStatus);
    }
    // Example: if btnStatus through txtPartyName exist but txtStatus does not, all six earlier
    // checks pass, id ends as R.id.txtStatus, and getResourceName turns it into the
    // package:id/txtStatus form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

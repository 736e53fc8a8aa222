/*
 * Binds one prescription list row, whose top element is a RelativeLayout, to typed fields. inflate
 * builds the row from list_item_prescription and passes it to bind. bind looks up a LinearLayout
 * and four TextViews by id and throws with the name of any that is absent. xmlPinLocation is not
 * looked up: it is the root itself, so it and getRoot() return the same object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemPrescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtRate;

  /**
   * This is the same object as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  private ListItemPrescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout table, @NonNull TextView txtAmount, @NonNull TextView txtProductName,
      @NonNull TextView txtQuantity, @NonNull TextView txtRate,
      @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.table = table;
    this.txtAmount = txtAmount;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtRate = txtRate;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A null parent is allowed
    // here, but not together with attachToParent true, where addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_item_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPrescriptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // A null lookup breaks out to the error path; falling through to the return means all five
    // lookups succeeded.
    missingId: {
      id = R.id.table;
      LinearLayout table = rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      // There is no lookup and so no null check here. The cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      return new ListItemPrescriptionBinding((RelativeLayout) rootView, table, txtAmount,
          txtProductName, txtQuantity, txtRate, xmlPinLocation);
    }
    // Resolves id to a name such as "com.peltano.nashik:id/txtRate" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

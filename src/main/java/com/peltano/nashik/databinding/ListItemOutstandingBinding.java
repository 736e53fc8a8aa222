/*
 * Gives typed access to the views of the outstanding-invoice list row. Both inflate overloads
 * produce the row root and pass it to bind, which finds six child views by id and only then calls
 * the private constructor, so every field of an instance is non-null. getRoot and xmlPinLocation
 * return the same RelativeLayout.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemOutstandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxAdd;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtInvoiceNo;

  @NonNull
  public final TextView txtReceived;

  /**
   * Not found by id: bind assigns the root itself, so this and rootView are one object.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  private ListItemOutstandingBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxAdd, @NonNull LinearLayout table, @NonNull TextView tvInvoiceDate,
      @NonNull TextView txtAmount, @NonNull TextView txtInvoiceNo, @NonNull TextView txtReceived,
      @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.checkBoxAdd = checkBoxAdd;
    this.table = table;
    this.tvInvoiceDate = tvInvoiceDate;
    this.txtAmount = txtAmount;
    this.txtInvoiceNo = txtInvoiceNo;
    this.txtReceived = txtReceived;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root LayoutParams of the parent's type, while
    // attaching is done separately below so that the row root, not the parent, reaches bind.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_outstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutstandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still set to that view's id, so when several views
    // are absent the one checked first is named. A view that is found but is of another type fails
    // its cast with ClassCastException instead.
    missingId: {
      id = R.id.checkBoxAdd;
      CheckBox checkBoxAdd = (CheckBox) rootView.findViewById(id);
      if (checkBoxAdd == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = (LinearLayout) rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvInvoiceDate;
      TextView tvInvoiceDate = (TextView) rootView.findViewById(id);
      if (tvInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = (TextView) rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtInvoiceNo;
      TextView txtInvoiceNo = (TextView) rootView.findViewById(id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      id = R.id.txtReceived;
      TextView txtReceived = (TextView) rootView.findViewById(id);
      if (txtReceived == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      return new ListItemOutstandingBinding((RelativeLayout) rootView, checkBoxAdd, table,
          tvInvoiceDate, txtAmount, txtInvoiceNo, txtReceived, xmlPinLocation);
    }
    // getResourceName expands the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of list_item_call_history. inflate builds the tree and bind finds a LinearLayout
 * and three text views by id, then keeps them with the RelativeLayout root in final fields. The
 * root also serves as xmlPinLocation, so that field and getRoot return the same object. A missing
 * view aborts bind with a NullPointerException naming its resource.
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

/**
 * A view binding class for the layout list_item_call_history.
 */
public final class ListItemCallHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvInvoiceDate;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtInvoiceNo;

  /**
   * Same object as rootView: bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout xmlPinLocation;

  private ListItemCallHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout table, @NonNull TextView tvInvoiceDate, @NonNull TextView txtAmount,
      @NonNull TextView txtInvoiceNo, @NonNull RelativeLayout xmlPinLocation) {
    this.rootView = rootView;
    this.table = table;
    this.tvInvoiceDate = tvInvoiceDate;
    this.txtAmount = txtAmount;
    this.txtInvoiceNo = txtInvoiceNo;
    this.xmlPinLocation = xmlPinLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand so bind receives this layout's root; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_item_call_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCallHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and break out at the first null, leaving id set to that view
    // for the message below.
    missingId: {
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

      id = R.id.txtInvoiceNo;
      TextView txtInvoiceNo = rootView.findViewById(id);
      if (txtInvoiceNo == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so it is never reported missing, but a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout xmlPinLocation = (RelativeLayout) rootView;

      return new ListItemCallHistoryBinding((RelativeLayout) rootView, table, tvInvoiceDate,
          txtAmount, txtInvoiceNo, xmlPinLocation);
    }
    // Turns the failed int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

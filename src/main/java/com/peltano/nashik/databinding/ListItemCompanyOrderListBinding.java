/*
 * Binds the views of list_item_company_order_list. inflate builds the tree and bind looks up an
 * image view, a table row and seven text views by id, then keeps them with the LinearLayout root
 * in final fields. Callers then fill in order details through those fields without further
 * lookups. Binding stops at the first missing view with a NullPointerException naming it.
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

/**
 * Every field is set once in the private constructor, so an instance can only come from bind,
 * after all nine lookups succeeded.
 */
public final class ListItemCompanyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPendingOrder;

  @NonNull
  public final TableRow trPendingNote;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderShortOrder;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtPartyName;

  @NonNull
  public final TextView txtSrNo;

  private ListItemCompanyOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPendingOrder, @NonNull TableRow trPendingNote,
      @NonNull TextView txtAddress, @NonNull TextView txtOrderDate, @NonNull TextView txtOrderNo,
      @NonNull TextView txtOrderShortOrder, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtPartyName, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.imgPendingOrder = imgPendingOrder;
    this.trPendingNote = trPendingNote;
    this.txtAddress = txtAddress;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderShortOrder = txtOrderShortOrder;
    this.txtOrderStatus = txtOrderStatus;
    this.txtPartyName = txtPartyName;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ListItemCompanyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCompanyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent shape the layout params; attaching is done by
    // hand below so bind always receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.list_item_company_order_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCompanyOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the missing
    // view. The order is fixed: if both img_pending_order and txt_sr_no were absent, only
    // img_pending_order would be reported, because the later lookups never run.
    missingId: {
      id = R.id.img_pending_order;
      ImageView imgPendingOrder = rootView.findViewById(id);
      if (imgPendingOrder == null) {
        break missingId;
      }

      id = R.id.tr_pending_note;
      TableRow trPendingNote = rootView.findViewById(id);
      if (trPendingNote == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_order_date;
      TextView txtOrderDate = rootView.findViewById(id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_order_short_order;
      TextView txtOrderShortOrder = rootView.findViewById(id);
      if (txtOrderShortOrder == null) {
        break missingId;
      }

      id = R.id.txt_order_status;
      TextView txtOrderStatus = rootView.findViewById(id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txt_party_name;
      TextView txtPartyName = rootView.findViewById(id);
      if (txtPartyName == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemCompanyOrderListBinding((LinearLayout) rootView, imgPendingOrder,
          trPendingNote, txtAddress, txtOrderDate, txtOrderNo, txtOrderShortOrder, txtOrderStatus,
          txtPartyName, txtSrNo);
    }
    // getResourceName turns the int id into its package:type/entry form, for example ending in
    // id/txt_order_no, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown here for a layout mismatch, so callers see the failure at
    // bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

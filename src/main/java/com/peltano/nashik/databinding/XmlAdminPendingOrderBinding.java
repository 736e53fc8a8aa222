/*
 * Binds the xml_admin_pending_order layout. The inflate methods build the tree and call bind, and
 * bind checks a ListView and four TextViews in order, throwing a NullPointerException named after
 * the first id that is missing. The horizontal scroller is looked up without that check, so its
 * field may be null while the other five are always set. getRoot returns the LinearLayout root
 * that bind was given.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlAdminPendingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null, so callers must test it before use; the other child fields are always set.
   */
  @Nullable
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listAdminPendingOrder;

  @NonNull
  public final TextView txtCustName;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTotal;

  /**
   * Accepts a null scroller but expects the remaining arguments to have passed bind's checks.
   */
  private XmlAdminPendingOrderBinding(@NonNull LinearLayout rootView,
      @Nullable HorizontalScrollView horizontalScrollView1,
      @NonNull ListView listAdminPendingOrder, @NonNull TextView txtCustName,
      @NonNull TextView txtOrderNo, @NonNull TextView txtSrNo, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listAdminPendingOrder = listAdminPendingOrder;
    this.txtCustName = txtCustName;
    this.txtOrderNo = txtOrderNo;
    this.txtSrNo = txtSrNo;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAdminPendingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminPendingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned View is this layout's root and not the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.xml_admin_pending_order, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAdminPendingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The optional lookup does not assign id, so a missing scroller never reaches the error path,
    // and id is first set by list_admin_pending_order.
    missingId: {
      // Optional view: may be absent in some layout variants.
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(R.id.horizontalScrollView1);

      // First required check: if both the list and txt_total are missing, the message names
      // list_admin_pending_order.
      id = R.id.list_admin_pending_order;
      ListView listAdminPendingOrder = rootView.findViewById(id);
      if (listAdminPendingOrder == null) {
        break missingId;
      }

      id = R.id.txt_cust_name;
      TextView txtCustName = rootView.findViewById(id);
      if (txtCustName == null) {
        break missingId;
      }

      id = R.id.txt_order_no;
      TextView txtOrderNo = rootView.findViewById(id);
      if (txtOrderNo == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      // The scroller is passed on as found, null or not; the cast still needs a LinearLayout root.
      return new XmlAdminPendingOrderBinding((LinearLayout) rootView, horizontalScrollView1,
          listAdminPendingOrder, txtCustName, txtOrderNo, txtSrNo, txtTotal);
    }
    // Only the five required ids can reach this line, since the optional lookup never breaks out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the xml_admin_order_list layout: a horizontal scroller, a ListView and five TextViews
 * under a LinearLayout root. The inflate methods create the tree and pass it to bind; bind checks
 * the seven views in declaration order and throws a NullPointerException naming the first id that
 * is not found. On success one instance holds all of them, and getRoot returns the root. Every
 * field is required and final.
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

/**
 * All seven child references are non-null once constructed, in contrast to the pending-order
 * binding, where the horizontal scroller is optional.
 */
public final class XmlAdminOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required here; bind stops before any later lookup if it is absent.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ListView listOrder;

  @NonNull
  public final TextView txtCustName;

  @NonNull
  public final TextView txtOrderNo;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtSrNo;

  @NonNull
  public final TextView txtTotal;

  /**
   * Only bind calls this, and it does so after checking every argument for null.
   */
  private XmlAdminOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ListView listOrder,
      @NonNull TextView txtCustName, @NonNull TextView txtOrderNo, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtSrNo, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.listOrder = listOrder;
    this.txtCustName = txtCustName;
    this.txtOrderNo = txtOrderNo;
    this.txtOrderStatus = txtOrderStatus;
    this.txtSrNo = txtSrNo;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAdminOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with null and false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAdminOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached, so the View returned is
    // the order list layout itself.
    View root = inflater.inflate(R.layout.xml_admin_order_list, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAdminOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if the scroller and list_order are both missing, the exception names
      // horizontalScrollView1.
      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.list_order;
      ListView listOrder = rootView.findViewById(id);
      if (listOrder == null) {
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

      id = R.id.txt_order_status;
      TextView txtOrderStatus = rootView.findViewById(id);
      if (txtOrderStatus == null) {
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

      // Only reached after all seven lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new XmlAdminOrderListBinding((LinearLayout) rootView, horizontalScrollView1, listOrder,
          txtCustName, txtOrderNo, txtOrderStatus, txtSrNo, txtTotal);
    }
    // id holds the last value assigned before the break, which is the view that failed, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

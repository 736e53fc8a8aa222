/*
 * Binds the xml_customer_message layout to five typed view fields plus its LinearLayout root.
 * inflate builds the views and delegates to bind, and bind can also be called on a root inflated
 * elsewhere. Lookups run in field order, list_messages first and txt_sr_no last. The first lookup
 * that finds nothing stops the process with a NullPointerException, so a partly filled instance is
 * never created.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlCustomerMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ListView listMessages;

  public final TableRow trMsg;

  public final TextView txtDate;

  public final TextView txtMsg;

  public final TextView txtSrNo;

  private XmlCustomerMessageBinding(LinearLayout rootView, ListView listMessages, TableRow trMsg,
      TextView txtDate, TextView txtMsg, TextView txtSrNo) {
    this.rootView = rootView;
    this.listMessages = listMessages;
    this.trMsg = trMsg;
    this.txtDate = txtDate;
    this.txtMsg = txtMsg;
    this.txtSrNo = txtSrNo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the views with no parent, so root layout attributes that depend on a container are not
   * applied.
   */
  public static XmlCustomerMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static XmlCustomerMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; the view joins parent through the addView
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.xml_customer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static XmlCustomerMessageBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.list_messages;
      ListView listMessages = rootView.findViewById(id);
      if (listMessages == null) {
        break missingId;
      }

      id = R.id.tr_msg;
      TableRow trMsg = rootView.findViewById(id);
      if (trMsg == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // Reached only with all five children found; rootView must be a LinearLayout or the cast
      // throws.
      return new XmlCustomerMessageBinding((LinearLayout) rootView, listMessages, trMsg, txtDate,
          txtMsg, txtSrNo);
    }
    // For example, a missing txtMsg is reported as com.peltano.nashik:id/txt_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

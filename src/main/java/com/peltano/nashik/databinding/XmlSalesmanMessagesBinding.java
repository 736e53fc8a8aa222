/*
 * Binds the salesman messages layout. inflate builds the view tree from
 * R.layout.xml_salesman_messages, and bind resolves five required children: a ListView, a TableRow
 * and three TextViews. The private constructor then stores them together with the LinearLayout
 * root. A binding exists only when every view was found, so its fields are never null; any missing
 * ID makes bind throw.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listMessages;

  @NonNull
  public final TableRow trMsg;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtSrNo;

  private XmlSalesmanMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listMessages, @NonNull TableRow trMsg, @NonNull TextView txtDate,
      @NonNull TextView txtMsg, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
    this.listMessages = listMessages;
    this.trMsg = trMsg;
    this.txtDate = txtDate;
    this.txtMsg = txtMsg;
    this.txtSrNo = txtSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlSalesmanMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, so the
    // returned root stays the inflated view, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.xml_salesman_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlSalesmanMessagesBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view; list_messages is checked
    // first and txt_sr_no last.
    missingId: {
      id = R.id.list_messages;
      ListView listMessages = (ListView) rootView.findViewById(id);
      if (listMessages == null) {
        break missingId;
      }

      id = R.id.tr_msg;
      TableRow trMsg = (TableRow) rootView.findViewById(id);
      if (trMsg == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = (TextView) rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = (TextView) rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = (TextView) rootView.findViewById(id);
      if (txtSrNo == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new XmlSalesmanMessagesBinding((LinearLayout) rootView, listMessages, trMsg, txtDate,
          txtMsg, txtSrNo);
    }
    // Resolves the integer ID back to its resource name so the exception identifies the view, for
    // example one ending in id/txt_sr_no when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

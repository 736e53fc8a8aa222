/*
 * Binds the company messages layout: a ListView, a TableRow and three TextViews inside a top
 * LinearLayout. inflate builds the layout and calls bind. bind resolves the five IDs in order and
 * creates the binding only when all are found; otherwise it throws with the name of the first
 * missing one.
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

public final class XmlCompanyMessagesBinding implements ViewBinding {
  /**
   * Only reachable through getRoot. bind casts its argument to LinearLayout, so other root types
   * are rejected with ClassCastException.
   */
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

  private XmlCompanyMessagesBinding(@NonNull LinearLayout rootView,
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
  public static XmlCompanyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is bound. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.xml_company_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlCompanyMessagesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID. If tr_msg is
    // missing, for example, list_messages is found first, and the error then names tr_msg.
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

      // The constructor is reached only after all five lookups succeed.
      return new XmlCompanyMessagesBinding((LinearLayout) rootView, listMessages, trMsg, txtDate,
          txtMsg, txtSrNo);
    }
    // The error is unchecked, so bind callers need no try block, and a layout missing any required
    // ID fails here at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Caches the table row and three text views of one message list row so a caller can set them
 * directly. Inflating goes through bind, which checks the four child ids in order and fails on the
 * first one it cannot find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trMsg;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtSrNo;

  private ListItemMsgBinding(@NonNull LinearLayout rootView, @NonNull TableRow trMsg,
      @NonNull TextView txtDate, @NonNull TextView txtMsg, @NonNull TextView txtSrNo) {
    this.rootView = rootView;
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
  public static ListItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view itself, because with true the inflater
   * would return the parent and bind would search the parent instead of the row.
   */
  @NonNull
  public static ListItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order of checks decides which id is reported: if both txt_date and txt_sr_no are
    // missing, only txt_date appears in the error, since the block is left at the first failure.
    missingId: {
      id = R.id.tr_msg;
      TableRow trMsg = rootView.findViewById(R.id.tr_msg);
      if (trMsg == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(R.id.txt_date);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(R.id.txt_msg);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_sr_no;
      TextView txtSrNo = rootView.findViewById(R.id.txt_sr_no);
      if (txtSrNo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a LinearLayout.
      return new ListItemMsgBinding((LinearLayout) rootView, trMsg, txtDate, txtMsg, txtSrNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a partial binding, means callers never receive a holder
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

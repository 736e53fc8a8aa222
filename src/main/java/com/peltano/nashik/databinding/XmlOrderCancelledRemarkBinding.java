/*
 * Wraps the cancelled-order remark layout, a LinearLayout with a submit button, a text entry and a
 * label, and exposes those three views as final fields. The inflate overloads build the view tree
 * and pass it to bind. bind checks every child before it builds the object, so an instance never
 * holds a null view. Reading etRemark and handling btnSubmit clicks is left to the caller.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlOrderCancelledRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView textView;

  private XmlOrderCancelledRemarkBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etRemark, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlOrderCancelledRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlOrderCancelledRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated LinearLayout itself; passing parent only
    // supplies layout params, and adding to it happens afterwards only on request.
    View root = inflater.inflate(R.layout.xml_order_cancelled_remark, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlOrderCancelledRemarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // All three lookups succeeded. The cast still needs rootView to be a LinearLayout, or a
      // ClassCastException is thrown.
      return new XmlOrderCancelledRemarkBinding((LinearLayout) rootView, btnSubmit, etRemark,
          textView);
    }
    // For example, if both et_remark and textView are missing, only et_remark is reported, because
    // the button and the text entry are checked before the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

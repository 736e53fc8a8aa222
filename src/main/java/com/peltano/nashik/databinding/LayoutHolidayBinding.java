/*
 * Binds the layout_holiday layout: a LinearLayout root with two AppCompatButtons and three
 * TextViews. inflate creates the tree, attaches it only on request, and hands it to bind. bind
 * finds each child in turn and builds the holder only after every lookup succeeds; otherwise it
 * throws naming the first missing view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class LayoutHolidayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNotNow;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtTitle;

  private LayoutHolidayBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNotNow,
      @NonNull AppCompatButton btnOk, @NonNull TextView txtDate, @NonNull TextView txtMessage,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnOk = btnOk;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below, which dereferences parent and so needs it
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_holiday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHolidayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. After a break it identifies the view that failed, in
    // the order btnNotNow, btnOk, txtDate, txtMessage, txtTitle.
    missingId: {
      id = R.id.btnNotNow;
      AppCompatButton btnNotNow = rootView.findViewById(id);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast requires the view passed to bind to be
      // a LinearLayout.
      return new LayoutHolidayBinding((LinearLayout) rootView, btnNotNow, btnOk, txtDate,
          txtMessage, txtTitle);
    }
    // A missing view is reported as a NullPointerException carrying its resource name rather than
    // as null fields in the holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

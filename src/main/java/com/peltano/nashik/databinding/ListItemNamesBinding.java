/*
 * Binds a list row made of an ImageButton and a TextView, letting callers attach a click handler
 * and set text without searching the row. Inflate creates the row and delegates to bind, which
 * requires both children.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemNamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgBtnDelete;

  @NonNull
  public final TextView txtName;

  private ListItemNamesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgBtnDelete, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgBtnDelete = imgBtnDelete;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller adds the returned root
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNamesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // imgBtnDelete is checked before txtName, so a row lacking both reports only imgBtnDelete.
    missingId: {
      id = R.id.imgBtnDelete;
      ImageButton imgBtnDelete = rootView.findViewById(R.id.imgBtnDelete);
      if (imgBtnDelete == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(R.id.txtName);
      if (txtName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast to LinearLayout and must be
      // one.
      return new ListItemNamesBinding((LinearLayout) rootView, imgBtnDelete, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name of the first missing id rather than its raw
    // integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

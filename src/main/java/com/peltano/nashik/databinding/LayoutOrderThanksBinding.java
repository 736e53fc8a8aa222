/*
 * Binds the layout_order_thanks layout: a LinearLayout root with a Button, an ImageView, a
 * RecyclerView and three TextViews. inflate creates the tree, optionally adds it to a parent, and
 * passes it to bind. bind resolves each of the six children by id in a fixed order. It constructs
 * the holder only after all six lookups succeed, and otherwise throws a NullPointerException
 * naming the first id that was not found, so no field of a returned holder is ever null.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class LayoutOrderThanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView dvijay;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final RecyclerView rvOrderNo;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView txtTitle;

  private LayoutOrderThanksBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView dvijay, @NonNull ImageView ivProfileImage,
      @NonNull RecyclerView rvOrderNo, @NonNull TextView tvBranch, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dvijay = dvijay;
    this.ivProfileImage = ivProfileImage;
    this.rvOrderNo = rvOrderNo;
    this.tvBranch = tvBranch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout parameters here; addView below does the attaching and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderThanksBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup through btnOk, dvijay, ivProfileImage, rvOrderNo, tvBranch
    // and txtTitle. If both rvOrderNo and txtTitle were absent, the break occurs with id at
    // rvOrderNo, so only that one is reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.dvijay;
      TextView dvijay = rootView.findViewById(id);
      if (dvijay == null) {
        break missingId;
      }

      id = R.id.ivProfileImage;
      ImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.rvOrderNo;
      RecyclerView rvOrderNo = rootView.findViewById(id);
      if (rvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // All six children were found. The cast requires the root given to bind to be a
      // LinearLayout.
      return new LayoutOrderThanksBinding((LinearLayout) rootView, btnOk, dvijay, ivProfileImage,
          rvOrderNo, tvBranch, txtTitle);
    }
    // Only the first missing view is named, because the block exits at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

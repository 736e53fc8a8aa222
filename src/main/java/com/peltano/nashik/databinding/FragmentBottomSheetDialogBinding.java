/*
 * Holds typed references to the views of the fragment_bottom_sheet_dialog layout so callers can
 * reach them without their own id lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves fifteen child ids plus the root itself and calls the private constructor
 * only after all of them succeed, so every instance carries seventeen non-null references. The
 * root must be a CoordinatorLayout, and it is exposed through both getRoot and llView, which hold
 * the same object.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout linearNewImage;

  @NonNull
  public final LinearLayout linearOldImage;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child id, so
   * this field can never be the cause of a missing-view failure.
   */
  @NonNull
  public final CoordinatorLayout llView;

  @NonNull
  public final TableLayout tableHeadingLayout;

  @NonNull
  public final TableRow trEmpName;

  @NonNull
  public final TextView tvAssetCategory;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmpName;

  @NonNull
  public final TextView tvQRNo;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after each lookup has returned a view, so the non-null
   * annotations hold for every field; it stores references and performs no lookups of its own.
   */
  private FragmentBottomSheetDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivFour, @NonNull ImageView ivOne, @NonNull ImageView ivThree,
      @NonNull ImageView ivTwo, @NonNull LinearLayout linearNewImage,
      @NonNull LinearLayout linearOldImage, @NonNull CoordinatorLayout llView,
      @NonNull TableLayout tableHeadingLayout, @NonNull TableRow trEmpName,
      @NonNull TextView tvAssetCategory, @NonNull TextView tvAssetName,
      @NonNull TextView tvBranchName, @NonNull TextView tvCompanyName, @NonNull TextView tvEmpName,
      @NonNull TextView tvQRNo, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.linearNewImage = linearNewImage;
    this.linearOldImage = linearOldImage;
    this.llView = llView;
    this.tableHeadingLayout = tableHeadingLayout;
    this.trEmpName = trEmpName;
    this.tvAssetCategory = tvAssetCategory;
    this.tvAssetName = tvAssetName;
    this.tvBranchName = tvBranchName;
    this.tvCompanyName = tvCompanyName;
    this.tvEmpName = tvEmpName;
    this.tvQRNo = tvQRNo;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached; the caller attaches it later, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root while still letting parent
    // supply layout params; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_dialog, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException before bind is ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ivFour;
      ImageView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.ivOne;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivThree;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.linearNewImage;
      LinearLayout linearNewImage = rootView.findViewById(id);
      if (linearNewImage == null) {
        break missingId;
      }

      id = R.id.linearOldImage;
      LinearLayout linearOldImage = rootView.findViewById(id);
      if (linearOldImage == null) {
        break missingId;
      }

      // This cast runs after the first six lookups and before the rest, so a root that is not a
      // CoordinatorLayout but has those six children fails here with a ClassCastException, even if
      // later ids such as tvStatus are also missing.
      CoordinatorLayout llView = (CoordinatorLayout) rootView;

      id = R.id.table_heading_layout;
      TableLayout tableHeadingLayout = rootView.findViewById(id);
      if (tableHeadingLayout == null) {
        break missingId;
      }

      id = R.id.trEmpName;
      TableRow trEmpName = rootView.findViewById(id);
      if (trEmpName == null) {
        break missingId;
      }

      id = R.id.tvAssetCategory;
      TextView tvAssetCategory = rootView.findViewById(id);
      if (tvAssetCategory == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = rootView.findViewById(id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmpName;
      TextView tvEmpName = rootView.findViewById(id);
      if (tvEmpName == null) {
        break missingId;
      }

      id = R.id.tvQRNo;
      TextView tvQRNo = rootView.findViewById(id);
      if (tvQRNo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new FragmentBottomSheetDialogBinding((CoordinatorLayout) rootView, ivFour, ivOne,
          ivThree, ivTwo, linearNewImage, linearOldImage, llView, tableHeadingLayout, trEmpName,
          tvAssetCategory, tvAssetName, tvBranchName, tvCompanyName, tvEmpName, tvQRNo, tvStatus);
    }
    // Reached only through a break, so id still holds the failing lookup; if ivOne is absent, for
    // example, the block stops at its second step and the message carries ivOne's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

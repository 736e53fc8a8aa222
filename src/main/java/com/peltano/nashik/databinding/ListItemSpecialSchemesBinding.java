/*
 * Holds typed references to the views of the list_item_special_schemes layout: a LinearLayout root
 * with two Buttons, nine LinearLayouts and fourteen TextViews beneath it. Callers obtain a binding
 * from one of the inflate methods, which inflate the layout and pass its root to bind, or by
 * calling bind directly on a root inflated elsewhere. bind looks up the twenty-five children by id
 * in a fixed order and stops at the first one that is absent, reporting its resource name. Only a
 * complete set reaches the private constructor, and every field is final and public apart from the
 * root, which getRoot exposes.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemSpecialSchemesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; typed LinearLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as Button, so the lookup in bind casts to Button, and a view with this id but of another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  /**
   * First of nine LinearLayout fields; bind requires each of them, so a layout that drops any of
   * these containers cannot be bound, even if no caller uses the field.
   */
  @NonNull
  public final LinearLayout linearBuyQuantity;

  @NonNull
  public final LinearLayout linearCOD;

  @NonNull
  public final LinearLayout linearFreeQuantity;

  @NonNull
  public final LinearLayout linearGiftPhoto;

  @NonNull
  public final LinearLayout linearNetMargin;

  @NonNull
  public final LinearLayout linearNetRate;

  @NonNull
  public final LinearLayout linearProductPhoto;

  @NonNull
  public final LinearLayout linearSpecialDiscount;

  @NonNull
  public final LinearLayout linearValidTill;

  @NonNull
  public final TextView txtBuyQuantity;

  @NonNull
  public final TextView txtCOD;

  @NonNull
  public final TextView txtDisplay;

  @NonNull
  public final TextView txtExclusive;

  @NonNull
  public final TextView txtFreeQuantity;

  @NonNull
  public final TextView txtGiftImage;

  @NonNull
  public final TextView txtNetMargin;

  @NonNull
  public final TextView txtNetRate;

  @NonNull
  public final TextView txtProductCategory;

  @NonNull
  public final TextView txtProductImage;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtSchemeName;

  @NonNull
  public final TextView txtSpecialDiscount;

  @NonNull
  public final TextView txtValidTill;

  /**
   * Only bind calls this, after every argument has passed its null check. Arguments are matched by
   * position and fourteen of them are TextViews, so swapping two in the call compiles and quietly
   * stores views in the wrong fields; keep the parameter order and the call in bind in step.
   */
  private ListItemSpecialSchemesBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull LinearLayout linearBuyQuantity,
      @NonNull LinearLayout linearCOD, @NonNull LinearLayout linearFreeQuantity,
      @NonNull LinearLayout linearGiftPhoto, @NonNull LinearLayout linearNetMargin,
      @NonNull LinearLayout linearNetRate, @NonNull LinearLayout linearProductPhoto,
      @NonNull LinearLayout linearSpecialDiscount, @NonNull LinearLayout linearValidTill,
      @NonNull TextView txtBuyQuantity, @NonNull TextView txtCOD, @NonNull TextView txtDisplay,
      @NonNull TextView txtExclusive, @NonNull TextView txtFreeQuantity,
      @NonNull TextView txtGiftImage, @NonNull TextView txtNetMargin, @NonNull TextView txtNetRate,
      @NonNull TextView txtProductCategory, @NonNull TextView txtProductImage,
      @NonNull TextView txtProductName, @NonNull TextView txtSchemeName,
      @NonNull TextView txtSpecialDiscount, @NonNull TextView txtValidTill) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.linearBuyQuantity = linearBuyQuantity;
    this.linearCOD = linearCOD;
    this.linearFreeQuantity = linearFreeQuantity;
    this.linearGiftPhoto = linearGiftPhoto;
    this.linearNetMargin = linearNetMargin;
    this.linearNetRate = linearNetRate;
    this.linearProductPhoto = linearProductPhoto;
    this.linearSpecialDiscount = linearSpecialDiscount;
    this.linearValidTill = linearValidTill;
    this.txtBuyQuantity = txtBuyQuantity;
    this.txtCOD = txtCOD;
    this.txtDisplay = txtDisplay;
    this.txtExclusive = txtExclusive;
    this.txtFreeQuantity = txtFreeQuantity;
    this.txtGiftImage = txtGiftImage;
    this.txtNetMargin = txtNetMargin;
    this.txtNetRate = txtNetRate;
    this.txtProductCategory = txtProductCategory;
    this.txtProductImage = txtProductImage;
    this.txtProductName = txtProductName;
    this.txtSchemeName = txtSchemeName;
    this.txtSpecialDiscount = txtSpecialDiscount;
    this.txtValidTill = txtValidTill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no parent-derived layout params and stays detached until
   * the caller adds getRoot() to a container.
   */
  @NonNull
  public static ListItemSpecialSchemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpecialSchemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root rather than
    // parent, while parent is still used to build fitting layout params. Attaching then goes
    // through addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_special_schemes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view tree whose root is a LinearLayout containing all twenty-five ids; a root of
   * another type clears every lookup and then fails with ClassCastException at the constructor
   * call.
   */
  @NonNull
  public static ListItemSpecialSchemesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDelete;
      // findViewById searches the root and its descendants, so each view may be nested at any
      // depth; its generic result is cast to the declared type on assignment.
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.linearBuyQuantity;
      LinearLayout linearBuyQuantity = rootView.findViewById(id);
      if (linearBuyQuantity == null) {
        break missingId;
      }

      id = R.id.linearCOD;
      LinearLayout linearCOD = rootView.findViewById(id);
      if (linearCOD == null) {
        break missingId;
      }

      id = R.id.linearFreeQuantity;
      LinearLayout linearFreeQuantity = rootView.findViewById(id);
      if (linearFreeQuantity == null) {
        break missingId;
      }

      id = R.id.linearGiftPhoto;
      LinearLayout linearGiftPhoto = rootView.findViewById(id);
      if (linearGiftPhoto == null) {
        break missingId;
      }

      id = R.id.linearNetMargin;
      LinearLayout linearNetMargin = rootView.findViewById(id);
      if (linearNetMargin == null) {
        break missingId;
      }

      id = R.id.linearNetRate;
      LinearLayout linearNetRate = rootView.findViewById(id);
      if (linearNetRate == null) {
        break missingId;
      }

      id = R.id.linearProductPhoto;
      LinearLayout linearProductPhoto = rootView.findViewById(id);
      if (linearProductPhoto == null) {
        break missingId;
      }

      id = R.id.linearSpecialDiscount;
      LinearLayout linearSpecialDiscount = rootView.findViewById(id);
      if (linearSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.linearValidTill;
      LinearLayout linearValidTill = rootView.findViewById(id);
      if (linearValidTill == null) {
        break missingId;
      }

      id = R.id.txtBuyQuantity;
      TextView txtBuyQuantity = rootView.findViewById(id);
      if (txtBuyQuantity == null) {
        break missingId;
      }

      id = R.id.txtCOD;
      TextView txtCOD = rootView.findViewById(id);
      if (txtCOD == null) {
        break missingId;
      }

      id = R.id.txtDisplay;
      TextView txtDisplay = rootView.findViewById(id);
      if (txtDisplay == null) {
        break missingId;
      }

      id = R.id.txtExclusive;
      TextView txtExclusive = rootView.findViewById(id);
      if (txtExclusive == null) {
        break missingId;
      }

      id = R.id.txtFreeQuantity;
      TextView txtFreeQuantity = rootView.findViewById(id);
      if (txtFreeQuantity == null) {
        break missingId;
      }

      id = R.id.txtGiftImage;
      TextView txtGiftImage = rootView.findViewById(id);
      if (txtGiftImage == null) {
        break missingId;
      }

      id = R.id.txtNetMargin;
      TextView txtNetMargin = rootView.findViewById(id);
      if (txtNetMargin == null) {
        break missingId;
      }

      id = R.id.txtNetRate;
      TextView txtNetRate = rootView.findViewById(id);
      if (txtNetRate == null) {
        break missingId;
      }

      id = R.id.txtProductCategory;
      TextView txtProductCategory = rootView.findViewById(id);
      if (txtProductCategory == null) {
        break missingId;
      }

      id = R.id.txtProductImage;
      TextView txtProductImage = rootView.findViewById(id);
      if (txtProductImage == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtSchemeName;
      TextView txtSchemeName = rootView.findViewById(id);
      if (txtSchemeName == null) {
        break missingId;
      }

      id = R.id.txtSpecialDiscount;
      TextView txtSpecialDiscount = rootView.findViewById(id);
      if (txtSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.txtValidTill;
      TextView txtValidTill = rootView.findViewById(id);
      if (txtValidTill == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, since most share a
      // type and a mismatch would not be caught at compile time.
      return new ListItemSpecialSchemesBinding((LinearLayout) rootView, btnDelete, btnEdit,
          linearBuyQuantity, linearCOD, linearFreeQuantity, linearGiftPhoto, linearNetMargin,
          linearNetRate, linearProductPhoto, linearSpecialDiscount, linearValidTill, txtBuyQuantity,
          txtCOD, txtDisplay, txtExclusive, txtFreeQuantity, txtGiftImage, txtNetMargin, txtNetRate,
          txtProductCategory, txtProductImage, txtProductName, txtSchemeName, txtSpecialDiscount,
          txtValidTill);
    }
    // id names the first view not found, and the ones after it are never searched: if only
    // txtValidTill, the last entry, is absent, all twenty-four earlier lookups succeed before the
    // message names txtValidTill through getResourceName, which turns the int id into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

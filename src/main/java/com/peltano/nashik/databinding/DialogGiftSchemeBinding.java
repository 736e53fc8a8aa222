/*
 * Wraps a dialog layout whose root is a ScrollView and exposes 37 of its child views as typed
 * final fields: one Button, two ImageViews, seventeen LinearLayouts and seventeen TextViews.
 * Either inflate overload builds the view tree from R.layout.dialog_gift_scheme and passes its
 * root to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks
 * up every id in a fixed order and calls the private constructor only when all of them are found,
 * so an instance never holds a partial set of views. After construction the object only holds
 * these references and never reassigns them.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class DialogGiftSchemeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is ScrollView rather than View, so
   * callers can use it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is assigned once in the constructor from a lookup that bind has
   * already checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgGift;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final LinearLayout linearBoxPack;

  @NonNull
  public final LinearLayout linearBuyQuantity;

  @NonNull
  public final LinearLayout linearCasePack;

  @NonNull
  public final LinearLayout linearFreeQuantity;

  @NonNull
  public final LinearLayout linearGST;

  @NonNull
  public final LinearLayout linearGift;

  @NonNull
  public final LinearLayout linearGiftImage;

  @NonNull
  public final LinearLayout linearMargin;

  @NonNull
  public final LinearLayout linearMrp;

  @NonNull
  public final LinearLayout linearNetRate;

  @NonNull
  public final LinearLayout linearPacking;

  @NonNull
  public final LinearLayout linearProductCategory;

  @NonNull
  public final LinearLayout linearProductImage;

  @NonNull
  public final LinearLayout linearProfit;

  @NonNull
  public final LinearLayout linearRate;

  @NonNull
  public final LinearLayout linearScheme;

  @NonNull
  public final LinearLayout linearSpecialRate;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView txtBoxPack;

  @NonNull
  public final TextView txtBuyQuantity;

  @NonNull
  public final TextView txtCasePack;

  @NonNull
  public final TextView txtFreeQuantity;

  @NonNull
  public final TextView txtGST;

  @NonNull
  public final TextView txtGiftName;

  @NonNull
  public final TextView txtMarginPer;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNetRate;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtProductCategory;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProfit;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtSchemeName;

  @NonNull
  public final TextView txtSpacialRate;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind. Adding a view means adding a field, a parameter, an assignment and a lookup
   * in bind.
   */
  private DialogGiftSchemeBinding(@NonNull ScrollView rootView, @NonNull Button btnClose,
      @NonNull ImageView imgGift, @NonNull ImageView imgProduct,
      @NonNull LinearLayout linearBoxPack, @NonNull LinearLayout linearBuyQuantity,
      @NonNull LinearLayout linearCasePack, @NonNull LinearLayout linearFreeQuantity,
      @NonNull LinearLayout linearGST, @NonNull LinearLayout linearGift,
      @NonNull LinearLayout linearGiftImage, @NonNull LinearLayout linearMargin,
      @NonNull LinearLayout linearMrp, @NonNull LinearLayout linearNetRate,
      @NonNull LinearLayout linearPacking, @NonNull LinearLayout linearProductCategory,
      @NonNull LinearLayout linearProductImage, @NonNull LinearLayout linearProfit,
      @NonNull LinearLayout linearRate, @NonNull LinearLayout linearScheme,
      @NonNull LinearLayout linearSpecialRate, @NonNull TextView textView7,
      @NonNull TextView txtBoxPack, @NonNull TextView txtBuyQuantity,
      @NonNull TextView txtCasePack, @NonNull TextView txtFreeQuantity, @NonNull TextView txtGST,
      @NonNull TextView txtGiftName, @NonNull TextView txtMarginPer, @NonNull TextView txtMrp,
      @NonNull TextView txtNetRate, @NonNull TextView txtPacking,
      @NonNull TextView txtProductCategory, @NonNull TextView txtProductName,
      @NonNull TextView txtProfit, @NonNull TextView txtRate, @NonNull TextView txtSchemeName,
      @NonNull TextView txtSpacialRate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgGift = imgGift;
    this.imgProduct = imgProduct;
    this.linearBoxPack = linearBoxPack;
    this.linearBuyQuantity = linearBuyQuantity;
    this.linearCasePack = linearCasePack;
    this.linearFreeQuantity = linearFreeQuantity;
    this.linearGST = linearGST;
    this.linearGift = linearGift;
    this.linearGiftImage = linearGiftImage;
    this.linearMargin = linearMargin;
    this.linearMrp = linearMrp;
    this.linearNetRate = linearNetRate;
    this.linearPacking = linearPacking;
    this.linearProductCategory = linearProductCategory;
    this.linearProductImage = linearProductImage;
    this.linearProfit = linearProfit;
    this.linearRate = linearRate;
    this.linearScheme = linearScheme;
    this.linearSpecialRate = linearSpecialRate;
    this.textView7 = textView7;
    this.txtBoxPack = txtBoxPack;
    this.txtBuyQuantity = txtBuyQuantity;
    this.txtCasePack = txtCasePack;
    this.txtFreeQuantity = txtFreeQuantity;
    this.txtGST = txtGST;
    this.txtGiftName = txtGiftName;
    this.txtMarginPer = txtMarginPer;
    this.txtMrp = txtMrp;
    this.txtNetRate = txtNetRate;
    this.txtPacking = txtPacking;
    this.txtProductCategory = txtProductCategory;
    this.txtProductName = txtProductName;
    this.txtProfit = txtProfit;
    this.txtRate = txtRate;
    this.txtSchemeName = txtSchemeName;
    this.txtSpacialRate = txtSpacialRate;
  }

  /**
   * Meets the ViewBinding contract by returning the same view that bind received, on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The tree comes back detached, and the inflater has no
   * container from which to build layout parameters for the root.
   */
  @NonNull
  public static DialogGiftSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root, and it also receives the root
   * as a child if attachToParent is true.
   */
  @NonNull
  public static DialogGiftSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching is done by the explicit addView
    // below, which appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.dialog_gift_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after any attaching, so an exception from bind leaves the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all 37 ids with the expected types, and whose own
   * type is ScrollView.
   */
  @NonNull
  public static DialogGiftSchemeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that found nothing.
    int id;
    // Any failed lookup breaks out of this block, skipping the return, so the code after the block
    // is reached only on failure.
    missingId: {
      // The lookups run in a fixed order and the first missing id stops the search. For example,
      // if both imgGift and txtRate were absent, the error would name imgGift only.
      id = R.id.btnClose;
      // findViewById searches rootView and its descendants. If a view has this id but a different
      // type, the cast throws ClassCastException instead of taking the missing-view path.
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgGift;
      ImageView imgGift = (ImageView) rootView.findViewById(id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.linearBoxPack;
      LinearLayout linearBoxPack = (LinearLayout) rootView.findViewById(id);
      if (linearBoxPack == null) {
        break missingId;
      }

      id = R.id.linearBuyQuantity;
      LinearLayout linearBuyQuantity = (LinearLayout) rootView.findViewById(id);
      if (linearBuyQuantity == null) {
        break missingId;
      }

      id = R.id.linearCasePack;
      LinearLayout linearCasePack = (LinearLayout) rootView.findViewById(id);
      if (linearCasePack == null) {
        break missingId;
      }

      id = R.id.linearFreeQuantity;
      LinearLayout linearFreeQuantity = (LinearLayout) rootView.findViewById(id);
      if (linearFreeQuantity == null) {
        break missingId;
      }

      id = R.id.linearGST;
      LinearLayout linearGST = (LinearLayout) rootView.findViewById(id);
      if (linearGST == null) {
        break missingId;
      }

      id = R.id.linearGift;
      LinearLayout linearGift = (LinearLayout) rootView.findViewById(id);
      if (linearGift == null) {
        break missingId;
      }

      id = R.id.linearGiftImage;
      LinearLayout linearGiftImage = (LinearLayout) rootView.findViewById(id);
      if (linearGiftImage == null) {
        break missingId;
      }

      id = R.id.linearMargin;
      LinearLayout linearMargin = (LinearLayout) rootView.findViewById(id);
      if (linearMargin == null) {
        break missingId;
      }

      id = R.id.linearMrp;
      LinearLayout linearMrp = (LinearLayout) rootView.findViewById(id);
      if (linearMrp == null) {
        break missingId;
      }

      id = R.id.linearNetRate;
      LinearLayout linearNetRate = (LinearLayout) rootView.findViewById(id);
      if (linearNetRate == null) {
        break missingId;
      }

      id = R.id.linearPacking;
      LinearLayout linearPacking = (LinearLayout) rootView.findViewById(id);
      if (linearPacking == null) {
        break missingId;
      }

      id = R.id.linearProductCategory;
      LinearLayout linearProductCategory = (LinearLayout) rootView.findViewById(id);
      if (linearProductCategory == null) {
        break missingId;
      }

      id = R.id.linearProductImage;
      LinearLayout linearProductImage = (LinearLayout) rootView.findViewById(id);
      if (linearProductImage == null) {
        break missingId;
      }

      id = R.id.linearProfit;
      LinearLayout linearProfit = (LinearLayout) rootView.findViewById(id);
      if (linearProfit == null) {
        break missingId;
      }

      id = R.id.linearRate;
      LinearLayout linearRate = (LinearLayout) rootView.findViewById(id);
      if (linearRate == null) {
        break missingId;
      }

      id = R.id.linearScheme;
      LinearLayout linearScheme = (LinearLayout) rootView.findViewById(id);
      if (linearScheme == null) {
        break missingId;
      }

      id = R.id.linearSpecialRate;
      LinearLayout linearSpecialRate = (LinearLayout) rootView.findViewById(id);
      if (linearSpecialRate == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txtBoxPack;
      TextView txtBoxPack = (TextView) rootView.findViewById(id);
      if (txtBoxPack == null) {
        break missingId;
      }

      id = R.id.txtBuyQuantity;
      TextView txtBuyQuantity = (TextView) rootView.findViewById(id);
      if (txtBuyQuantity == null) {
        break missingId;
      }

      id = R.id.txtCasePack;
      TextView txtCasePack = (TextView) rootView.findViewById(id);
      if (txtCasePack == null) {
        break missingId;
      }

      id = R.id.txtFreeQuantity;
      TextView txtFreeQuantity = (TextView) rootView.findViewById(id);
      if (txtFreeQuantity == null) {
        break missingId;
      }

      id = R.id.txtGST;
      TextView txtGST = (TextView) rootView.findViewById(id);
      if (txtGST == null) {
        break missingId;
      }

      id = R.id.txtGiftName;
      TextView txtGiftName = (TextView) rootView.findViewById(id);
      if (txtGiftName == null) {
        break missingId;
      }

      id = R.id.txtMarginPer;
      TextView txtMarginPer = (TextView) rootView.findViewById(id);
      if (txtMarginPer == null) {
        break missingId;
      }

      id = R.id.txtMrp;
      TextView txtMrp = (TextView) rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txtNetRate;
      TextView txtNetRate = (TextView) rootView.findViewById(id);
      if (txtNetRate == null) {
        break missingId;
      }

      id = R.id.txtPacking;
      TextView txtPacking = (TextView) rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txtProductCategory;
      TextView txtProductCategory = (TextView) rootView.findViewById(id);
      if (txtProductCategory == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = (TextView) rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProfit;
      TextView txtProfit = (TextView) rootView.findViewById(id);
      if (txtProfit == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = (TextView) rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtSchemeName;
      TextView txtSchemeName = (TextView) rootView.findViewById(id);
      if (txtSchemeName == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 37 ids were found.
      id = R.id.txtSpacialRate;
      TextView txtSpacialRate = (TextView) rootView.findViewById(id);
      if (txtSpacialRate == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of another type therefore
      // fails with ClassCastException even when all the children exist.
      return new DialogGiftSchemeBinding((ScrollView) rootView, btnClose, imgGift, imgProduct,
          linearBoxPack, linearBuyQuantity, linearCasePack, linearFreeQuantity, linearGST,
          linearGift, linearGiftImage, linearMargin, linearMrp, linearNetRate, linearPacking,
          linearProductCategory, linearProductImage, linearProfit, linearRate, linearScheme,
          linearSpecialRate, textView7, txtBoxPack, txtBuyQuantity, txtCasePack, txtFreeQuantity,
          txtGST, txtGiftName, txtMarginPer, txtMrp, txtNetRate, txtPacking, txtProductCategory,
          txtProductName, txtProfit, txtRate, txtSchemeName, txtSpacialRate);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads unhandled, so callers never receive a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

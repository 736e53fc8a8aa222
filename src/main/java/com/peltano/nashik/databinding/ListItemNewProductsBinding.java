/*
 * Holds the LinearLayout root of an inflated list_item_new_products row and direct references to
 * its fourteen child views, so callers can set images and text without searching the tree again.
 * Both inflate overloads end in bind. bind resolves every child by id once and builds the object
 * only when all fourteen exist. Otherwise it throws and names the first id it could not find. The
 * private constructor is reachable only through bind, so every instance holds non-null views.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ListItemNewProductsBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout because bind casts the bound view to that type; callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView imgProduct1;

  @NonNull
  public final ImageView imgSpecialOffer;

  @NonNull
  public final ImageView imgSpecialOffer1;

  @NonNull
  public final LinearLayout linearProductDesc;

  @NonNull
  public final LinearLayout linearProductDesc1;

  @NonNull
  public final RelativeLayout prodOne;

  @NonNull
  public final RelativeLayout prodTwo;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtMrp1;

  @NonNull
  public final TextView txtMrpLbl1;

  @NonNull
  public final TextView txtMrpLbl2;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtProductName1;

  private ListItemNewProductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProduct,
      @NonNull ImageView imgProduct1, @NonNull ImageView imgSpecialOffer,
      @NonNull ImageView imgSpecialOffer1, @NonNull LinearLayout linearProductDesc,
      @NonNull LinearLayout linearProductDesc1, @NonNull RelativeLayout prodOne,
      @NonNull RelativeLayout prodTwo, @NonNull TextView txtMrp, @NonNull TextView txtMrp1,
      @NonNull TextView txtMrpLbl1, @NonNull TextView txtMrpLbl2, @NonNull TextView txtProductName,
      @NonNull TextView txtProductName1) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.imgProduct1 = imgProduct1;
    this.imgSpecialOffer = imgSpecialOffer;
    this.imgSpecialOffer1 = imgSpecialOffer1;
    this.linearProductDesc = linearProductDesc;
    this.linearProductDesc1 = linearProductDesc1;
    this.prodOne = prodOne;
    this.prodTwo = prodTwo;
    this.txtMrp = txtMrp;
    this.txtMrp1 = txtMrp1;
    this.txtMrpLbl1 = txtMrpLbl1;
    this.txtMrpLbl2 = txtMrpLbl2;
    this.txtProductName = txtProductName;
    this.txtProductName1 = txtProductName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
    // use the three-argument form when the row will live in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the row's own root rather than the
    // parent. The parent is still passed so the root's layout_ attributes become LayoutParams that
    // match the parent's type.
    View root = inflater.inflate(R.layout.list_item_new_products, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent fails here with a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNewProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the search, so a break leaves the block with id naming
    // the first missing view in this fixed order. For example, if imgProduct is found but
    // imgProduct1 is absent, the second break leaves id = R.id.imgProduct1 and no later view is
    // searched.
    missingId: {
      id = R.id.imgProduct;
      // findViewById checks rootView itself and then its descendants, so a child id that is not
      // unique in the layout binds to the first match.
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.imgProduct1;
      ImageView imgProduct1 = rootView.findViewById(id);
      if (imgProduct1 == null) {
        break missingId;
      }

      id = R.id.imgSpecialOffer;
      ImageView imgSpecialOffer = rootView.findViewById(id);
      if (imgSpecialOffer == null) {
        break missingId;
      }

      id = R.id.imgSpecialOffer1;
      ImageView imgSpecialOffer1 = rootView.findViewById(id);
      if (imgSpecialOffer1 == null) {
        break missingId;
      }

      id = R.id.linearProductDesc;
      LinearLayout linearProductDesc = rootView.findViewById(id);
      if (linearProductDesc == null) {
        break missingId;
      }

      id = R.id.linearProductDesc1;
      LinearLayout linearProductDesc1 = rootView.findViewById(id);
      if (linearProductDesc1 == null) {
        break missingId;
      }

      id = R.id.prodOne;
      RelativeLayout prodOne = rootView.findViewById(id);
      if (prodOne == null) {
        break missingId;
      }

      id = R.id.prodTwo;
      RelativeLayout prodTwo = rootView.findViewById(id);
      if (prodTwo == null) {
        break missingId;
      }

      id = R.id.txtMrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txtMrp1;
      TextView txtMrp1 = rootView.findViewById(id);
      if (txtMrp1 == null) {
        break missingId;
      }

      id = R.id.txtMrpLbl1;
      TextView txtMrpLbl1 = rootView.findViewById(id);
      if (txtMrpLbl1 == null) {
        break missingId;
      }

      id = R.id.txtMrpLbl2;
      TextView txtMrpLbl2 = rootView.findViewById(id);
      if (txtMrpLbl2 == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtProductName1;
      TextView txtProductName1 = rootView.findViewById(id);
      if (txtProductName1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast still requires the bound view
      // itself to be a LinearLayout, or it throws ClassCastException.
      return new ListItemNewProductsBinding((LinearLayout) rootView, imgProduct, imgProduct1,
          imgSpecialOffer, imgSpecialOffer1, linearProductDesc, linearProductDesc1, prodOne,
          prodTwo, txtMrp, txtMrp1, txtMrpLbl1, txtMrpLbl2, txtProductName, txtProductName1);
    }
    // Runs only after a break; it converts the numeric id left in id into its full resource name
    // so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

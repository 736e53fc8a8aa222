/*
 * Wraps a view rooted in a LinearLayout that carries two parallel sets of child views, with ids
 * ending in One and Two. Each set is an ImageView plus four TextViews: deal expiry, product
 * description, product name and view more. Both inflate overloads end in bind, which resolves the
 * ten children by id in a fixed order. bind then either constructs the holder or throws for the
 * first id it cannot find. The holder stores nothing but these view references, so it is valid
 * only while that view exists.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class PagerTrendingItemBinding implements ViewBinding {
  /**
   * Root of the inflated view, returned by getRoot; every public field below is a descendant found
   * under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTrendingOne;

  @NonNull
  public final ImageView imgTrendingTwo;

  @NonNull
  public final TextView txtDealExpiryOne;

  @NonNull
  public final TextView txtDealExpiryTwo;

  @NonNull
  public final TextView txtTrendingProductDescOne;

  @NonNull
  public final TextView txtTrendingProductDescTwo;

  @NonNull
  public final TextView txtTrendingProductNameOne;

  @NonNull
  public final TextView txtTrendingProductNameTwo;

  @NonNull
  public final TextView txtViewMoreOne;

  @NonNull
  public final TextView txtViewMoreTwo;

  /**
   * Private, so instances are built only by bind, which has already checked every argument for
   * null.
   */
  private PagerTrendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTrendingOne, @NonNull ImageView imgTrendingTwo,
      @NonNull TextView txtDealExpiryOne, @NonNull TextView txtDealExpiryTwo,
      @NonNull TextView txtTrendingProductDescOne, @NonNull TextView txtTrendingProductDescTwo,
      @NonNull TextView txtTrendingProductNameOne, @NonNull TextView txtTrendingProductNameTwo,
      @NonNull TextView txtViewMoreOne, @NonNull TextView txtViewMoreTwo) {
    this.rootView = rootView;
    this.imgTrendingOne = imgTrendingOne;
    this.imgTrendingTwo = imgTrendingTwo;
    this.txtDealExpiryOne = txtDealExpiryOne;
    this.txtDealExpiryTwo = txtDealExpiryTwo;
    this.txtTrendingProductDescOne = txtTrendingProductDescOne;
    this.txtTrendingProductDescTwo = txtTrendingProductDescTwo;
    this.txtTrendingProductNameOne = txtTrendingProductNameOne;
    this.txtTrendingProductNameTwo = txtTrendingProductNameTwo;
    this.txtViewMoreOne = txtViewMoreOne;
    this.txtViewMoreTwo = txtViewMoreTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTrendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container-derived layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTrendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call itself. The manual addView below lets inflate
    // and bind share one path, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.pager_trending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTrendingItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Every lookup assigns it first, so the code after the block can
    // report which child was absent.
    int id;
    missingId: {
      id = R.id.imgTrendingOne;
      ImageView imgTrendingOne = rootView.findViewById(id);
      if (imgTrendingOne == null) {
        break missingId;
      }

      id = R.id.imgTrendingTwo;
      ImageView imgTrendingTwo = rootView.findViewById(id);
      if (imgTrendingTwo == null) {
        break missingId;
      }

      id = R.id.txtDealExpiryOne;
      TextView txtDealExpiryOne = rootView.findViewById(id);
      if (txtDealExpiryOne == null) {
        break missingId;
      }

      id = R.id.txtDealExpiryTwo;
      TextView txtDealExpiryTwo = rootView.findViewById(id);
      if (txtDealExpiryTwo == null) {
        break missingId;
      }

      id = R.id.txtTrendingProductDescOne;
      TextView txtTrendingProductDescOne = rootView.findViewById(id);
      if (txtTrendingProductDescOne == null) {
        break missingId;
      }

      id = R.id.txtTrendingProductDescTwo;
      TextView txtTrendingProductDescTwo = rootView.findViewById(id);
      if (txtTrendingProductDescTwo == null) {
        break missingId;
      }

      id = R.id.txtTrendingProductNameOne;
      TextView txtTrendingProductNameOne = rootView.findViewById(id);
      if (txtTrendingProductNameOne == null) {
        break missingId;
      }

      id = R.id.txtTrendingProductNameTwo;
      TextView txtTrendingProductNameTwo = rootView.findViewById(id);
      if (txtTrendingProductNameTwo == null) {
        break missingId;
      }

      id = R.id.txtViewMoreOne;
      TextView txtViewMoreOne = rootView.findViewById(id);
      if (txtViewMoreOne == null) {
        break missingId;
      }

      id = R.id.txtViewMoreTwo;
      TextView txtViewMoreTwo = rootView.findViewById(id);
      if (txtViewMoreTwo == null) {
        break missingId;
      }

      // Reachable only when all ten children were found; a root that is not a LinearLayout fails
      // this cast.
      return new PagerTrendingItemBinding((LinearLayout) rootView, imgTrendingOne, imgTrendingTwo,
          txtDealExpiryOne, txtDealExpiryTwo, txtTrendingProductDescOne,
          txtTrendingProductDescTwo, txtTrendingProductNameOne, txtTrendingProductNameTwo,
          txtViewMoreOne, txtViewMoreTwo);
    }
    // Lookup order decides what is reported. If both txtDealExpiryTwo and txtViewMoreOne were
    // missing, id would be R.id.txtDealExpiryTwo, because the block is left at the first null, and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

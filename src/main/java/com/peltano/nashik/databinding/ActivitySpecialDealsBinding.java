/*
 * Gives typed access to the five views of the special-deals screen: a search field, filter and
 * sort buttons, a list and a product-type label. inflate builds the tree and passes it to bind.
 * bind resolves each ID in turn and constructs the holder only if all five are found; otherwise it
 * throws with the name of the first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ActivitySpecialDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final ImageButton imgBtnFilter;

  @NonNull
  public final ImageButton imgBtnSort;

  @NonNull
  public final RecyclerView recyclerSpecialDeals;

  @NonNull
  public final TextView txtProductType;

  /**
   * Private, so every instance goes through the null checks in bind.
   */
  private ActivitySpecialDealsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchProduct, @NonNull ImageButton imgBtnFilter,
      @NonNull ImageButton imgBtnSort, @NonNull RecyclerView recyclerSpecialDeals,
      @NonNull TextView txtProductType) {
    this.rootView = rootView;
    this.etSearchProduct = etSearchProduct;
    this.imgBtnFilter = imgBtnFilter;
    this.imgBtnSort = imgBtnSort;
    this.recyclerSpecialDeals = recyclerSpecialDeals;
    this.txtProductType = txtProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does that, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_special_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialDealsBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still naming that view. For
    // instance, a layout without imgBtnSort stops there, and the recycler and label are never
    // looked up.
    missingId: {
      id = R.id.etSearchProduct;
      EditText etSearchProduct = rootView.findViewById(id);
      if (etSearchProduct == null) {
        break missingId;
      }

      id = R.id.imgBtnFilter;
      ImageButton imgBtnFilter = rootView.findViewById(id);
      if (imgBtnFilter == null) {
        break missingId;
      }

      id = R.id.imgBtnSort;
      ImageButton imgBtnSort = rootView.findViewById(id);
      if (imgBtnSort == null) {
        break missingId;
      }

      id = R.id.recyclerSpecialDeals;
      RecyclerView recyclerSpecialDeals = rootView.findViewById(id);
      if (recyclerSpecialDeals == null) {
        break missingId;
      }

      id = R.id.txtProductType;
      TextView txtProductType = rootView.findViewById(id);
      if (txtProductType == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The layout's root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ActivitySpecialDealsBinding((LinearLayout) rootView, etSearchProduct,
          imgBtnFilter, imgBtnSort, recyclerSpecialDeals, txtProductType);
    }
    // getResourceName yields package:type/entry, so the imgBtnSort case reads
    // com.peltano.nashik:id/imgBtnSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

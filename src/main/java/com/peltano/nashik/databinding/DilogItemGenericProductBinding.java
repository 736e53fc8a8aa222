/*
 * Binds a dialog layout rooted in a FrameLayout to seven typed child views: a submit button, a
 * RecyclerView list and five text views. inflate builds the tree from
 * R.layout.dilog_item_generic_product and passes it to bind. bind looks up each id in order and
 * builds the instance only when all of them are present. Otherwise it throws NullPointerException
 * naming the first id it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class DilogItemGenericProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final TextView tvBestDeal;

  @NonNull
  public final TextView tvDilogHeader;

  @NonNull
  public final TextView tvDrugGroupName;

  @NonNull
  public final TextView tvMostEconomics;

  @NonNull
  public final TextView tvNoRecordFound;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the
   * constructor call in bind.
   */
  private DilogItemGenericProductBinding(@NonNull FrameLayout rootView, @NonNull Button btnSubmit,
      @NonNull RecyclerView listProduct, @NonNull TextView tvBestDeal,
      @NonNull TextView tvDilogHeader, @NonNull TextView tvDrugGroupName,
      @NonNull TextView tvMostEconomics, @NonNull TextView tvNoRecordFound) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.listProduct = listProduct;
    this.tvBestDeal = tvBestDeal;
    this.tvDilogHeader = tvDilogHeader;
    this.tvDrugGroupName = tvDrugGroupName;
    this.tvMostEconomics = tvMostEconomics;
    this.tvNoRecordFound = tvNoRecordFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogItemGenericProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree with no parent-derived layout parameters on its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogItemGenericProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only provides layout parameters, and the addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.dilog_item_generic_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogItemGenericProductBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the return to the throw. The id variable still holds the id that
    // was missing.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = (Button) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.listProduct;
      // The view is cast to RecyclerView here, while the medicine variant casts the same id name
      // to ListView. A layout with a ListView under this id would fail here with
      // ClassCastException.
      RecyclerView listProduct = (RecyclerView) rootView.findViewById(id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.tvBestDeal;
      TextView tvBestDeal = (TextView) rootView.findViewById(id);
      if (tvBestDeal == null) {
        break missingId;
      }

      id = R.id.tvDilogHeader;
      TextView tvDilogHeader = (TextView) rootView.findViewById(id);
      if (tvDilogHeader == null) {
        break missingId;
      }

      id = R.id.tvDrugGroupName;
      TextView tvDrugGroupName = (TextView) rootView.findViewById(id);
      if (tvDrugGroupName == null) {
        break missingId;
      }

      id = R.id.tvMostEconomics;
      TextView tvMostEconomics = (TextView) rootView.findViewById(id);
      if (tvMostEconomics == null) {
        break missingId;
      }

      id = R.id.tvNoRecordFound;
      TextView tvNoRecordFound = (TextView) rootView.findViewById(id);
      if (tvNoRecordFound == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must itself be a FrameLayout, or
      // this cast throws.
      return new DilogItemGenericProductBinding((FrameLayout) rootView, btnSubmit, listProduct,
          tvBestDeal, tvDilogHeader, tvDrugGroupName, tvMostEconomics, tvNoRecordFound);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_order_products layout so callers reach its child views through typed fields
 * instead of repeated id lookups. Either inflate method builds the view tree and passes its root
 * to bind, which finds each required child by id and hands them all to the private constructor, so
 * every public field is non-null once an instance exists. bind throws a NullPointerException
 * naming the first id it cannot find. It throws a ClassCastException if the root or any child has
 * an unexpected widget type. An instance only holds these references and does no further lookups.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class ViewOrderProductsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final LinearLayout llRecycler;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvTotalAmtDetails;

  @NonNull
  public final TextView tvTotalQuantityDetails;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtProductName;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null
   * there.
   */
  private ViewOrderProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull LinearLayout llRecycler,
      @NonNull RecyclerView recyclerProducts, @NonNull LinearLayout table,
      @NonNull TextView tvTotalAmtDetails, @NonNull TextView tvTotalQuantityDetails,
      @NonNull TextView txtAmount, @NonNull TextView txtProductName, @NonNull TextView txtQuantity,
      @NonNull TextView txtRate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.llRecycler = llRecycler;
    this.recyclerProducts = recyclerProducts;
    this.table = table;
    this.tvTotalAmtDetails = tvTotalAmtDetails;
    this.tvTotalQuantityDetails = tvTotalQuantityDetails;
    this.txtAmount = txtAmount;
    this.txtProductName = txtProductName;
    this.txtQuantity = txtQuantity;
    this.txtRate = txtRate;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so layout_* attributes
    // on the root element are dropped and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater create LayoutParams that
    // suit the parent's type without attaching anything yet, so attaching below is the caller's
    // choice.
    View root = inflater.inflate(R.layout.view_order_products, parent, false);
    // A true flag with a null parent calls addView on null and throws a NullPointerException, so a
    // parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this labeled block, skipping all later lookups. For
    // example, if llRecycler is absent, id still holds R.id.llRecycler when control leaves, and
    // recyclerProducts and the rest are never searched. The constructor call is reached only when
    // all eleven views are found.
    missingId: {
      id = R.id.btnClose;
      // findViewById searches rootView and its descendants. The cast throws a ClassCastException
      // if the view carrying this id is not an AppCompatButton.
      AppCompatButton btnClose = (AppCompatButton) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.llRecycler;
      LinearLayout llRecycler = (LinearLayout) rootView.findViewById(id);
      if (llRecycler == null) {
        break missingId;
      }

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = (RecyclerView) rootView.findViewById(id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.table;
      LinearLayout table = (LinearLayout) rootView.findViewById(id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tvTotalAmtDetails;
      TextView tvTotalAmtDetails = (TextView) rootView.findViewById(id);
      if (tvTotalAmtDetails == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantityDetails;
      TextView tvTotalQuantityDetails = (TextView) rootView.findViewById(id);
      if (tvTotalQuantityDetails == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = (TextView) rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtProductName;
      TextView txtProductName = (TextView) rootView.findViewById(id);
      if (txtProductName == null) {
        break missingId;
      }

      id = R.id.txtQuantity;
      TextView txtQuantity = (TextView) rootView.findViewById(id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = (TextView) rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout. Any other root type
      // fails here even after all children have been found.
      return new ViewOrderProductsBinding((RelativeLayout) rootView, btnClose, llRecycler,
          recyclerProducts, table, tvTotalAmtDetails, tvTotalQuantityDetails, txtAmount,
          txtProductName, txtQuantity, txtRate, txtTitle);
    }
    // At this point id is the id of the lookup that failed. getResourceName turns it into its
    // package:type/entry name, so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

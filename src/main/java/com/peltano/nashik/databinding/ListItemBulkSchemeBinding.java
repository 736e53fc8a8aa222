/*
 * Binds the views of the list_item_bulk_scheme layout. inflate builds the view tree and hands its
 * root to bind, which looks up a table row and five text views by id and keeps them, with the
 * LinearLayout root, in final fields. Callers then reach each view through those fields instead of
 * repeated lookups. An absent view stops binding with a NullPointerException naming that view's
 * resource.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Every field is set once in the private constructor, so an instance can only come from bind,
 * after all lookups succeeded.
 */
public final class ListItemBulkSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trSchemes;

  @NonNull
  public final TextView tvFreeQty;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductQty;

  @NonNull
  public final TextView tvProductScheme;

  @NonNull
  public final TextView tvSrNo;

  private ListItemBulkSchemeBinding(@NonNull LinearLayout rootView, @NonNull TableRow trSchemes,
      @NonNull TextView tvFreeQty, @NonNull TextView tvProductName, @NonNull TextView tvProductQty,
      @NonNull TextView tvProductScheme, @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.trSchemes = trSchemes;
    this.tvFreeQty = tvFreeQty;
    this.tvProductName = tvProductName;
    this.tvProductQty = tvProductQty;
    this.tvProductScheme = tvProductScheme;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ListItemBulkSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBulkSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent shape the layout params; attaching is done by
    // hand below so bind always receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.list_item_bulk_scheme, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBulkSchemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id; only full success returns
    // from inside the block. The lookups run in this fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.tr_schemes;
      TableRow trSchemes = rootView.findViewById(id);
      if (trSchemes == null) {
        break missingId;
      }

      id = R.id.tv_free_qty;
      TextView tvFreeQty = rootView.findViewById(id);
      if (tvFreeQty == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_qty;
      TextView tvProductQty = rootView.findViewById(id);
      if (tvProductQty == null) {
        break missingId;
      }

      id = R.id.tv_product_scheme;
      TextView tvProductScheme = rootView.findViewById(id);
      if (tvProductScheme == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemBulkSchemeBinding((LinearLayout) rootView, trSchemes, tvFreeQty,
          tvProductName, tvProductQty, tvProductScheme, tvSrNo);
    }
    // getResourceName turns the int id into its package:type/entry form, for example ending in
    // id/tr_schemes, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

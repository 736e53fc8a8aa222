/*
 * Wraps the push-sale list row, a LinearLayout root containing a TableRow and eight TextViews, so
 * callers reach each view through a final field instead of repeated lookups. The inflate overloads
 * build the layout and hand its root to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind checks each id in turn and throws on the first one that is absent. Because of
 * that, a returned object has every field non-null.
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

public final class ListItemPushSaleBinding implements ViewBinding {
  /**
   * The same view object handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow trPushSale;

  @NonNull
  public final TextView tvMfgCompany;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvSrNo;

  private ListItemPushSaleBinding(@NonNull LinearLayout rootView, @NonNull TableRow trPushSale,
      @NonNull TextView tvMfgCompany, @NonNull TextView tvMrp, @NonNull TextView tvPacking,
      @NonNull TextView tvProductName, @NonNull TextView tvRate, @NonNull TextView tvRemark,
      @NonNull TextView tvScheme, @NonNull TextView tvSrNo) {
    this.rootView = rootView;
    this.trPushSale = trPushSale;
    this.tvMfgCompany = tvMfgCompany;
    this.tvMrp = tvMrp;
    this.tvPacking = tvPacking;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvRemark = tvRemark;
    this.tvScheme = tvScheme;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPushSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout_* attributes on the row's root have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPushSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps parent's layout
    // params while still returning the row itself. An attached inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.list_item_push_sale, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPushSaleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump past the constructor with id still holding
    // the absent view's id. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.tr_push_sale;
      TableRow trPushSale = rootView.findViewById(id);
      if (trPushSale == null) {
        break missingId;
      }

      id = R.id.tv_mfg_company;
      TextView tvMfgCompany = rootView.findViewById(id);
      if (tvMfgCompany == null) {
        break missingId;
      }

      id = R.id.tv_mrp;
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tv_packing;
      TextView tvPacking = rootView.findViewById(id);
      if (tvPacking == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_scheme;
      TextView tvScheme = rootView.findViewById(id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tv_sr_no;
      TextView tvSrNo = rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children were found.
      return new ListItemPushSaleBinding((LinearLayout) rootView, trPushSale, tvMfgCompany, tvMrp,
          tvPacking, tvProductName, tvRate, tvRemark, tvScheme, tvSrNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

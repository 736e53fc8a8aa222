/*
 * Holds typed, non-null references to the views of the list_item_product_medicine layout, found by
 * id once so callers need no repeated lookups. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each required view in a fixed order. If all are found, it builds
 * the holder through the private constructor; otherwise it throws, naming the first view it could
 * not find. bind assigns the root itself to trGiveOrder, so getRoot() and trGiveOrder return the
 * same object.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Implementing ViewBinding lets generic code reach the row through getRoot().
 */
public final class ListItemProductMedicineBinding implements ViewBinding {
  /**
   * The same object as trGiveOrder. bind casts the inflated root to LinearLayout, so the layout
   * root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGenericOption;

  @NonNull
  public final AppCompatButton btnProductInfo;

  @NonNull
  public final AppCompatButton btnSimilerOption;

  @NonNull
  public final AppCompatButton btnStock;

  @NonNull
  public final LinearLayout llBoxPacking;

  @NonNull
  public final LinearLayout llCasePacking;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Not looked up by id: bind stores the root view here.
   */
  @NonNull
  public final LinearLayout trGiveOrder;

  @NonNull
  public final TableRow trScheme;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvBoxPacking;

  @NonNull
  public final TextView tvCasePacking;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtMfgCompany;

  @NonNull
  public final TextView txtMrp;

  @NonNull
  public final TextView txtNptr;

  @NonNull
  public final TextView txtPacking;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRmPercentage;

  @NonNull
  public final TextView txtScheme;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. The constructor only stores the arguments.
   */
  private ListItemProductMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGenericOption, @NonNull AppCompatButton btnProductInfo,
      @NonNull AppCompatButton btnSimilerOption, @NonNull AppCompatButton btnStock,
      @NonNull LinearLayout llBoxPacking, @NonNull LinearLayout llCasePacking,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull LinearLayout trGiveOrder,
      @NonNull TableRow trScheme, @NonNull TextView tvAddToCart, @NonNull TextView tvBoxPacking,
      @NonNull TextView tvCasePacking, @NonNull TextView txtCompanyName,
      @NonNull TextView txtMfgCompany, @NonNull TextView txtMrp, @NonNull TextView txtNptr,
      @NonNull TextView txtPacking, @NonNull TextView txtRate, @NonNull TextView txtRmPercentage,
      @NonNull TextView txtScheme) {
    this.rootView = rootView;
    this.btnGenericOption = btnGenericOption;
    this.btnProductInfo = btnProductInfo;
    this.btnSimilerOption = btnSimilerOption;
    this.btnStock = btnStock;
    this.llBoxPacking = llBoxPacking;
    this.llCasePacking = llCasePacking;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trGiveOrder = trGiveOrder;
    this.trScheme = trScheme;
    this.tvAddToCart = tvAddToCart;
    this.tvBoxPacking = tvBoxPacking;
    this.tvCasePacking = tvCasePacking;
    this.txtCompanyName = txtCompanyName;
    this.txtMfgCompany = txtMfgCompany;
    this.txtMrp = txtMrp;
    this.txtNptr = txtNptr;
    this.txtPacking = txtPacking;
    this.txtRate = txtRate;
    this.txtRmPercentage = txtRmPercentage;
    this.txtScheme = txtScheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root's layout_ attributes against one, and
    // the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the inflater returns the layout root itself rather than the
    // parent. Attaching, when requested, is done by hand below.
    View root = inflater.inflate(R.layout.list_item_product_medicine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Lookup runs after any attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemProductMedicineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.btnGenericOption;
      AppCompatButton btnGenericOption = rootView.findViewById(id);
      if (btnGenericOption == null) {
        break missingId;
      }

      id = R.id.btnProductInfo;
      AppCompatButton btnProductInfo = rootView.findViewById(id);
      if (btnProductInfo == null) {
        break missingId;
      }

      id = R.id.btnSimilerOption;
      AppCompatButton btnSimilerOption = rootView.findViewById(id);
      if (btnSimilerOption == null) {
        break missingId;
      }

      id = R.id.btnStock;
      AppCompatButton btnStock = rootView.findViewById(id);
      if (btnStock == null) {
        break missingId;
      }

      id = R.id.llBoxPacking;
      LinearLayout llBoxPacking = rootView.findViewById(id);
      if (llBoxPacking == null) {
        break missingId;
      }

      id = R.id.llCasePacking;
      LinearLayout llCasePacking = rootView.findViewById(id);
      if (llCasePacking == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // No lookup is made here. If the root is not a LinearLayout, this cast throws
      // ClassCastException.
      LinearLayout trGiveOrder = (LinearLayout) rootView;

      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated id resolves to whichever view the search meets first.
      id = R.id.tr_scheme;
      TableRow trScheme = rootView.findViewById(id);
      if (trScheme == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = rootView.findViewById(id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvBoxPacking;
      TextView tvBoxPacking = rootView.findViewById(id);
      if (tvBoxPacking == null) {
        break missingId;
      }

      id = R.id.tvCasePacking;
      TextView tvCasePacking = rootView.findViewById(id);
      if (tvCasePacking == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = rootView.findViewById(id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_mfg_company;
      TextView txtMfgCompany = rootView.findViewById(id);
      if (txtMfgCompany == null) {
        break missingId;
      }

      id = R.id.txt_mrp;
      TextView txtMrp = rootView.findViewById(id);
      if (txtMrp == null) {
        break missingId;
      }

      id = R.id.txt_nptr;
      TextView txtNptr = rootView.findViewById(id);
      if (txtNptr == null) {
        break missingId;
      }

      id = R.id.txt_packing;
      TextView txtPacking = rootView.findViewById(id);
      if (txtPacking == null) {
        break missingId;
      }

      id = R.id.txt_rate;
      TextView txtRate = rootView.findViewById(id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txt_rmPercentage;
      TextView txtRmPercentage = rootView.findViewById(id);
      if (txtRmPercentage == null) {
        break missingId;
      }

      id = R.id.txt_scheme;
      TextView txtScheme = rootView.findViewById(id);
      if (txtScheme == null) {
        break missingId;
      }

      // Reached only when all 20 looked-up views were found.
      return new ListItemProductMedicineBinding((LinearLayout) rootView, btnGenericOption,
          btnProductInfo, btnSimilerOption, btnStock, llBoxPacking, llCasePacking, textView1,
          textView2, trGiveOrder, trScheme, tvAddToCart, tvBoxPacking, tvCasePacking, txtCompanyName,
          txtMfgCompany, txtMrp, txtNptr, txtPacking, txtRate, txtRmPercentage, txtScheme);
    }
    // Turns the id into its full resource name for the message, in package:type/entry form, e.g.
    // "com.peltano.nashik:id/txt_mrp".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops binding at once instead of leaving null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

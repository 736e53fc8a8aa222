/*
 * Binds one product list row to typed references for its buttons, packing sections, scheme row and
 * price and company labels. inflate builds the row from list_item_product and hands it to bind.
 * bind looks up nineteen views by id in a fixed order, leaves the labeled block at the first one
 * missing, and throws with that view's resource name. trGiveOrder is not looked up: it is the root
 * LinearLayout itself, so it equals getRoot(). A successful bind yields an instance whose fields
 * are all final and set once.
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

public final class ListItemProductBinding implements ViewBinding {
  /**
   * This is the row's top LinearLayout. bind also stores it as trGiveOrder, so both fields point
   * at one object.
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
  public final LinearLayout llBoxPacking;

  @NonNull
  public final LinearLayout llCasePacking;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Holds the root view itself, not a child, so a change made through it, such as visibility,
   * applies to the whole row.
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
   * Private: bind is the only caller, so every argument has been null-checked, except trGiveOrder,
   * which is the root that bind was given.
   */
  private ListItemProductBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGenericOption, @NonNull AppCompatButton btnProductInfo,
      @NonNull AppCompatButton btnSimilerOption, @NonNull LinearLayout llBoxPacking,
      @NonNull LinearLayout llCasePacking, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull LinearLayout trGiveOrder, @NonNull TableRow trScheme, @NonNull TextView tvAddToCart,
      @NonNull TextView tvBoxPacking, @NonNull TextView tvCasePacking,
      @NonNull TextView txtCompanyName, @NonNull TextView txtMfgCompany, @NonNull TextView txtMrp,
      @NonNull TextView txtNptr, @NonNull TextView txtPacking, @NonNull TextView txtRate,
      @NonNull TextView txtRmPercentage, @NonNull TextView txtScheme) {
    this.rootView = rootView;
    this.btnGenericOption = btnGenericOption;
    this.btnProductInfo = btnProductInfo;
    this.btnSimilerOption = btnSimilerOption;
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
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the parent, when given, only supplies layout params here; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.list_item_product, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child fails with the row already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ListItemProductBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Labeled block: a null lookup breaks straight to the error path after it, with id left at the
    // failing resource. Reaching the return means no lookup was null.
    missingId: {
      id = R.id.btnGenericOption;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with this id.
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

      // Taken from the root with no lookup and no check, so id is not updated here. A top element
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout trGiveOrder = (LinearLayout) rootView;

      // Order decides the report: if both btnGenericOption and tr_scheme were missing, the first
      // failure wins and only btnGenericOption is named.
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

      // This cast repeats the one made for trGiveOrder, so by this point it cannot fail.
      return new ListItemProductBinding((LinearLayout) rootView, btnGenericOption, btnProductInfo,
          btnSimilerOption, llBoxPacking, llCasePacking, textView1, textView2, trGiveOrder,
          trScheme, tvAddToCart, tvBoxPacking, tvCasePacking, txtCompanyName, txtMfgCompany, txtMrp,
          txtNptr, txtPacking, txtRate, txtRmPercentage, txtScheme);
    }
    // Yields a name such as "com.peltano.nashik:id/tr_scheme". An id unknown to the resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception can read the resource name of the first missing view from
    // its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart layout's views into one object with a typed final field for each required child,
 * so callers reach each view without doing their own lookups. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind on a
 * view tree they already have. bind looks up all twelve child IDs in a fixed order. It either
 * builds the object or throws, naming the first ID it could not find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlProductInCartBinding implements ViewBinding {
  /**
   * Top of the bound tree, handed out through getRoot; typed LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheckOut;

  @NonNull
  public final ImageView btnContinuesShopping;

  @NonNull
  public final EditText etOtherTransport;

  @NonNull
  public final ListView listCart;

  @NonNull
  public final Spinner spCustomer;

  @NonNull
  public final Spinner spinnerDelieveryOption;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private XmlProductInCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnCheckOut, @NonNull ImageView btnContinuesShopping,
      @NonNull EditText etOtherTransport, @NonNull ListView listCart, @NonNull Spinner spCustomer,
      @NonNull Spinner spinnerDelieveryOption, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TextView textView1, @NonNull TextView txtQty,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckOut = btnCheckOut;
    this.btnContinuesShopping = btnContinuesShopping;
    this.etOtherTransport = etOtherTransport;
    this.listCart = listCart;
    this.spCustomer = spCustomer;
    this.spinnerDelieveryOption = spinnerDelieveryOption;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.txtQty = txtQty;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlProductInCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view stays detached and the inflater has no container to
    // build the root's layout parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlProductInCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent. The parent is still passed so the root gets layout
    // parameters that suit it.
    View root = inflater.inflate(R.layout.xml_product_in_cart, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlProductInCartBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress, so after a break it names the view that was
    // absent.
    int id;
    // Each failed lookup breaks out of this labelled block, skips the return and reaches the throw
    // below. Because the checks run in field order, only the first absent view is reported.
    // Example: if btn_back is found but btn_check_out is not, id holds R.id.btn_check_out and the
    // message names that entry.
    missingId: {
      id = R.id.btn_back;
      // findViewById is generic, so the assignment casts implicitly; a view of another type under
      // this ID throws ClassCastException here instead of yielding null.
      ImageView btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_out;
      ImageView btnCheckOut = rootView.findViewById(R.id.btn_check_out);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.btnContinuesShopping;
      ImageView btnContinuesShopping = rootView.findViewById(R.id.btnContinuesShopping);
      if (btnContinuesShopping == null) {
        break missingId;
      }

      id = R.id.et_other_transport;
      EditText etOtherTransport = rootView.findViewById(R.id.et_other_transport);
      if (etOtherTransport == null) {
        break missingId;
      }

      id = R.id.list_cart;
      ListView listCart = rootView.findViewById(R.id.list_cart);
      if (listCart == null) {
        break missingId;
      }

      id = R.id.spCustomer;
      Spinner spCustomer = rootView.findViewById(R.id.spCustomer);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.spinner_delievery_option;
      Spinner spinnerDelieveryOption = rootView.findViewById(R.id.spinner_delievery_option);
      if (spinnerDelieveryOption == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(R.id.tableRow1);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(R.id.tableRow2);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(R.id.txt_qty);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(R.id.txt_total);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a LinearLayout.
      return new XmlProductInCartBinding((LinearLayout) rootView, btnBack, btnCheckOut,
          btnContinuesShopping, etOtherTransport, listCart, spCustomer, spinnerDelieveryOption,
          tableRow1, tableRow2, textView1, txtQty, txtTotal);
    }
    // Turns the numeric ID into its full resource name for the message. The local variable can
    // share the label's name because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

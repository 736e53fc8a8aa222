/*
 * Holds typed references to the views of the cart screen layout: ten required child views under a
 * LinearLayout root. inflate builds the tree and passes it to bind, and bind can also be called on
 * an existing tree. bind looks the views up in a fixed order and either returns a binding in which
 * every field is non-null or throws at the first view it cannot find, so callers never receive a
 * partly filled binding.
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

public final class XmlCompanyProductInCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCheckOut;

  @NonNull
  public final EditText etOtherTransport;

  @NonNull
  public final ListView listCart;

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
   * Called only from bind after every argument has passed its null check, so no field of this
   * class is ever null.
   */
  private XmlCompanyProductInCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCheckOut,
      @NonNull EditText etOtherTransport, @NonNull ListView listCart,
      @NonNull Spinner spinnerDelieveryOption, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @NonNull TextView textView1, @NonNull TextView txtQty,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckOut = btnCheckOut;
    this.etOtherTransport = etOtherTransport;
    this.listCart = listCart;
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

  /**
   * No parent is used, so the root stays detached and gets no layout parameters from a container.
   */
  @NonNull
  public static XmlCompanyProductInCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches here. A given parent only supplies layout parameters, and addView
   * does the attaching afterwards. Passing attachToParent as true with a null parent makes addView
   * throw before bind runs.
   */
  @NonNull
  public static XmlCompanyProductInCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xml_company_product_in_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view here is required. id is set before each lookup so that a break leaves it naming the
   * first absent view. For example, if list_cart is missing, the first three lookups succeed, id
   * is R.id.list_cart, and the later views are never searched.
   */
  @NonNull
  public static XmlCompanyProductInCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_out;
      ImageView btnCheckOut = rootView.findViewById(id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.et_other_transport;
      EditText etOtherTransport = rootView.findViewById(id);
      if (etOtherTransport == null) {
        break missingId;
      }

      id = R.id.list_cart;
      ListView listCart = rootView.findViewById(id);
      if (listCart == null) {
        break missingId;
      }

      id = R.id.spinner_delievery_option;
      Spinner spinnerDelieveryOption = rootView.findViewById(id);
      if (spinnerDelieveryOption == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      return new XmlCompanyProductInCartBinding((LinearLayout) rootView, btnBack, btnCheckOut,
          etOtherTransport, listCart, spinnerDelieveryOption, tableRow1, tableRow2, textView1,
          txtQty, txtTotal);
    }
    // Converts the absent id into its full resource name for the message. The failure is reported
    // as a NullPointerException, not as a lookup-specific exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the ten child views of the cart layout and to its LinearLayout
 * root. Either inflate overload builds the tree from R.layout.xml_fest_company_product_in_cart and
 * passes the root to bind. bind finds each child by ID, casts it to its widget type and hands
 * everything to the private constructor. The fields never change after that, so one instance stays
 * tied to one inflated tree. The layout must keep every ID listed in bind and the type each is
 * cast to.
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

@SuppressWarnings("unused")
public final class XmlFestCompanyProductInCartBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the incoming view to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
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
  public final Spinner spCustomer;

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
   * Private, so instances only come from bind once every argument has passed its null check.
   */
  private XmlFestCompanyProductInCartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnCheckOut,
      @NonNull EditText etOtherTransport, @NonNull ListView listCart, @NonNull Spinner spCustomer,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView txtQty, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckOut = btnCheckOut;
    this.etOtherTransport = etOtherTransport;
    this.listCart = listCart;
    this.spCustomer = spCustomer;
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
   * With no parent, the caller must attach getRoot itself, and layout_ attributes on the layout's
   * top element are not turned into layout parameters.
   */
  @NonNull
  public static XmlFestCompanyProductInCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFestCompanyProductInCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own top view rather than the parent,
    // which bind needs; a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.xml_fest_company_product_in_cart, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFestCompanyProductInCartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view not
    // found; findViewById checks rootView itself and its whole subtree.
    missingId: {
      id = R.id.btn_back;
      // If the view with this ID is not an ImageView, the cast throws a ClassCastException rather
      // than breaking out.
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_check_out;
      ImageView btnCheckOut = (ImageView) rootView.findViewById(id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.et_other_transport;
      EditText etOtherTransport = (EditText) rootView.findViewById(id);
      if (etOtherTransport == null) {
        break missingId;
      }

      id = R.id.list_cart;
      ListView listCart = (ListView) rootView.findViewById(id);
      if (listCart == null) {
        break missingId;
      }

      id = R.id.spCustomer;
      Spinner spCustomer = (Spinner) rootView.findViewById(id);
      if (spCustomer == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = (TableRow) rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.txt_qty;
      TextView txtQty = (TextView) rootView.findViewById(id);
      if (txtQty == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = (TextView) rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      return new XmlFestCompanyProductInCartBinding((LinearLayout) rootView, btnBack, btnCheckOut,
          etOtherTransport, listCart, spCustomer, tableRow1, tableRow2, textView1, txtQty, txtTotal);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // com.peltano.nashik:id/txt_total.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, not by dereferencing null, so callers see which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

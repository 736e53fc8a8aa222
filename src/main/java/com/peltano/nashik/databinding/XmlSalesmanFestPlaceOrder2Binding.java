/*
 * Wraps the views of one inflated layout so callers reach them through typed fields instead of
 * repeated id lookups. The inflate methods build the view tree from
 * R.layout.xml_salesman_fest_place_order_2, optionally attach it to a parent, then hand it to
 * bind. bind looks up nineteen child views by id and either returns an instance holding all of
 * them or throws, naming the first id it could not find. The root must be a LinearLayout, and
 * because the fields are final, a binding points at the same views for its whole life.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlSalesmanFestPlaceOrder2Binding implements ViewBinding {
  /**
   * The view passed to bind, returned unchanged by getRoot; every public field is a view found by
   * id inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomer;

  @NonNull
  public final Button btnViewCart;

  @NonNull
  public final EditText etProduct;

  @NonNull
  public final FrameLayout flProduct;

  @NonNull
  public final ImageView ivClearCustomer;

  @NonNull
  public final ImageView ivQrScan;

  @NonNull
  public final ProgressBar pbCustomer;

  @NonNull
  public final ProgressBar pbProducts;

  /**
   * Typed as LinearLayout despite its name, so the view with this id in the layout must be a
   * LinearLayout or a subclass, or bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout progressBarProductFilter;

  @NonNull
  public final RecyclerView rvAlphabets;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final Spinner spBranch;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow trCart;

  @NonNull
  public final TextView tvFastmovingProduct;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  private XmlSalesmanFestPlaceOrder2Binding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvCustomer, @NonNull Button btnViewCart,
      @NonNull EditText etProduct, @NonNull FrameLayout flProduct, @NonNull ImageView ivClearCustomer,
      @NonNull ImageView ivQrScan, @NonNull ProgressBar pbCustomer, @NonNull ProgressBar pbProducts,
      @NonNull LinearLayout progressBarProductFilter, @NonNull RecyclerView rvAlphabets,
      @NonNull RecyclerView rvProducts, @NonNull Spinner spBranch, @NonNull TableRow tableRow2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TableRow trCart,
      @NonNull TextView tvFastmovingProduct, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.atvCustomer = atvCustomer;
    this.btnViewCart = btnViewCart;
    this.etProduct = etProduct;
    this.flProduct = flProduct;
    this.ivClearCustomer = ivClearCustomer;
    this.ivQrScan = ivQrScan;
    this.pbCustomer = pbCustomer;
    this.pbProducts = pbProducts;
    this.progressBarProductFilter = progressBarProductFilter;
    this.rvAlphabets = rvAlphabets;
    this.rvProducts = rvProducts;
    this.spBranch = spBranch;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trCart = trCart;
    this.tvFastmovingProduct = tvFastmovingProduct;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static XmlSalesmanFestPlaceOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlSalesmanFestPlaceOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only uses parent for layout params, and
    // attaching is done by addView below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException, and the view is attached before bind checks it, so a
    // failed bind leaves it already in the parent.
    View root = inflater.inflate(R.layout.xml_salesman_fest_place_order_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout; lookups run
   * in a fixed order and stop at the first missing view, so later ids are never searched.
   */
  @NonNull
  public static XmlSalesmanFestPlaceOrder2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported: if both etProduct and trCart are
      // absent, the lookup breaks at etProduct and trCart is never tried.
      id = R.id.atvCustomer;
      AutoCompleteTextView atvCustomer = rootView.findViewById(id);
      if (atvCustomer == null) {
        break missingId;
      }

      id = R.id.btnViewCart;
      Button btnViewCart = rootView.findViewById(id);
      if (btnViewCart == null) {
        break missingId;
      }

      id = R.id.etProduct;
      EditText etProduct = rootView.findViewById(id);
      if (etProduct == null) {
        break missingId;
      }

      id = R.id.flProduct;
      FrameLayout flProduct = rootView.findViewById(id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.ivClearCustomer;
      ImageView ivClearCustomer = rootView.findViewById(id);
      if (ivClearCustomer == null) {
        break missingId;
      }

      id = R.id.ivQrScan;
      ImageView ivQrScan = rootView.findViewById(id);
      if (ivQrScan == null) {
        break missingId;
      }

      id = R.id.pbCustomer;
      ProgressBar pbCustomer = rootView.findViewById(id);
      if (pbCustomer == null) {
        break missingId;
      }

      id = R.id.pbProducts;
      ProgressBar pbProducts = rootView.findViewById(id);
      if (pbProducts == null) {
        break missingId;
      }

      id = R.id.progressBarProductFilter;
      LinearLayout progressBarProductFilter = rootView.findViewById(id);
      if (progressBarProductFilter == null) {
        break missingId;
      }

      id = R.id.rvAlphabets;
      RecyclerView rvAlphabets = rootView.findViewById(id);
      if (rvAlphabets == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.spBranch;
      Spinner spBranch = rootView.findViewById(id);
      if (spBranch == null) {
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

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.trCart;
      TableRow trCart = rootView.findViewById(id);
      if (trCart == null) {
        break missingId;
      }

      id = R.id.tvFastmovingProduct;
      TextView tvFastmovingProduct = rootView.findViewById(id);
      if (tvFastmovingProduct == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast throws a
      // ClassCastException if the root is not a LinearLayout, even though every child was found.
      return new XmlSalesmanFestPlaceOrder2Binding((LinearLayout) rootView, atvCustomer,
          btnViewCart, etProduct, flProduct, ivClearCustomer, ivQrScan, pbCustomer, pbProducts,
          progressBarProductFilter, rvAlphabets, rvProducts, spBranch, tableRow2, textView1,
          textView2, trCart, tvFastmovingProduct, tvTotalAmount, tvTotalCount);
    }
    // Here id still holds the last id assigned before the break, so a missing etProduct yields a
    // message ending in a resource name of the form package:id/etProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

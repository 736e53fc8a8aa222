/*
 * Collects typed references to the nineteen views of the fest place order layout,
 * R.layout.fragment_fest_place_order. Either inflate overload builds the tree and passes its root
 * to bind. bind resolves each view by id in a fixed order and, only when all nineteen are found,
 * passes them with the root to the private constructor. All fields are final and non-null for the
 * life of the binding. The first missing id ends bind with a NullPointerException that names it,
 * so callers never get a partly filled binding.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentFestPlaceOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, which bind requires to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDrugGroupWiseProduct;

  @NonNull
  public final ProgressBar atvProgressDrugGroupWiseProduct;

  @NonNull
  public final Button btnFastMovingProduct;

  @NonNull
  public final Button btnOrderAssistant;

  @NonNull
  public final Button btnViewCart;

  @NonNull
  public final EditText etProduct;

  @NonNull
  public final FrameLayout flDrug;

  @NonNull
  public final FrameLayout flProduct;

  @NonNull
  public final CheckBox genericCb;

  @NonNull
  public final ImageView ivFastMovingProduct;

  @NonNull
  public final ImageView ivOrderAssistance;

  @NonNull
  public final ProgressBar pbProducts;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow trCart;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Reached only from bind, after every argument has been checked for null; the long run of
   * same-typed parameters means argument order matters even though a mistake would still compile.
   */
  private FragmentFestPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvDrugGroupWiseProduct,
      @NonNull ProgressBar atvProgressDrugGroupWiseProduct, @NonNull Button btnFastMovingProduct,
      @NonNull Button btnOrderAssistant, @NonNull Button btnViewCart, @NonNull EditText etProduct,
      @NonNull FrameLayout flDrug, @NonNull FrameLayout flProduct, @NonNull CheckBox genericCb,
      @NonNull ImageView ivFastMovingProduct, @NonNull ImageView ivOrderAssistance,
      @NonNull ProgressBar pbProducts, @NonNull RecyclerView rvProducts,
      @NonNull TableRow tableRow2, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TableRow trCart, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.atvDrugGroupWiseProduct = atvDrugGroupWiseProduct;
    this.atvProgressDrugGroupWiseProduct = atvProgressDrugGroupWiseProduct;
    this.btnFastMovingProduct = btnFastMovingProduct;
    this.btnOrderAssistant = btnOrderAssistant;
    this.btnViewCart = btnViewCart;
    this.etProduct = etProduct;
    this.flDrug = flDrug;
    this.flProduct = flProduct;
    this.genericCb = genericCb;
    this.ivFastMovingProduct = ivFastMovingProduct;
    this.ivOrderAssistance = ivOrderAssistance;
    this.pbProducts = pbProducts;
    this.rvProducts = rvProducts;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trCart = trCart;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the root passed to bind, the view whose tree contains every field's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentFestPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind casts; parent,
    // when present, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_fest_place_order, parent, false);
    // Attaching is done manually; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so the binding wraps the same root either way.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all nineteen ids, but the root must be a LinearLayout or
   * the final cast throws a ClassCastException.
   */
  @NonNull
  public static FragmentFestPlaceOrderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this block with id still set to the failed id, which the code
    // after the block turns into the error message; a missing flDrug, for example, stops here with
    // id equal to R.id.flDrug and skips the twelve later lookups.
    missingId: {
      id = R.id.atvDrugGroupWiseProduct;
      AutoCompleteTextView atvDrugGroupWiseProduct = rootView.findViewById(id);
      if (atvDrugGroupWiseProduct == null) {
        break missingId;
      }

      id = R.id.atvProgressDrugGroupWiseProduct;
      ProgressBar atvProgressDrugGroupWiseProduct = rootView.findViewById(id);
      if (atvProgressDrugGroupWiseProduct == null) {
        break missingId;
      }

      id = R.id.btnFastMovingProduct;
      Button btnFastMovingProduct = rootView.findViewById(id);
      if (btnFastMovingProduct == null) {
        break missingId;
      }

      id = R.id.btnOrderAssistant;
      Button btnOrderAssistant = rootView.findViewById(id);
      if (btnOrderAssistant == null) {
        break missingId;
      }

      id = R.id.btnViewCart;
      Button btnViewCart = rootView.findViewById(id);
      if (btnViewCart == null) {
        break missingId;
      }

      // The resource id is et_product while the field is etProduct, so an error for this view
      // names et_product.
      id = R.id.et_product;
      EditText etProduct = rootView.findViewById(id);
      if (etProduct == null) {
        break missingId;
      }

      id = R.id.flDrug;
      FrameLayout flDrug = rootView.findViewById(id);
      if (flDrug == null) {
        break missingId;
      }

      id = R.id.flProduct;
      FrameLayout flProduct = rootView.findViewById(id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.genericCb;
      CheckBox genericCb = rootView.findViewById(id);
      if (genericCb == null) {
        break missingId;
      }

      id = R.id.ivFastMovingProduct;
      ImageView ivFastMovingProduct = rootView.findViewById(id);
      if (ivFastMovingProduct == null) {
        break missingId;
      }

      id = R.id.ivOrderAssistance;
      ImageView ivOrderAssistance = rootView.findViewById(id);
      if (ivOrderAssistance == null) {
        break missingId;
      }

      id = R.id.pbProducts;
      ProgressBar pbProducts = rootView.findViewById(id);
      if (pbProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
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

      // Only reached when all nineteen lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentFestPlaceOrderBinding((LinearLayout) rootView, atvDrugGroupWiseProduct,
          atvProgressDrugGroupWiseProduct, btnFastMovingProduct, btnOrderAssistant, btnViewCart,
          etProduct, flDrug, flProduct, genericCb, ivFastMovingProduct, ivOrderAssistance, pbProducts,
          rvProducts, tableRow2, textView1, textView2, trCart, tvTotalAmount, tvTotalCount);
    }
    // Only the break path reaches this, so id is a real resource id and getResourceName can
    // resolve it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

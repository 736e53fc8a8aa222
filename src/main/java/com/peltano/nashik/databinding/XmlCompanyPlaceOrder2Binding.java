/*
 * Binds the view tree of R.layout.xml_company_place_order_2 to an object whose twenty-two public
 * final fields hold its required child views. These include two AutoCompleteTextViews, each with a
 * ProgressBar and a FrameLayout, three Buttons, a CheckBox, four ImageViews, an androidx
 * RecyclerView, two TableRows and five TextViews. inflate creates the tree and calls bind, which
 * looks up every id in declaration order. The private constructor runs only when all twenty-two
 * lookups succeeded; otherwise a NullPointerException names the first missing id.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class XmlCompanyPlaceOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is set once in the constructor from a lookup already checked for null, so it stays
   * non-null and points at the same view for as long as the binding lives.
   */
  @NonNull
  public final AutoCompleteTextView atvDrugGroupWiseProduct;

  @NonNull
  public final AutoCompleteTextView atvProduct;

  /**
   * ProgressBar fields are bound like any other view; the binding sets no visibility or state, so
   * each keeps whatever the layout gave it.
   */
  @NonNull
  public final ProgressBar atvProgress;

  @NonNull
  public final ProgressBar atvProgressDrugGroupWiseProduct;

  @NonNull
  public final Button btnFastMovingProduct;

  @NonNull
  public final Button btnOrderAssistant;

  @NonNull
  public final Button btnViewCart;

  @NonNull
  public final FrameLayout flDrug;

  @NonNull
  public final FrameLayout flProduct;

  @NonNull
  public final CheckBox genericCb;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivFastMovingProduct;

  @NonNull
  public final ImageView ivOrderAssistance;

  /**
   * Typed as the androidx RecyclerView, so the layout must declare that class or a subclass for
   * list_product, or bind throws ClassCastException at this lookup.
   */
  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow trCart;

  /**
   * Bound as an ImageView whatever its name suggests, so callers must use ImageView methods on it.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvFastmovingProduct;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, with bind as the only caller, so no instance can hold a null view.
   */
  private XmlCompanyPlaceOrder2Binding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvDrugGroupWiseProduct,
      @NonNull AutoCompleteTextView atvProduct, @NonNull ProgressBar atvProgress,
      @NonNull ProgressBar atvProgressDrugGroupWiseProduct, @NonNull Button btnFastMovingProduct,
      @NonNull Button btnOrderAssistant, @NonNull Button btnViewCart, @NonNull FrameLayout flDrug,
      @NonNull FrameLayout flProduct, @NonNull CheckBox genericCb, @NonNull ImageView ivClear,
      @NonNull ImageView ivFastMovingProduct, @NonNull ImageView ivOrderAssistance,
      @NonNull RecyclerView listProduct, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TableRow trCart, @NonNull ImageView tvClear,
      @NonNull TextView tvFastmovingProduct, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.atvDrugGroupWiseProduct = atvDrugGroupWiseProduct;
    this.atvProduct = atvProduct;
    this.atvProgress = atvProgress;
    this.atvProgressDrugGroupWiseProduct = atvProgressDrugGroupWiseProduct;
    this.btnFastMovingProduct = btnFastMovingProduct;
    this.btnOrderAssistant = btnOrderAssistant;
    this.btnViewCart = btnViewCart;
    this.flDrug = flDrug;
    this.flProduct = flProduct;
    this.genericCb = genericCb;
    this.ivClear = ivClear;
    this.ivFastMovingProduct = ivFastMovingProduct;
    this.ivOrderAssistance = ivOrderAssistance;
    this.listProduct = listProduct;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trCart = trCart;
    this.tvClear = tvClear;
    this.tvFastmovingProduct = tvFastmovingProduct;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
  }

  /**
   * Returns the LinearLayout that bind cast, the layout's top element rather than any view looked
   * up by id.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree whose root has no layout params from a container.
   */
  @NonNull
  public static XmlCompanyPlaceOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlCompanyPlaceOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachToRoot is false, so attaching is left to the check below.
    View root = inflater.inflate(R.layout.xml_company_place_order_2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is attached before bind, so a lookup failure throws with the tree already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with a LinearLayout root that contains all twenty-two ids at any depth; a
   * view whose class does not match its field fails with ClassCastException at its assignment.
   */
  @NonNull
  public static XmlCompanyPlaceOrder2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw; because lookups run in field order, a layout
    // lacking both atv_product and trCart reports atv_product only.
    missingId: {
      id = R.id.atvDrugGroupWiseProduct;
      AutoCompleteTextView atvDrugGroupWiseProduct = rootView.findViewById(id);
      if (atvDrugGroupWiseProduct == null) {
        break missingId;
      }

      id = R.id.atv_product;
      AutoCompleteTextView atvProduct = rootView.findViewById(id);
      if (atvProduct == null) {
        break missingId;
      }

      id = R.id.atvProgress;
      ProgressBar atvProgress = rootView.findViewById(id);
      if (atvProgress == null) {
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

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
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

      id = R.id.list_product;
      RecyclerView listProduct = rootView.findViewById(id);
      if (listProduct == null) {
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

      // The lookup is assigned to an ImageView, so a TextView declared under tvClear in the layout
      // would throw ClassCastException here.
      id = R.id.tvClear;
      ImageView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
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

      // The cast requires the layout's top element to be a LinearLayout; otherwise bind throws
      // here, after all lookups have passed.
      return new XmlCompanyPlaceOrder2Binding((LinearLayout) rootView, atvDrugGroupWiseProduct,
          atvProduct, atvProgress, atvProgressDrugGroupWiseProduct, btnFastMovingProduct,
          btnOrderAssistant, btnViewCart, flDrug, flProduct, genericCb, ivClear,
          ivFastMovingProduct, ivOrderAssistance, listProduct, tableRow2, textView1, textView2,
          trCart, tvClear, tvFastmovingProduct, tvTotalAmount, tvTotalCount);
    }
    // getResourceName maps the stored numeric id back to its package:id/entry name so that the
    // message identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to twenty child views of the festival order layout and to its
 * LinearLayout root. Either inflate overload builds the tree from
 * R.layout.xml_festival_place_order and passes the root to bind. bind finds each child by ID,
 * casts it and hands all twenty-one views to the private constructor. The fields are final, so one
 * instance stays tied to one inflated tree. The layout must keep each ID that bind looks up and
 * the widget type it is cast to, or bind throws instead of returning.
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

@SuppressWarnings("unused")
public final class XmlFestivalPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atvDrugGroupWiseProduct;

  @NonNull
  public final AutoCompleteTextView atvProduct;

  /**
   * atvProgress and atvProgressDrugGroupWiseProduct come from two separate IDs, and bind requires
   * both.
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
  public final ImageView ivFastMovingProduct;

  @NonNull
  public final ImageView ivOrderAssistance;

  /**
   * The cast targets the AndroidX RecyclerView class, so the layout must declare that class for
   * this ID.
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

  @NonNull
  public final TextView tvFastmovingProduct;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Stored by position, and several parameters share a type (two AutoCompleteTextViews, two
   * ProgressBars, three Buttons, five TextViews). Swapping two in bind's call would compile but
   * wire the wrong views.
   */
  private XmlFestivalPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atvDrugGroupWiseProduct,
      @NonNull AutoCompleteTextView atvProduct, @NonNull ProgressBar atvProgress,
      @NonNull ProgressBar atvProgressDrugGroupWiseProduct, @NonNull Button btnFastMovingProduct,
      @NonNull Button btnOrderAssistant, @NonNull Button btnViewCart, @NonNull FrameLayout flDrug,
      @NonNull FrameLayout flProduct, @NonNull CheckBox genericCb,
      @NonNull ImageView ivFastMovingProduct, @NonNull ImageView ivOrderAssistance,
      @NonNull RecyclerView listProduct, @NonNull TableRow tableRow2, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TableRow trCart, @NonNull TextView tvFastmovingProduct,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalCount) {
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
    this.ivFastMovingProduct = ivFastMovingProduct;
    this.ivOrderAssistance = ivOrderAssistance;
    this.listProduct = listProduct;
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
   * With no parent, the caller must attach getRoot itself, and layout_ attributes on the top
   * element are not applied.
   */
  @NonNull
  public static XmlFestivalPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlFestivalPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root rather than the parent, as bind expects;
    // a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.xml_festival_place_order, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlFestivalPlaceOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. With atv_product
    // and trCart both absent, only atv_product is reported, because it is checked first.
    missingId: {
      id = R.id.atvDrugGroupWiseProduct;
      // A view with this ID that is not an AutoCompleteTextView throws a ClassCastException here
      // rather than the missing-view error.
      AutoCompleteTextView atvDrugGroupWiseProduct = (AutoCompleteTextView) rootView.findViewById(id);
      if (atvDrugGroupWiseProduct == null) {
        break missingId;
      }

      id = R.id.atv_product;
      AutoCompleteTextView atvProduct = (AutoCompleteTextView) rootView.findViewById(id);
      if (atvProduct == null) {
        break missingId;
      }

      id = R.id.atvProgress;
      ProgressBar atvProgress = (ProgressBar) rootView.findViewById(id);
      if (atvProgress == null) {
        break missingId;
      }

      id = R.id.atvProgressDrugGroupWiseProduct;
      ProgressBar atvProgressDrugGroupWiseProduct = (ProgressBar) rootView.findViewById(id);
      if (atvProgressDrugGroupWiseProduct == null) {
        break missingId;
      }

      id = R.id.btnFastMovingProduct;
      Button btnFastMovingProduct = (Button) rootView.findViewById(id);
      if (btnFastMovingProduct == null) {
        break missingId;
      }

      id = R.id.btnOrderAssistant;
      Button btnOrderAssistant = (Button) rootView.findViewById(id);
      if (btnOrderAssistant == null) {
        break missingId;
      }

      id = R.id.btnViewCart;
      Button btnViewCart = (Button) rootView.findViewById(id);
      if (btnViewCart == null) {
        break missingId;
      }

      id = R.id.flDrug;
      FrameLayout flDrug = (FrameLayout) rootView.findViewById(id);
      if (flDrug == null) {
        break missingId;
      }

      id = R.id.flProduct;
      FrameLayout flProduct = (FrameLayout) rootView.findViewById(id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.genericCb;
      CheckBox genericCb = (CheckBox) rootView.findViewById(id);
      if (genericCb == null) {
        break missingId;
      }

      id = R.id.ivFastMovingProduct;
      ImageView ivFastMovingProduct = (ImageView) rootView.findViewById(id);
      if (ivFastMovingProduct == null) {
        break missingId;
      }

      id = R.id.ivOrderAssistance;
      ImageView ivOrderAssistance = (ImageView) rootView.findViewById(id);
      if (ivOrderAssistance == null) {
        break missingId;
      }

      // Looked up by list_product while the field is listProduct; other IDs here, such as flDrug,
      // keep the field's spelling.
      id = R.id.list_product;
      RecyclerView listProduct = (RecyclerView) rootView.findViewById(id);
      if (listProduct == null) {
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

      id = R.id.textView2;
      TextView textView2 = (TextView) rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.trCart;
      TableRow trCart = (TableRow) rootView.findViewById(id);
      if (trCart == null) {
        break missingId;
      }

      id = R.id.tvFastmovingProduct;
      TextView tvFastmovingProduct = (TextView) rootView.findViewById(id);
      if (tvFastmovingProduct == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root cast throws a ClassCastException
      // if the top element is not a LinearLayout.
      return new XmlFestivalPlaceOrderBinding((LinearLayout) rootView, atvDrugGroupWiseProduct,
          atvProduct, atvProgress, atvProgressDrugGroupWiseProduct, btnFastMovingProduct,
          btnOrderAssistant, btnViewCart, flDrug, flProduct, genericCb, ivFastMovingProduct,
          ivOrderAssistance, listProduct, tableRow2, textView1, textView2, trCart,
          tvFastmovingProduct, tvTotalAmount, tvTotalCount);
    }
    // Reached only through a break, so a missing tvTotalCount gives a message ending in
    // id/tvTotalCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown on purpose, not by dereferencing null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

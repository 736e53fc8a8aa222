/*
 * Collects the views of the xml_give_order layout into one object whose fields all refer to views
 * inside a single LinearLayout root. Those views are two AutoCompleteTextViews, a Spinner, two
 * ProgressBars, three Buttons, a CheckBox, a RecyclerView, several ImageViews, layouts, rows and
 * TextViews. Callers get an instance only from inflate or bind: inflate creates the view tree and
 * bind walks it, finding each id in declaration order and throwing at the first id that is absent.
 * Because bind stores only references, calling it twice on the same root yields two bindings over
 * the same views.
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
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class XmlGiveOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a Spinner although the id and field name use the atv prefix, so code using it goes
   * through Spinner's API, not AutoCompleteTextView's.
   */
  @NonNull
  public final Spinner atvBranch;

  @NonNull
  public final AutoCompleteTextView atvDrugGroupWiseProduct;

  @NonNull
  public final AutoCompleteTextView atvProduct;

  /**
   * atvProgress and atvProgressDrugGroupWiseProduct are separate ProgressBars under separate ids.
   * The layout must define both, or bind fails.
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

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final RecyclerView listProduct;

  @NonNull
  public final LinearLayout llFastMovingProduct;

  @NonNull
  public final LinearLayout llOrderAssistant;

  @NonNull
  public final LinearLayout llSpinnerView;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TableRow trCart;

  /**
   * tvClear and tvClearTwo are ImageViews despite the tv prefix, so TextView setters are not
   * available on them.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final ImageView tvClearTwo;

  @NonNull
  public final TextView tvFastmovingProduct;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView txtNoMatchRecord;

  /**
   * Private so that only bind can create a binding, which ensures every argument has already
   * passed its null check.
   */
  private XmlGiveOrderBinding(@NonNull LinearLayout rootView, @NonNull Spinner atvBranch,
      @NonNull AutoCompleteTextView atvDrugGroupWiseProduct,
      @NonNull AutoCompleteTextView atvProduct, @NonNull ProgressBar atvProgress,
      @NonNull ProgressBar atvProgressDrugGroupWiseProduct, @NonNull Button btnFastMovingProduct,
      @NonNull Button btnOrderAssistant, @NonNull Button btnViewCart, @NonNull FrameLayout flDrug,
      @NonNull FrameLayout flProduct, @NonNull CheckBox genericCb,
      @NonNull ImageView ivFastMovingProduct, @NonNull ImageView ivOrderAssistance,
      @NonNull ImageView ivSpinner, @NonNull RecyclerView listProduct,
      @NonNull LinearLayout llFastMovingProduct, @NonNull LinearLayout llOrderAssistant,
      @NonNull LinearLayout llSpinnerView, @NonNull TableRow tableRow2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TableRow trCart,
      @NonNull ImageView tvClear, @NonNull ImageView tvClearTwo,
      @NonNull TextView tvFastmovingProduct, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalCount, @NonNull TextView txtNoMatchRecord) {
    this.rootView = rootView;
    this.atvBranch = atvBranch;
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
    this.ivSpinner = ivSpinner;
    this.listProduct = listProduct;
    this.llFastMovingProduct = llFastMovingProduct;
    this.llOrderAssistant = llOrderAssistant;
    this.llSpinnerView = llSpinnerView;
    this.tableRow2 = tableRow2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.trCart = trCart;
    this.tvClear = tvClear;
    this.tvClearTwo = tvClearTwo;
    this.tvFastmovingProduct = tvFastmovingProduct;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalCount = tvTotalCount;
    this.txtNoMatchRecord = txtNoMatchRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlGiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller must add getRoot to a container itself,
    // for example by passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlGiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, whatever attachToParent says, so the inflater
    // returns the layout's root rather than parent. That keeps the cast in bind valid, and
    // attaching happens once, through addView.
    View root = inflater.inflate(R.layout.xml_give_order, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null. A null parent
      // is only usable with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlGiveOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById, so a break carries the id of the failed
    // lookup to the lines after this block. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups follow field declaration order, which decides which id is reported. A layout
      // missing both btnViewCart and tvTotalAmount fails on btnViewCart, the earlier one.
      id = R.id.atv_branch;
      // findViewById searches rootView and all its descendants, so a view is found however deeply
      // it is nested. If several views share an id, only one of them is bound.
      Spinner atvBranch = rootView.findViewById(id);
      if (atvBranch == null) {
        break missingId;
      }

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

      id = R.id.ivSpinner;
      ImageView ivSpinner = rootView.findViewById(id);
      if (ivSpinner == null) {
        break missingId;
      }

      id = R.id.list_product;
      // findViewById is generic, so this assignment casts. If the view with list_product is not
      // this androidx RecyclerView type, bind fails with a ClassCastException rather than the
      // missing-id exception.
      RecyclerView listProduct = rootView.findViewById(id);
      if (listProduct == null) {
        break missingId;
      }

      id = R.id.llFastMovingProduct;
      LinearLayout llFastMovingProduct = rootView.findViewById(id);
      if (llFastMovingProduct == null) {
        break missingId;
      }

      id = R.id.llOrderAssistant;
      LinearLayout llOrderAssistant = rootView.findViewById(id);
      if (llOrderAssistant == null) {
        break missingId;
      }

      id = R.id.llSpinnerView;
      LinearLayout llSpinnerView = rootView.findViewById(id);
      if (llSpinnerView == null) {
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

      id = R.id.tvClear;
      ImageView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvClearTwo;
      ImageView tvClearTwo = rootView.findViewById(id);
      if (tvClearTwo == null) {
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

      id = R.id.txt_no_match_record;
      TextView txtNoMatchRecord = rootView.findViewById(id);
      if (txtNoMatchRecord == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind on a root of another type throws
      // ClassCastException even after all lookups pass.
      return new XmlGiveOrderBinding((LinearLayout) rootView, atvBranch, atvDrugGroupWiseProduct,
          atvProduct, atvProgress, atvProgressDrugGroupWiseProduct, btnFastMovingProduct,
          btnOrderAssistant, btnViewCart, flDrug, flProduct, genericCb, ivFastMovingProduct,
          ivOrderAssistance, ivSpinner, listProduct, llFastMovingProduct, llOrderAssistant,
          llSpinnerView, tableRow2, textView1, textView2, trCart, tvClear, tvClearTwo,
          tvFastmovingProduct, tvTotalAmount, tvTotalCount, txtNoMatchRecord);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the view, for example ending in id/trCart when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_non_moving_summary layout, whose root is a
 * ScrollView. The views are a customer autocomplete field with a progress bar and a frame, a reset
 * button, two linear layouts, a RecyclerView and three text views. inflate creates the tree from
 * the layout resource, optionally attaches it to a parent, and passes the root to bind. bind
 * resolves each required ID and either returns a fully populated holder or throws.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentNonMovingSummaryBinding implements ViewBinding {
  /**
   * Unlike the view fields, this one is private and exposed only through getRoot, whose return
   * type is narrowed to ScrollView; bind casts its argument to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atvCustomerName;

  @NonNull
  public final ProgressBar atvProgress;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final FrameLayout frameLayoutCustomer;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSummaryTable;

  @NonNull
  public final RecyclerView rvNonMovingItemPeriods;

  @NonNull
  public final TextView tvAmtTotal;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvProductsTotal;

  private FragmentNonMovingSummaryBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView atvCustomerName, @NonNull ProgressBar atvProgress,
      @NonNull Button btnReset, @NonNull FrameLayout frameLayoutCustomer,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSummaryTable,
      @NonNull RecyclerView rvNonMovingItemPeriods, @NonNull TextView tvAmtTotal,
      @NonNull TextView tvNote, @NonNull TextView tvProductsTotal) {
    this.rootView = rootView;
    this.atvCustomerName = atvCustomerName;
    this.atvProgress = atvProgress;
    this.btnReset = btnReset;
    this.frameLayoutCustomer = frameLayoutCustomer;
    this.llProgress = llProgress;
    this.llSummaryTable = llSummaryTable;
    this.rvNonMovingItemPeriods = rvNonMovingItemPeriods;
    this.tvAmtTotal = tvAmtTotal;
    this.tvNote = tvNote;
    this.tvProductsTotal = tvProductsTotal;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNonMovingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned unattached and without
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonMovingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_non_moving_summary, parent, false);
    // With attachToParent true, the root is added as parent's last child; a null parent then
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonMovingSummaryBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, control leaves the block with id holding that ID; for
    // example, a layout lacking llProgress stops after frameLayoutCustomer has been found, and the
    // message names llProgress.
    missingId: {
      id = R.id.atvCustomerName;
      AutoCompleteTextView atvCustomerName = rootView.findViewById(id);
      if (atvCustomerName == null) {
        break missingId;
      }

      id = R.id.atvProgress;
      // findViewById takes ProgressBar as its type from this assignment, so a view with this ID of
      // an unrelated type throws ClassCastException here instead of reaching the null check.
      ProgressBar atvProgress = rootView.findViewById(id);
      if (atvProgress == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.frameLayoutCustomer;
      FrameLayout frameLayoutCustomer = rootView.findViewById(id);
      if (frameLayoutCustomer == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSummaryTable;
      LinearLayout llSummaryTable = rootView.findViewById(id);
      if (llSummaryTable == null) {
        break missingId;
      }

      id = R.id.rvNonMovingItemPeriods;
      RecyclerView rvNonMovingItemPeriods = rootView.findViewById(id);
      if (rvNonMovingItemPeriods == null) {
        break missingId;
      }

      id = R.id.tvAmtTotal;
      TextView tvAmtTotal = rootView.findViewById(id);
      if (tvAmtTotal == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvProductsTotal;
      TextView tvProductsTotal = rootView.findViewById(id);
      if (tvProductsTotal == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast of rootView is the last check.
      return new FragmentNonMovingSummaryBinding((ScrollView) rootView, atvCustomerName,
          atvProgress, btnReset, frameLayoutCustomer, llProgress, llSummaryTable,
          rvNonMovingItemPeriods, tvAmtTotal, tvNote, tvProductsTotal);
    }
    // The exception is a NullPointerException carrying the resource name, so callers see which
    // required view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

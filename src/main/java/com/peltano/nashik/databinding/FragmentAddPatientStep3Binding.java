/*
 * Holds direct references to the three children of the third add-patient layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree from R.layout.fragment_add_patient_step3 and
 * hand it to bind. bind requires all three views and throws, naming the first one missing, before
 * it constructs the binding. getRoot returns the LinearLayout.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddPatientStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddProduct;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Needs an adapter and layout manager from the caller before it shows rows; the binding only
   * holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerPatientProduct;

  private FragmentAddPatientStep3Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddProduct, @NonNull MaterialButton btnSubmit,
      @NonNull RecyclerView recyclerPatientProduct) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnSubmit = btnSubmit;
    this.recyclerPatientProduct = recyclerPatientProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPatientStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPatientStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here; the addView below attaches
    // when asked, and requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_add_patient_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPatientStep3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Checked in the order btnAddProduct, btnSubmit, recyclerPatientProduct; if the last two are
    // both absent, the error names btnSubmit.
    missingId: {
      id = R.id.btnAddProduct;
      MaterialButton btnAddProduct = rootView.findViewById(id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerPatientProduct;
      RecyclerView recyclerPatientProduct = rootView.findViewById(id);
      if (recyclerPatientProduct == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new FragmentAddPatientStep3Binding((LinearLayout) rootView, btnAddProduct, btnSubmit,
          recyclerPatientProduct);
    }
    // Turns the failed int id into a readable resource name, such as
    // com.peltano.nashik:id/btnSubmit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

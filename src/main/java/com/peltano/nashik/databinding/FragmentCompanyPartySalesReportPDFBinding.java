/*
 * Wraps the root of the fragment_company_party_sales_report_p_d_f layout, which must be a
 * FrameLayout, and exposes no child views; inflate builds the tree and bind only checks and casts
 * the root.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentCompanyPartySalesReportPDFBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCompanyPartySalesReportPDFBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyPartySalesReportPDFBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyPartySalesReportPDFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout root; a true flag adds it to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_company_party_sales_report_p_d_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyPartySalesReportPDFBinding bind(@NonNull View rootView) {
    // The argument itself is the only check; a root of any other class passes it and then fails at
    // the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCompanyPartySalesReportPDFBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the fest_visit_report layout: a RelativeLayout root with two LinearLayouts, the
 * visit-count RecyclerView and a SearchView as public fields. The inflate overloads inflate
 * unattached, optionally add the root to the parent and pass it to bind. bind resolves each view
 * by id in declaration order and throws a NullPointerException naming the first one missing.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentFestVisitReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RecyclerView rvVisitCount;

  @NonNull
  public final SearchView svCustomer;

  private FragmentFestVisitReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSearchView,
      @NonNull RecyclerView rvVisitCount, @NonNull SearchView svCustomer) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.llSearchView = llSearchView;
    this.rvVisitCount = rvVisitCount;
    this.svCustomer = svCustomer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestVisitReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestVisitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the result is the layout root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_fest_visit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestVisitReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llSearchView;
      LinearLayout llSearchView = rootView.findViewById(id);
      if (llSearchView == null) {
        break missingId;
      }

      id = R.id.rvVisitCount;
      RecyclerView rvVisitCount = rootView.findViewById(id);
      if (rvVisitCount == null) {
        break missingId;
      }

      id = R.id.svCustomer;
      SearchView svCustomer = rootView.findViewById(id);
      if (svCustomer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentFestVisitReportBinding((RelativeLayout) rootView, llProgress, llSearchView,
          rvVisitCount, svCustomer);
    }
    // id still holds the failed lookup; getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

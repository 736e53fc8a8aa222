/*
 * Wraps the fest_reg_list layout: a ConstraintLayout root plus two LinearLayouts, a RecyclerView
 * and a SearchView that callers reach as public fields. Both inflate overloads inflate the layout
 * unattached, optionally add it to the parent, then pass the root to bind. bind looks up each view
 * by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentFestRegListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSearchView;

  @NonNull
  public final RecyclerView rvRegList;

  @NonNull
  public final SearchView svCustomer;

  private FragmentFestRegListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llSearchView,
      @NonNull RecyclerView rvRegList, @NonNull SearchView svCustomer) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.llSearchView = llSearchView;
    this.rvRegList = rvRegList;
    this.svCustomer = svCustomer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFestRegListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestRegListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the returned View is the layout root rather than the
    // parent; when attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_fest_reg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestRegListBinding bind(@NonNull View rootView) {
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

      id = R.id.rvRegList;
      RecyclerView rvRegList = rootView.findViewById(id);
      if (rvRegList == null) {
        break missingId;
      }

      id = R.id.svCustomer;
      SearchView svCustomer = rootView.findViewById(id);
      if (svCustomer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentFestRegListBinding((ConstraintLayout) rootView, llProgress, llSearchView,
          rvRegList, svCustomer);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

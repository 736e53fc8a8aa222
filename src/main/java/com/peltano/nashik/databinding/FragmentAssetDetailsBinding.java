/*
 * Binds the fragment_asset_details layout, whose root is a FrameLayout. It holds a RecyclerView, a
 * TableRow and two TextViews looked up by id. inflate passes the tree to bind, which throws on the
 * first absent view, so a returned instance has four non-null view fields.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

public final class FragmentAssetDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvSrNo;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so the only constructor path is bind after its null checks.
   */
  private FragmentAssetDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRecyclerView, @NonNull TableRow trOutstanding,
      @NonNull TextView tvSrNo, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.trOutstanding = trOutstanding;
    this.tvSrNo = tvSrNo;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view handed to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_asset_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If rvRecyclerView is found but tvSrNo is missing, the block exits with id equal to
    // R.id.tvSrNo, and tvTotalCount is never looked up.
    missingId: {
      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.tr_outstanding;
      TableRow trOutstanding = (TableRow) rootView.findViewById(id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      TextView tvSrNo = (TextView) rootView.findViewById(id);
      if (tvSrNo == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new FragmentAssetDetailsBinding((FrameLayout) rootView, rvRecyclerView, trOutstanding,
          tvSrNo, tvTotalCount);
    }
    // Resolves the failed id to its resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

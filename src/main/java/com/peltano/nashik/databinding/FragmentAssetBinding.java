/*
 * Binds the fragment_asset layout, with a FrameLayout root and eleven required child views.
 * Company and branch each appear twice, as an AtvSpinner and as a Spinner, alongside two
 * RecyclerViews, a TextInputLayout, a ProgressBar, a TableRow and two TextViews. inflate passes
 * the new tree to bind, which checks each id in declaration order and stops at the first miss. A
 * returned binding therefore has every public field set to a found view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.widget.AtvSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAssetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * AtvSpinner is a widget class from the app's own widget package; the code here only casts to
   * it.
   */
  @NonNull
  public final AtvSpinner atvBranch;

  @NonNull
  public final AtvSpinner atvCompany;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecyclerView;

  /**
   * A second RecyclerView with its own id, so it is found separately from rvRecyclerView.
   */
  @NonNull
  public final RecyclerView rvRecyclerViewBranch;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final Spinner spinnerCompany;

  @NonNull
  public final TextInputLayout tilSelectUser;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvPartyName;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private; bind is the single path that creates an instance, after checking all eleven views.
   */
  private FragmentAssetBinding(@NonNull FrameLayout rootView, @NonNull AtvSpinner atvBranch,
      @NonNull AtvSpinner atvCompany, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvRecyclerView, @NonNull RecyclerView rvRecyclerViewBranch,
      @NonNull Spinner spinnerBranch, @NonNull Spinner spinnerCompany,
      @NonNull TextInputLayout tilSelectUser, @NonNull TableRow trOutstanding,
      @NonNull TextView tvPartyName, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.atvBranch = atvBranch;
    this.atvCompany = atvCompany;
    this.progressBar = progressBar;
    this.rvRecyclerView = rvRecyclerView;
    this.rvRecyclerViewBranch = rvRecyclerViewBranch;
    this.spinnerBranch = spinnerBranch;
    this.spinnerCompany = spinnerCompany;
    this.tilSelectUser = tilSelectUser;
    this.trOutstanding = trOutstanding;
    this.tvPartyName = tvPartyName;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent LayoutParams are generated for the root.
   */
  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, which receives the root through addView.
   */
  @NonNull
  public static FragmentAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind gets the FrameLayout root rather than the parent
    // ViewGroup.
    View root = inflater.inflate(R.layout.fragment_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be this layout's FrameLayout root, because it is both the search scope
   * and the object cast at the end.
   */
  @NonNull
  public static FragmentAssetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // For example, if atvBranch, atvCompany and progressBar are found but rvRecyclerView is not,
    // the block exits with id set to R.id.rvRecyclerView, and the later lookups never run.
    missingId: {
      id = R.id.atvBranch;
      AtvSpinner atvBranch = (AtvSpinner) rootView.findViewById(id);
      if (atvBranch == null) {
        break missingId;
      }

      id = R.id.atvCompany;
      AtvSpinner atvCompany = (AtvSpinner) rootView.findViewById(id);
      if (atvCompany == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvRecyclerViewBranch;
      RecyclerView rvRecyclerViewBranch = (RecyclerView) rootView.findViewById(id);
      if (rvRecyclerViewBranch == null) {
        break missingId;
      }

      id = R.id.spinnerBranch;
      Spinner spinnerBranch = (Spinner) rootView.findViewById(id);
      if (spinnerBranch == null) {
        break missingId;
      }

      id = R.id.spinnerCompany;
      Spinner spinnerCompany = (Spinner) rootView.findViewById(id);
      if (spinnerCompany == null) {
        break missingId;
      }

      id = R.id.tilSelectUser;
      // Needs the Material components library on the classpath; the view under tilSelectUser must
      // be a TextInputLayout, or the cast throws.
      TextInputLayout tilSelectUser = (TextInputLayout) rootView.findViewById(id);
      if (tilSelectUser == null) {
        break missingId;
      }

      // The trOutstanding field comes from the view whose id is tr_outstanding.
      id = R.id.tr_outstanding;
      TableRow trOutstanding = (TableRow) rootView.findViewById(id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.tvPartyName;
      TextView tvPartyName = (TextView) rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned a view.
      return new FragmentAssetBinding((FrameLayout) rootView, atvBranch, atvCompany, progressBar,
          rvRecyclerView, rvRecyclerViewBranch, spinnerBranch, spinnerCompany, tilSelectUser,
          trOutstanding, tvPartyName, tvTotalCount);
    }
    // The exception message names the id that failed, via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

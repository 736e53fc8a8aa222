/*
 * Binds the fragment_bottom_dialog layout: a LinearLayout root with two AtvSpinner views, a search
 * control, a ProgressBar and a TextInputLayout. inflate passes the new tree to bind, which checks
 * the ids in declaration order and throws on the first absent one. A returned instance therefore
 * holds five non-null views.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;
import com.peltano.nashik.widget.AtvSpinner;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AtvSpinner atvBranch;

  @NonNull
  public final AtvSpinner atvCompany;

  /**
   * Typed as plain View, so any widget class under the btnSearch id is accepted. Callers get only
   * View methods without a cast of their own.
   */
  @NonNull
  public final View btnSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilSelectUser;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private FragmentBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AtvSpinner atvBranch, @NonNull AtvSpinner atvCompany, @NonNull View btnSearch,
      @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilSelectUser) {
    this.rootView = rootView;
    this.atvBranch = atvBranch;
    this.atvCompany = atvCompany;
    this.btnSearch = btnSearch;
    this.progressBar = progressBar;
    this.tilSelectUser = tilSelectUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams at this point.
   */
  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If atvBranch and atvCompany are found but btnSearch is not, id is left at R.id.btnSearch,
    // and the error names that view.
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

      id = R.id.btnSearch;
      // No cast here, so this lookup fails only when the id is absent, never on the view's class.
      View btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilSelectUser;
      TextInputLayout tilSelectUser = (TextInputLayout) rootView.findViewById(id);
      if (tilSelectUser == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new FragmentBottomDialogBinding((LinearLayout) rootView, atvBranch, atvCompany,
          btnSearch, progressBar, tilSelectUser);
    }
    // Resolves the failed id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

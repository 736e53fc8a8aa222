/*
 * Binds the fragment_asset_audit_data layout. The inflate methods build the view tree and pass it
 * to bind. bind looks up each of fifteen required child views by id and stores them, together with
 * the root, in final fields. Callers then read the public fields instead of calling findViewById.
 * getRoot returns the LinearLayout that the host fragment displays. bind throws as soon as one
 * required view is absent, so a returned instance holds no null view.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltano.nashik.R;

public final class FragmentAssetAuditDataBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final CodeScannerView cameraViewScanner;

  @NonNull
  public final CardView cvView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final Spinner spinnerBranch;

  @NonNull
  public final Spinner spinnerCompany;

  @NonNull
  public final TableRow trOutstanding;

  @NonNull
  public final TextView tvAudited;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvPartyName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAssetAuditDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnPause,
      @NonNull Button btnSearch, @NonNull Button btnSync, @NonNull CodeScannerView cameraViewScanner,
      @NonNull CardView cvView, @NonNull ImageView ivScan, @NonNull LinearLayout llBottom,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRecyclerView,
      @NonNull Spinner spinnerBranch, @NonNull Spinner spinnerCompany,
      @NonNull TableRow trOutstanding, @NonNull TextView tvAudited, @NonNull TextView tvBalance,
      @NonNull TextView tvPartyName) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnSearch = btnSearch;
    this.btnSync = btnSync;
    this.cameraViewScanner = cameraViewScanner;
    this.cvView = cvView;
    this.ivScan = ivScan;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.rvRecyclerView = rvRecyclerView;
    this.spinnerBranch = spinnerBranch;
    this.spinnerCompany = spinnerCompany;
    this.trOutstanding = trOutstanding;
    this.tvAudited = tvAudited;
    this.tvBalance = tvBalance;
    this.tvPartyName = tvPartyName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build LayoutParams for the root's
   * layout attributes until the view is attached somewhere.
   */
  @NonNull
  public static FragmentAssetAuditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentAssetAuditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent is only used to build LayoutParams. With true, inflate would
    // return the parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.fragment_asset_audit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. Ids are searched within it and its descendants, and at
   * the end it is cast to LinearLayout, so any other view type fails with ClassCastException.
   */
  @NonNull
  public static FragmentAssetAuditDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if btnPause and
    // btnSearch are found but btnSync is not, id still holds R.id.btnSync when control leaves the
    // block.
    missingId: {
      id = R.id.btnPause;
      // Each cast assumes the view under that id has the declared class. A different widget type
      // throws ClassCastException here rather than the missing-view error.
      Button btnPause = (Button) rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSync;
      Button btnSync = (Button) rootView.findViewById(id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.cameraViewScanner;
      CodeScannerView cameraViewScanner = (CodeScannerView) rootView.findViewById(id);
      if (cameraViewScanner == null) {
        break missingId;
      }

      id = R.id.cvView;
      CardView cvView = (CardView) rootView.findViewById(id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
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

      // The trOutstanding field is filled from the view whose id is tr_outstanding.
      id = R.id.tr_outstanding;
      TableRow trOutstanding = (TableRow) rootView.findViewById(id);
      if (trOutstanding == null) {
        break missingId;
      }

      id = R.id.tvAudited;
      TextView tvAudited = (TextView) rootView.findViewById(id);
      if (tvAudited == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvPartyName;
      TextView tvPartyName = (TextView) rootView.findViewById(id);
      if (tvPartyName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentAssetAuditDataBinding((LinearLayout) rootView, btnPause, btnSearch,
          btnSync, cameraViewScanner, cvView, ivScan, llBottom, progressBar, rvRecyclerView,
          spinnerBranch, spinnerCompany, trOutstanding, tvAudited, tvBalance, tvPartyName);
    }
    // getResourceName turns the int id of the failed lookup into its package:type/name form, so
    // the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_asset_information layout: a LinearLayout root holding a Button and a
 * CodeScannerView from the code scanner library. inflate hands the tree to bind, which requires
 * both views and throws naming the first one it cannot find.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltano.nashik.R;

public final class FragmentAssetInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openBottomSheet;

  @NonNull
  public final CodeScannerView scannerView;

  /**
   * Private; instances come only from bind once both views are found.
   */
  private FragmentAssetInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button openBottomSheet, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.openBottomSheet = openBottomSheet;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation, so bind receives the LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_asset_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // If openBottomSheet is missing, the block exits at once with its id, and scannerView is not
    // looked up.
    missingId: {
      id = R.id.openBottomSheet;
      Button openBottomSheet = (Button) rootView.findViewById(id);
      if (openBottomSheet == null) {
        break missingId;
      }

      id = R.id.scannerView;
      // The view under scannerView must be a CodeScannerView, or this cast throws
      // ClassCastException.
      CodeScannerView scannerView = (CodeScannerView) rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      return new FragmentAssetInformationBinding((LinearLayout) rootView, openBottomSheet,
          scannerView);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

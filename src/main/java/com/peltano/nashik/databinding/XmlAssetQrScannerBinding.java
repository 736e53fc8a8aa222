/*
 * Gives typed access to the xml_asset_qr_scanner layout: a CodeScannerView from the codescanner
 * library, three buttons and a frame layout. inflate creates the layout and passes its root to
 * bind, which finds each view by ID in order and either returns the binding or throws naming the
 * first missing ID.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltano.nashik.R;

public final class XmlAssetQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The scanner view is only referenced here; the binding neither starts nor configures it.
   */
  @NonNull
  public final CodeScannerView actScannerView;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final FrameLayout frameLayoutContainer;

  private XmlAssetQrScannerBinding(@NonNull LinearLayout rootView,
      @NonNull CodeScannerView actScannerView, @NonNull Button btnPause, @NonNull Button btnSearch,
      @NonNull Button btnSync, @NonNull FrameLayout frameLayoutContainer) {
    this.rootView = rootView;
    this.actScannerView = actScannerView;
    this.btnPause = btnPause;
    this.btnSearch = btnSearch;
    this.btnSync = btnSync;
    this.frameLayoutContainer = frameLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlAssetQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlAssetQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root itself is returned; a non-null parent still
    // supplies its layout params, and addView attaches it when asked.
    View root = inflater.inflate(R.layout.xml_asset_qr_scanner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlAssetQrScannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.actScannerView;
      // The cast means this ID must refer to a CodeScannerView, or a subclass of it, in the
      // layout.
      CodeScannerView actScannerView = (CodeScannerView) rootView.findViewById(id);
      if (actScannerView == null) {
        break missingId;
      }

      id = R.id.btnPause;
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

      id = R.id.frameLayoutContainer;
      FrameLayout frameLayoutContainer = (FrameLayout) rootView.findViewById(id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new XmlAssetQrScannerBinding((LinearLayout) rootView, actScannerView, btnPause,
          btnSearch, btnSync, frameLayoutContainer);
    }
    // A missing pause button yields "Missing required view with ID:
    // com.peltano.nashik:id/btnPause".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

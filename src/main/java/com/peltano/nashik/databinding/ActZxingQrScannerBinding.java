package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Binds act_zxing_qr_scanner: scanBtn, textContent and textFormat inside a LinearLayout root.
 */
public final class ActZxingQrScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button scanBtn;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textFormat;

  private ActZxingQrScannerBinding(@NonNull LinearLayout rootView, @NonNull Button scanBtn,
      @NonNull TextView textContent, @NonNull TextView textFormat) {
    this.rootView = rootView;
    this.scanBtn = scanBtn;
    this.textContent = textContent;
    this.textFormat = textFormat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZxingQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZxingQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only on request. A null parent with attachToParent
    // true throws.
    View root = inflater.inflate(R.layout.act_zxing_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActZxingQrScannerBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in declaration order, so only the first missing one is reported. id always
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.scanBtn;
      Button scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textFormat;
      TextView textFormat = rootView.findViewById(id);
      if (textFormat == null) {
        break missingId;
      }

      // All three views were found by this point. The root must still be a LinearLayout for the
      // cast to succeed.
      return new ActZxingQrScannerBinding((LinearLayout) rootView, scanBtn, textContent,
          textFormat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

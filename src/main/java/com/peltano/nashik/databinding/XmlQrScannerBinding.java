/*
 * Binds the single-view QR scanner layout: inflate builds the tree from R.layout.xml_qr_scanner,
 * and bind looks up scanner_view under the root and wraps both in a holder with final fields. bind
 * requires the root to be a ConstraintLayout and throws NullPointerException naming the id when
 * scanner_view is absent.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.peltano.nashik.R;

public final class XmlQrScannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CodeScannerView scannerView;

    private XmlQrScannerBinding(@NonNull ConstraintLayout rootView, @NonNull CodeScannerView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XmlQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XmlQrScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens explicitly below, and a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.xml_qr_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XmlQrScannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scanner_view;
            CodeScannerView scannerView = (CodeScannerView) rootView.findViewById(id);
            if (scannerView == null) {
                break missingId;
            }

            // With only one lookup, the id reported on failure is always scanner_view; a root that
            // is not a ConstraintLayout fails this cast.
            return new XmlQrScannerBinding((ConstraintLayout) rootView, scannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

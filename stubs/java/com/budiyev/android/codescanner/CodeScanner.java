/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner (yuriy-budiyev code-scanner; no
 * registry here serves that library). The camera is a device, so this scanner reads no frames.
 * A run or a test hands it the scanned text instead, through CodeScannerView.scan(String) or
 * decode(Result): while the preview runs, the text reaches the DecodeCallback as one decoded code,
 * and the preview then stops until startPreview is called again (single-scan mode).
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.Result;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private boolean previewActive;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /**
     * Delivers result as the code seen by the camera. Returns false, delivering nothing, when the
     * preview is not running or no callback is set.
     */
    public boolean decode(@NonNull Result result) {
        if (!previewActive || decodeCallback == null) {
            return false;
        }
        previewActive = false;
        decodeCallback.onDecoded(result);
        return true;
    }
}

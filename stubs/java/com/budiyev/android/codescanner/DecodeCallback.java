/*
 * Stand-in for com.budiyev.android.codescanner.DecodeCallback (yuriy-budiyev code-scanner; no
 * registry here serves that library). Receives what the stand-in CodeScanner is handed.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}

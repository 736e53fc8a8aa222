/*
 * Stand-in for com.budiyev.android.codescanner.CodeScannerView (yuriy-budiyev code-scanner; no
 * registry here serves that library). A plain frame where the camera preview would be; it knows
 * the CodeScanner built on it, so a run or a test can hand that scanner a text with scan(String).
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CodeScannerView extends FrameLayout {
    private CodeScanner codeScanner;

    public CodeScannerView(@NonNull Context context) {
        super(context);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    @Nullable
    public CodeScanner getCodeScanner() {
        return codeScanner;
    }

    /**
     * Scans text as a QR code. Returns whether the scanner's callback received it.
     */
    public boolean scan(@NonNull String text) {
        return codeScanner != null && codeScanner.decode(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }
}

/*
 * Scans a code with the camera and hands its text back to the calling activity as the "cust_code"
 * extra with RESULT_OK. onCreate starts scanning at once if camera permission is held. Otherwise
 * it asks for permission, and onRequestPermissionsResult starts scanning only when it is granted.
 * mCodeScanner stays null until startScanning runs, which is why onResume and onPause check it
 * first. If permission is denied, no scanner is built and no result is set.
 */
package com.peltano.nashik.festival;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.XmlQrScannerBinding;
import com.google.zxing.Result;

public class ActQrScanner extends AppCompatActivity {

    XmlQrScannerBinding binding;

    /**
     * Matched in onRequestPermissionsResult to tell this permission request from any other.
     */
    public static final int CAMERA_PERM_REQ_CODE = 123;

    private CodeScanner mCodeScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int cameraPer = ContextCompat.checkSelfPermission(ActQrScanner.this, Manifest.permission.CAMERA);
        if (cameraPer == PackageManager.PERMISSION_DENIED) {
            // The answer arrives later in onRequestPermissionsResult, not as a return value here.
            ActivityCompat.requestPermissions(ActQrScanner.this,
                    new String[]{Manifest.permission.CAMERA}, CAMERA_PERM_REQ_CODE);
        } else {
            startScanning();
        }

    }

    private void startScanning() {
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        scannerView.setHapticFeedbackEnabled(true);

        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Decode results come in on a worker thread, so the haptic feedback, setResult and
                // finish are moved to the UI thread.
                runOnUiThread(() -> {
                    scannerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    Intent intent = new Intent();
                    intent.putExtra("cust_code", result.getText());
                    setResult(Activity.RESULT_OK, intent);
                    // The first decoded code ends the screen. The caller receives it in its
                    // activity-result callback.
                    finish();
                });

            }
        });
        // A tap on the view starts the preview again, for example after a decode has stopped it.
        scannerView.setOnClickListener(view -> {
            mCodeScanner.startPreview();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,  grantResults);
        if (requestCode == CAMERA_PERM_REQ_CODE) {
            // An empty grantResults array, which Android gives for an interrupted request, is
            // handled like a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ActQrScanner.this, "Camera permission granted",
                        Toast.LENGTH_LONG).show();
                startScanning();
            } else {
                Toast.makeText(ActQrScanner.this, "Camera permission denied",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        if(mCodeScanner != null) {
            // Frees the camera whenever the screen leaves the foreground. onResume starts the
            // preview again on return.
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }
}

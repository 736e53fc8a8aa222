/*
 * Scans asset QR codes with the camera and marks each matching asset as audited in the local
 * database. onCreate either starts scanning or asks for the camera permission, and
 * onRequestPermissionsResult starts scanning once it is granted. Each decoded code is looked up by
 * company and branch through the repository, and a match is handed to verify. verify shows a
 * success dialog and updates the asset through the view model, then chains two LiveData observers:
 * the first finds the asset's inward detail id, the second counts that inward's audited rows and
 * writes the count back. mCodeScanner stays null until scanning starts, so the lifecycle methods
 * check it before use.
 */
package com.peltano.nashik.asset;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.AuditedAssetAdapter;
import com.peltano.nashik.databinding.XmlAssetQrScannerBinding;
import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.roomdb.AssetRepository;
import com.peltano.nashik.roomdb.ViewModal;
import com.google.zxing.Result;

import java.util.List;

public class ActAssetQrScanner extends AppCompatActivity {
    AuditedAssetAdapter auditedAssetAdapter;
    XmlAssetQrScannerBinding binding;
    private CodeScanner mCodeScanner;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult, so both places
     * must use this same value.
     */
    public static final int CAMERA_PERM_REQ_CODE = 123;

    private ViewModal viewmodal;
    String strCompId, strBranchId;
    String id, loginId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlAssetQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
        loginId = sharedPreferences.getString("login_id", /*if no value */ "");
        // startScanning runs either here or later from onRequestPermissionsResult, so mCodeScanner
        // and viewmodal are only set once the camera permission is held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // we request camera permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},CAMERA_PERM_REQ_CODE);
        } else {
            // start the scanning process
            startScanning();
        }
    }
    private void startScanning(){
        // The repository is captured by the decode callback below and reused for every scan.
        final AssetRepository assetRepository = new AssetRepository(this);
        // The view model is scoped to this activity, so the provider returns the same instance
        // across configuration changes.
        viewmodal = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication())).get(ViewModal.class);
        CodeScannerView scannerView = findViewById(R.id.actScannerView);
        // Enable Haptic Feedback
        scannerView.setHapticFeedbackEnabled(true);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull Result result) {
                // The handling runs through runOnUiThread because it touches views, toasts and
                // dialogs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scannerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        Log.d("TAG", "run: ScanAsset" + result.getText());
                        // Company and branch are read from Constant's data, not from strCompId or
                        // strBranchId.
                        String companyId = Constant.getData().get("companyId");
                        String branchId = Constant.getData().get("fldBranchId");
                        // The lookup runs directly inside the UI runnable, and its result is used
                        // in the same step; an empty list means no asset has this code for the
                        // current company and branch.
                        List<AssetsDetail> checkQrCode = assetRepository.checkQRCode(result.getText(), companyId, branchId);
                        if (checkQrCode.size() > 0) {
                            // Only the first matching asset is used, for the dialog text.
                            verify(companyId, branchId, result.getText(), checkQrCode);
                        } else {
                            Toast.makeText(ActAssetQrScanner.this, "Invalid QR Code", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        // tapping the scanner view restarts the preview
        scannerView.setOnClickListener(view -> {
            mCodeScanner.startPreview();
        });
    }

    /**
     * Both ids must be non-null and non-empty. For example, companyId "" shows the toast in the
     * else branch and writes nothing.
     */
    private void verify(String CompId, String BranchId, String qrCode, List<AssetsDetail> checkQRCode) {
        if (CompId != null && !CompId.equals("") && BranchId != null && !BranchId.equals("")) {
            // The dialog's button restarts the preview, so the next code can be scanned only after
            // the user dismisses it.
            ClassGlobal.showSuccessDialog(ActAssetQrScanner.this, checkQRCode.get(0).getFldAssetQrNo() + " " + checkQRCode.get(0).getFldItemName() + " Audited Successfully..!", view -> {
                if (mCodeScanner != null) {
                    mCodeScanner.startPreview();
                }
            });
            // The same value 1 and QR code are passed to getAuditedStatusDetails just below.
            viewmodal.updateAsset(1, qrCode);
            // Each call registers an observer tied to this activity's lifecycle; it removes itself
            // once it has a result.
            final LiveData<List<AssetsDetail>> auditedStatus = viewmodal.getAuditedStatusDetails(1, qrCode);
            auditedStatus.observe(this, new Observer<List<AssetsDetail>>() {
                @Override
                public void onChanged(List<AssetsDetail> inwardDetail) {
                    // An empty list leaves this observer registered, so it waits for a later
                    // emission that has rows.
                    if (inwardDetail.size()>0){
                        // Removing itself on the first non-empty result keeps later emissions from
                        // repeating the count update.
                        auditedStatus.removeObserver(this);
                        // The inner observer uses the inward id captured when it is registered.
                        id = inwardDetail.get(0).getFldInwardDetailsId();
                        // A final local is needed because the inner observer captures it while the
                        // id field is reset to "" afterwards.
                        final String inwardId = id;
                        if (!inwardId.isEmpty()){
                            final LiveData<List<AssetsDetail>> auditedCount = viewmodal.getAuditedDataStatusCount(inwardId);
                            auditedCount.observe(ActAssetQrScanner.this, new Observer<List<AssetsDetail>>() {
                                @Override
                                public void onChanged(List<AssetsDetail> list) {
                                    // Removed on the first emission, even an empty one, so the
                                    // count is written once. For example, 3 audited rows give
                                    // updateAssetData(3, inwardId).
                                    auditedCount.removeObserver(this);
                                    Log.d("TAG", "AssetAuditedDetailsonChanged: "+list.size());
                                    viewmodal.updateAssetData(list.size(), inwardId);
                                    id = "";
                                }
                            });
                        }
                    }
                }
            });
        } else {
            Toast.makeText(ActAssetQrScanner.this, "Please Select Company And Branch", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here.
        if (requestCode == CAMERA_PERM_REQ_CODE) {
            // Result code is same as the one that we passed in,
            // requestPermissions() function
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Camera permission granted", Toast.LENGTH_LONG).show();
                // start the scanning process
                startScanning();
            } else {
                Toast.makeText(this, "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCodeScanner != null) {
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        if (mCodeScanner != null) {
            // Camera resources are released before super.onPause; onResume calls startPreview
            // again to bring the preview back.
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }

}

/*
 * Scans asset QR codes with the camera and shows the matching asset in a bottom sheet.
 * onViewCreated either requests the camera permission or starts scanning. If the user then grants
 * the request, onRequestPermissionsResult starts scanning. Each decoded text is posted to the
 * server through Retrofit when a connection is available. A successful response fills the sheet
 * from its first record, with four photos that open full screen when tapped. onResume and onPause
 * start and release the scanner, and both guard against a scanner that was never created because
 * permission was not granted.
 */
package com.peltano.nashik.asset;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.FragmentAssetInformationBinding;
import com.peltano.nashik.model.AssetInformation;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitReportClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.Result;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetInformationFragment extends Fragment {


    /**
     * Stays null until startScanning runs, which happens only after the camera permission is
     * available.
     */
    private CodeScanner mCodeScanner;

    FragmentAssetInformationBinding binding;
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from others.
     */
    public static final int CAMERA_PERM_REQ_CODE = 123;

    public AssetInformationFragment() {


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAssetInformationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            // Fragment.requestPermissions routes the answer back to this fragment's
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERM_REQ_CODE);

        } else {
            startScanning();
        }


    }

    private void startScanning() {
        binding.scannerView.setHapticFeedbackEnabled(true);
        // Binds the decoder to scannerView; creating it again would leave the previous scanner
        // unreleased.
        mCodeScanner = new CodeScanner(requireActivity(), binding.scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull Result result) {
                // Toasts, haptics and the progress dialog touch views, so the work is posted to
                // the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.scannerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        Toast.makeText(getActivity(), "Message" + result.getText(), Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "run: ScanAsset" + result.getText());
                        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());
                        // When offline, only the scanned-text toast appears and no request is
                        // made.
                        if (cd.isConnectingToInternet()) {
                            getAssetDetails(result.getText());
                        }
                    }
                });
            }
        });

        // A tap restarts the camera preview, which lets the user scan again after a decode.
        binding.scannerView.setOnClickListener(view -> mCodeScanner.startPreview());
        binding.openBottomSheet.findViewById(R.id.openBottomSheet);
        binding.openBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }


    private void getAssetDetails(String result) {
        // Dismissed in both onResponse and onFailure, so every outcome closes it.
        Utils.showProgressDialog(getActivity());
        HashMap<String, String> map = new HashMap<>();
        // The scanned text is sent unchanged under the key asset_qr_code.
        map.put("asset_qr_code", result);

        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread.
        RetrofitReportClient.getApi().getAssetDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<AssetInformation>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<AssetInformation>>> call, Response<BaseRetroResponse<ArrayList<AssetInformation>>> response) {
                Utils.dismissProgressDialog();
                // The fragment may have been detached while waiting; showBottomDialog calls
                // requireActivity, which would throw then.
                if (!isAdded()) return;
                // Both a missing body and a false status flag count as no asset found.
                if (response.body() != null && response.body().isStatus()) {
                    showBottomDialog(response.body().getResult());
                } else
                    Toast.makeText(getActivity(), "No Asset Found", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<AssetInformation>>> call, Throwable t) {
                // A network failure only logs the stack trace and gives the user no message.
                Utils.dismissProgressDialog();
                t.printStackTrace();
            }
        });
    }


    /**
     * Reads only the first record, so the list must hold at least one entry or get(0) throws.
     */
    private void showBottomDialog(ArrayList<AssetInformation> assetInformation) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_bottom_sheet_dialog, null);
        bottomSheetDialog.setContentView(view);
        // After setContentView the inflated view's parent is the sheet container, and expanding it
        // opens the sheet fully instead of at its peek height.
        BottomSheetBehavior.from((View) view.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView tvAssetName = bottomSheetDialog.findViewById(R.id.tvAssetName);
        TextView tvAssetCategory = bottomSheetDialog.findViewById(R.id.tvAssetCategory);
        TextView tvCompanyName = bottomSheetDialog.findViewById(R.id.tvCompanyName);
        TextView tvBranchName = bottomSheetDialog.findViewById(R.id.tvBranchName);
        TextView tvQRNo = bottomSheetDialog.findViewById(R.id.tvQRNo);
        TextView tvStatus = bottomSheetDialog.findViewById(R.id.tvStatus);
        TextView tvEmpName = bottomSheetDialog.findViewById(R.id.tvEmpName);
        ImageView ivOne = bottomSheetDialog.findViewById(R.id.ivOne);
        ImageView ivTwo = bottomSheetDialog.findViewById(R.id.ivTwo);
        ImageView ivThree = bottomSheetDialog.findViewById(R.id.ivThree);
        ImageView ivFour = bottomSheetDialog.findViewById(R.id.ivFour);
        TableRow trEmpName = bottomSheetDialog.findViewById(R.id.trEmpName);

        tvAssetName.setText(assetInformation.get(0).getFldItemName());
        tvAssetCategory.setText(assetInformation.get(0).getFldAssetsCateName());
        tvCompanyName.setText(assetInformation.get(0).getFldCompName());
        tvBranchName.setText(assetInformation.get(0).getFldBranchName());
        tvQRNo.setText(assetInformation.get(0).getFldAssetQrNo());
        tvStatus.setText(assetInformation.get(0).getFld_status());
        // A null employee name hides the whole employee row, and an empty string is shown in its
        // place.
        trEmpName.setVisibility(assetInformation.get(0).getFldEmployeeName() != null ? View.VISIBLE : View.GONE);
        tvEmpName.setText(assetInformation.get(0).getFldEmployeeName() != null ? assetInformation.get(0).getFldEmployeeName() : "");
        try {
            // Each URL joins ClassGlobal.imageurl1, "assetPhoto/" and the stored file name. A
            // failed load shows no_image, while the catch covers exceptions thrown while building
            // the requests.
            Picasso.with(getActivity())
                    .load(ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo())
                    .error(R.drawable.no_image)
                    .into(ivOne);
            Picasso.with(getActivity())
                    .load(ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo2())
                    .error(R.drawable.no_image)
                    .into(ivTwo);
            Picasso.with(getActivity())
                    .load(ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo3())
                    .error(R.drawable.no_image)
                    .into(ivThree);
            Picasso.with(getActivity())
                    .load(ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo4())
                    .error(R.drawable.no_image)
                    .into(ivFour);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each click rebuilds the same URL that was loaded into that image view.
        ivOne.setOnClickListener(v -> {
            fullScreenView((ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo()));
        });
        ivTwo.setOnClickListener(v -> {
            fullScreenView((ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo2()));
        });
        ivThree.setOnClickListener(v -> {
            fullScreenView((ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo3()));
        });
        ivFour.setOnClickListener(v -> {
            fullScreenView((ClassGlobal.imageurl1 + "assetPhoto/" + assetInformation.get(0).getFld_asset_photo4()));
        });
        CoordinatorLayout llShty = bottomSheetDialog.findViewById(R.id.llView);
        // The content's minimum height is the full screen height in pixels, read from the system
        // display metrics.
        llShty.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        bottomSheetDialog.show();
    }

    private void fullScreenView(String imageUrl) {
        FullScreenDialog fullScreenDialog = new FullScreenDialog();

        // Pass the image URL to the DialogFragment using a Bundle
        Bundle bundle = new Bundle();
        // FullScreenDialog reads the URL back from its arguments under the key "imagePath".
        bundle.putString("imagePath", imageUrl);
        fullScreenDialog.setArguments(bundle);

        // show with a transaction commits it, so no separate commit call is needed.
        fullScreenDialog.show(requireActivity().getSupportFragmentManager().beginTransaction(),
                "FullScreenDialog");

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERM_REQ_CODE) {
            // grantResults is empty when the request is cancelled, and that case counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Camera permission granted", Toast.LENGTH_LONG).show();
                startScanning();
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the camera when the screen comes back to the foreground.
        if (mCodeScanner != null)
            mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // Frees the camera before the parent pause runs, so other apps can use it while this
        // screen is hidden.
        if (mCodeScanner != null)
            mCodeScanner.releaseResources();
        super.onPause();
    }
}

/*
 * Scans a code with the camera and records a visit for the scanned value against the logged-in
 * salesman. Scanning is set up at once if the camera permission is held, or after it is granted.
 * The decode callback moves to the UI thread and calls addVisit. A successful reply shows a visit
 * alert, and every other outcome shows a toast and finishes the host activity. The preview is
 * started in onResume and the camera released in onPause.
 */
package com.peltano.nashik.festival;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.databinding.FragmentFestAddVisitBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.utils.RetrofitClientFestival;
import com.peltano.nashik.utils.Utils;
import com.google.zxing.Result;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentFestAddVisit extends Fragment {
    public static final int CAMERA_PERM_REQ_CODE = 123;

    FragmentFestAddVisitBinding binding;
    /**
     * Stays null until startScanning runs, so onResume and onPause check for null before using it.
     */
    private CodeScanner mCodeScanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFestAddVisitBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the permission is missing, scanning starts from onRequestPermissionsResult instead.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERM_REQ_CODE);
        } else {
            startScanning();
        }
    }

    private void startScanning() {
        CodeScannerView scannerView = binding.scannerView;

        scannerView.setHapticFeedbackEnabled(true);
        mCodeScanner = new CodeScanner(getActivity(), scannerView);
        // The scanner library calls this off the main thread, hence the hop to the UI thread
        // before feedback and the network call.
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scannerView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                        addVisit(result.getText());
                    }
                });
            }
        });
        // A tap restarts the camera preview, for example to scan again.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });
    }

    private void addVisit(String resultText) {
        ClassGlobal.hideKeyboard(getActivity());
        ProgressDialog pd = ClassGlobal.showProgressDialog(getContext());

        // The salesman id comes from the same "preferences" store that the report screens read.
        SharedPreferences prefs = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        String userId = prefs.getString("user_id", "");

        Map<String, String> params = new HashMap<>();
        params.put("LedId_Party", resultText);
        params.put("salesmanId", userId);

        RetrofitClientFestival.getApi().addVisit(params).enqueue(new Callback<BaseRetroResponse<Customer>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<Customer>> call, Response<BaseRetroResponse<Customer>> response) {
                // Each callback returns early once the fragment is detached, before touching the
                // activity.
                if (!isAdded()) return;
                pd.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    // Success needs both a true status and a non-null result. Otherwise the server
                    // message is shown and the screen closes.
                    if (response.body().isStatus() && response.body().getResult() != null) {
                        Utils.showVisitSuccessAlert(getActivity(), response.body().getResult());
                    } else {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        requireActivity().finish();
                    }
                }  else {
                    String message = response.body() != null ? response.body().getMessage() : "Request failed";
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    requireActivity().finish();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<Customer>> call, Throwable t) {
                if (!isAdded()) return;
                pd.dismiss();
                Toast.makeText(getActivity(), ClassGlobal.getError(t), Toast.LENGTH_SHORT).show();
                requireActivity().finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_PERM_REQ_CODE) {
            // An empty grantResults array, as when the dialog is dismissed, falls into the denied
            // branch.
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
        if (mCodeScanner != null)
            mCodeScanner.startPreview();
    }

    @Override
    public void onPause() {
        // The camera is released before super.onPause() so that other apps can open it while this
        // screen is paused.
        if (mCodeScanner != null)
            mCodeScanner.releaseResources();

        super.onPause();
    }


}

/*
 * Runs an asset audit screen: the user picks a company and then a branch, that branch's assets
 * load into a list, and each QR code the camera decodes is checked against the chosen pair and
 * recorded as audited through the view model. The current pick is kept in two places: the
 * strCompId and strBranchId fields, and the static Constant map. The decode callback and
 * getAssetCompanyAndBranch read the map, while Sync and the scan icon read the fields. Sync
 * uploads the audited rows for the pair, then clears the fields. The scanner starts once camera
 * permission is held, and onResume and onPause start and release it.
 */
package com.peltano.nashik.asset;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.DecodeCallback;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.AuditedAssetAdapter;
import com.peltano.nashik.adapters.BranchAdapter;
import com.peltano.nashik.adapters.CompanyAdapter;
import com.peltano.nashik.databinding.FragmentAssetAuditDataBinding;
import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.roomdb.AssetRepository;
import com.peltano.nashik.roomdb.AssetsData;
import com.peltano.nashik.roomdb.ViewModal;
import com.peltano.nashik.utils.Utils;
import com.peltano.nashik.widget.AtvSpinner;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Also receives clicks from the audited-asset, company and branch adapters through their
 * OnViewClick callbacks; init builds all three adapters with this fragment as listener.
 */
public  class  AuditAssetFragment extends Fragment implements AuditedAssetAdapter.OnViewClick, CompanyAdapter.OnViewClick, BranchAdapter.OnViewClick {
    FragmentAssetAuditDataBinding assetDetailsBinding;
    /**
     * Selected ids, where an empty string means no pick; they are cleared again whenever a branch
     * or asset query comes back empty and after a successful sync.
     */
    String strCompId="", strBranchId="";
    private ViewModal viewmodal;
    /**
     * Last asset query observed, kept so the next query can drop its observers first.
     */
    private LiveData<List<AssetsData>> branchAssets;
    /**
     * Last branch query observed, kept for the same reason when another company is picked.
     */
    private LiveData<ArrayList<Branch>> branchList;
    ProgressBar progressBar;
    AtvSpinner atvCompany, atvBranch;
    /**
     * Carries the inward details id from the first observer in verify to the second; it is reset
     * to an empty string once the count is written.
     */
    String id, loginId;
    BottomSheetDialog sheetDialog;
    AuditedAssetAdapter auditedAssetAdapter;
    CompanyAdapter companyAdapter;
    BranchAdapter branchAdapter;
    AssetsData assetsData;
    private CodeScanner mCodeScanner;

    /**
     * Request code that onRequestPermissionsResult matches, so it reacts only to the camera
     * request made in init.
     */
    public static final int CAMERA_PERM_REQ_CODE = 123;

    /**
     * The system uses this no-argument constructor when it recreates the fragment.
     */
    public  AuditAssetFragment() {
    }

    public AuditAssetFragment(AssetsData assetsData) {
        this.assetsData = assetsData;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        assetDetailsBinding = FragmentAssetAuditDataBinding.inflate(inflater, container, false);
        return assetDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, because init reads views through the binding and observes
        // with the view lifecycle owner.
        init();


    }

    private void init() {
        SharedPreferences prefs = getActivity().getSharedPreferences("preferences", MODE_PRIVATE);
        loginId = prefs.getString("login_id", "");
        auditedAssetAdapter = new AuditedAssetAdapter(this);
        companyAdapter = new CompanyAdapter(this);
        branchAdapter = new BranchAdapter(this);
        // Scoped to this fragment, so the view model and its LiveData last as long as this
        // fragment instance.
        viewmodal = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ViewModal.class);
        // Scanning starts now only if camera permission is already granted; otherwise
        // onRequestPermissionsResult starts it after the user grants it.
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_DENIED) {
            requestPermissions(new String[]{android.Manifest.permission.CAMERA},
                    CAMERA_PERM_REQ_CODE);
        } else {
            startScanning();
        }
        viewmodal.getCompany().observe(getViewLifecycleOwner(), new Observer<List<Company>>() {
            @Override
            public void onChanged(List<Company> companyList) {
                assetDetailsBinding.progressBar.setVisibility(View.GONE);
                if (companyList != null && companyList.size() > 0) {
                    // A placeholder with id "0" goes first, so the spinner opens on no real
                    // company; choosing it hides the branch spinner instead of loading branches.
                    companyList.add(0, new Company("Select Company", "0"));
                    ArrayAdapter<Company> ad = new ArrayAdapter<Company>(getContext(), R.layout.spinner_dropdown, companyList);
                    assetDetailsBinding.spinnerCompany.setAdapter(ad);
                    assetDetailsBinding.spinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            Company company = (Company) assetDetailsBinding.spinnerCompany.getSelectedItem();
                            // The spinner also reports its initial selection, so setting the
                            // adapter alone runs this check with the placeholder.
                            if (company != null && !company.getFldCompId().equals("0")) {
                                getBranchNames(company.getFldCompId());
                            } else {
                                assetDetailsBinding.spinnerBranch.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();

                }
            }
        });

        assetDetailsBinding.btnPause.findViewById(R.id.btnPause);
        assetDetailsBinding.btnSync.findViewById(R.id.btnSync);
        assetDetailsBinding.btnSearch.findViewById(R.id.btnSearch);

        assetDetailsBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search button offers a second company picker in a bottom sheet, built anew
                // on each click.
                sheetDialog = new BottomSheetDialog(getActivity());
                sheetDialog.setContentView(R.layout.fragment_bottom_dialog);
                sheetDialog.setCanceledOnTouchOutside(false);
                atvCompany = sheetDialog.findViewById(R.id.atvCompany);
                atvBranch = sheetDialog.findViewById(R.id.atvBranch);
                progressBar = sheetDialog.findViewById(R.id.progressBar);
                // Unlike the main spinner, this list gets no placeholder entry, so every item is a
                // real company.
                Observer<List<Company>> sheetObserver = companyList -> {
                    progressBar.setVisibility(View.GONE);
                    if (companyList != null && companyList.size() > 0) {
                        ArrayAdapter<Company> ad = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown, companyList);
                        atvCompany.setAdapter(ad);
                        atvCompany.setOnItemClickListener((parent, view, position, id) -> {
                            Company company = (Company) atvCompany.getSelectedItem();
                            // The branches load into the main screen's branch spinner through
                            // getBranchNames.
                            getBranchNames(company.getFldCompId());
                        });
                    } else {
                        Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                    }

                };
                LiveData<ArrayList<Company>> sheetCompanies = viewmodal.getCompany();
                sheetCompanies.observe(getViewLifecycleOwner(), sheetObserver);
                // Dropping the observer on dismiss means no closed sheet keeps an observer running
                // while the view lives.
                sheetDialog.setOnDismissListener(dialog -> sheetCompanies.removeObserver(sheetObserver));
                sheetDialog.show();
            }
        });
        assetDetailsBinding.btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dashboard as a new activity, with this screen left below it.
                Intent intent = new Intent(getActivity(), AssetDashboardActivity.class);
                requireActivity().startActivity(intent);
            }
        });

        assetDetailsBinding.btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids must be non-empty; they stay blank until a branch is picked, and become
                // blank again after an empty query or a sync.
                if (!strCompId.equals("") && !strBranchId.equals("")) {
                    submitAsset();
                } else {
                    Toast.makeText(getActivity(), "Please Select Company And Branch", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }


    private void startScanning() {
        assetDetailsBinding.cameraViewScanner.setHapticFeedbackEnabled(true);//for vibration
        // The scanner is bound to the camera view in the layout; onResume starts its preview and
        // onPause releases it.
        mCodeScanner = new CodeScanner(getActivity(), assetDetailsBinding.cameraViewScanner);
        AssetRepository assetRepository = new AssetRepository(getActivity());
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // Work moves to the UI thread because it shows toasts and dialogs and triggers
                // haptic feedback on a view.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        assetDetailsBinding.cameraViewScanner.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);//for vibration
                        Log.d("TAG", "run: ScanAsset" + result.getText());
                        // Ids come from the shared map, which is filled when a branch is picked in
                        // the spinner; before any pick both are null, and verify, if reached,
                        // turns them away with a toast.
                        String companyId = Constant.getData().get("companyId");
                        String fldBranchId = Constant.getData().get("fldBranchId");
                        // Queried right here on the UI thread; a non-empty result counts as a
                        // match, and its first entry names the asset in the success dialog.
                        List<AssetsDetail> list = assetRepository.checkQRCode(result.getText(), companyId, fldBranchId);
                        if (list.size() > 0) {
                            verify(companyId, fldBranchId, result.getText(),list);
                        } else {
                            Toast.makeText(getActivity(), "Invalid QR Code", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        });
        // Tapping the camera view restarts the preview.
        assetDetailsBinding.cameraViewScanner.setOnClickListener(view -> mCodeScanner.startPreview());

        assetDetailsBinding.ivScan.setOnClickListener(view -> {
            // The external scanner opens only with a real pick; ids that are empty or the "0"
            // placeholder show an error dialog instead.
            if(!strCompId.equals("") && !strCompId.equals("0") && !strBranchId.equals("") && !strBranchId.equals("0")){
                Intent i=new Intent(getActivity(), ActAssetQrScanner.class);
                i.putExtra("isQr", true);
                startActivity(i);
            }else {
                ClassGlobal.showErrorDialog(getActivity(),"No Record Found...Please select Company and Branch or another",null);
            }
        });
    }

    /**
     * Records one scanned asset: it shows the success dialog, passes 1 and the QR text to
     * updateAsset, then waits for the audited row to read its inward details id. It counts the
     * audited rows for that id, stores the count with updateAssetData and reloads the branch list;
     * for example, if the count query returns three rows, updateAssetData receives 3 and that
     * inward id.
     */
    private void verify(String companyId, String fldBranchId, String qrCodeNumber,List<AssetsDetail> list) {
        if (companyId != null && !companyId.equals("") && fldBranchId != null && !fldBranchId.equals("")) {
            ClassGlobal.showSuccessDialog(getActivity(),list.get(0).getFldAssetQrNo()+" "+list.get(0).getFldItemName()+" Audited Successfully..!",null);
            viewmodal.updateAsset(1, qrCodeNumber);
                LiveData<List<AssetsDetail>> statusData = viewmodal.getAuditedStatusDetails(1, qrCodeNumber);
                // Observed with the fragment as owner; the observer stays until an emission holds
                // at least one row, so empty emissions are skipped rather than ending the wait.
                statusData.observe(this, new Observer<List<AssetsDetail>>() {
                    @Override
                    public void onChanged(List<AssetsDetail> unSubmittedList) {
                        if (unSubmittedList.size() > 0) {
                            statusData.removeObserver(this);
                            // Only the first row's inward id is used.
                            id = unSubmittedList.get(0).getFldInwardDetailsId();
                            if (!id.isEmpty()) {
                                // Copied to a final local because the inner observer must capture
                                // a fixed value while the id field is cleared inside it.
                                final String inwardId = id;
                                LiveData<List<AssetsDetail>> countData = viewmodal.getAuditedDataStatusCount(inwardId);
                                countData.observe(AuditAssetFragment.this, new Observer<List<AssetsDetail>>() {
                                    @Override
                                    public void onChanged(List<AssetsDetail> assetsDetail) {
                                        // Removed on the first emission, so the count is written
                                        // once per scan even if the data changes later.
                                        countData.removeObserver(this);
                                        Log.d("TAG", "AssetAuditedDetailsonChanged: " + assetsDetail.size());
                                        viewmodal.updateAssetData(assetsDetail.size(), inwardId);
                                        id="";
                                        // Reloading with the same ids refreshes the shown list
                                        // after the updates above.
                                        getAssetCompanyAndBranch(companyId, fldBranchId);
                                    }
                                });
                            }
                        }
                    }
                });
        } else {
            Toast.makeText(getActivity(), "Please Select Company And Branch", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Loads the branches of one company into the branch spinner; selecting a branch stores the
     * pair in the shared map and in the fields, then loads that branch's assets.
     */
    final void getBranchNames(String compId) {
        assetDetailsBinding.spinnerBranch.setVisibility(View.VISIBLE);
        assetDetailsBinding.progressBar.setVisibility(View.VISIBLE);
        // Observers of the previous company's query are dropped first, so an earlier result cannot
        // refill the spinner after a newer pick.
        if (branchList != null) {
            branchList.removeObservers(this);
        }
        branchList = viewmodal.getAMBranchList(compId);
        branchList.observe(this, new Observer<List<Branch>>() {
            @Override
            public void onChanged(List<Branch> branches) {
                assetDetailsBinding.progressBar.setVisibility(View.GONE);
                if (branches != null && branches.size() > 0) {
                    // Unlike the company spinner, no placeholder is added, so the first real
                    // branch is selected on load and its assets load at once.
                    ArrayAdapter<Branch> ad = new ArrayAdapter<Branch>(getContext(), R.layout.spinner_dropdown, branches);
                    assetDetailsBinding.spinnerBranch.setAdapter(ad);
                    assetDetailsBinding.spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1,
                                                   int position, long id2) {
                            Branch branch = (Branch) assetDetailsBinding.spinnerBranch.getSelectedItem();
                            // The map is written before the query runs, since
                            // getAssetCompanyAndBranch does nothing while the map lacks either
                            // key.
                            Constant.setData(compId,branch.getFldBranchId());
                            strCompId = compId;
                            strBranchId = branch.getFldBranchId();
                            getAssetCompanyAndBranch(compId, branch.getFldBranchId());

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                } else {
                    // A company with no branches clears the selection and re-queries assets with
                    // "0" for both ids, which replaces the shown list with that result; the query
                    // runs only if the map already holds a pair from an earlier pick.
                    assetDetailsBinding.spinnerBranch.setVisibility(View.GONE);
                    strBranchId = "";
                    strCompId = "";
                    getAssetCompanyAndBranch("0", "0");
                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Uploads the audited rows for the selected pair: they are read synchronously and passed to
     * submitAuditData, whose LiveData reports a message. A non-null message is handled as success,
     * and null shows a failure toast.
     */
    private void submitAsset() {
        List<AssetsDetail> assetModelList = new ArrayList<>();
        // The observer dismisses the progress dialog on either outcome, so it stays up until
        // submitAuditData emits.
        Utils.showProgressDialog(getActivity(), "Uploading Please Wait");
        List<AssetsDetail> assetAuditedDetailsList = viewmodal.getAllAuditedDataToSync(strCompId, strBranchId);
        Log.d("TAG", "submitAsset: " + assetAuditedDetailsList);


        try {
            viewmodal.submitAuditData(strCompId, strBranchId, assetAuditedDetailsList).observe(this, new Observer<String>() {
                @Override
                public void onChanged(String message) {
                    assetDetailsBinding.btnSync.setClickable(true);
                    Utils.dismissProgressDialog();
                    if (message != null) {
                        // Both updates run before the fields are cleared, because they read those
                        // fields for the ids.
                        viewmodal.updateAssetAfterUploadData(strCompId, strBranchId);
                        viewmodal.updateAssetDataAudited(strCompId, strBranchId);

                        strBranchId="";
                        strCompId="";
                        // With the fields cleared, a second Sync tap asks for a new pick; tapping
                        // the dialog leaves the screen through the back action.
                        ClassGlobal.showSuccessDialog(getActivity(), message, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requireActivity().onBackPressed();
                            }
                        });

                    } else {
                        Toast.makeText(getActivity(), "Not Submit", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries by the given ids, but on success sets strCompId and strBranchId from the shared map,
     * not from the arguments. Nothing happens until the map holds both keys. Only the newest query
     * is observed, so an earlier pick never sets the selection or the list again.
     */
    final void getAssetCompanyAndBranch(String compId, String fldBranchId) {
        String companyId = Constant.getData().get("companyId");
        String fldBranchidd = Constant.getData().get("fldBranchId");
        if(companyId!=null && fldBranchidd!=null){
            if (branchAssets != null) {
                branchAssets.removeObservers(this);
            }
            branchAssets = viewmodal.getAssetCompanyAndBranch(compId, fldBranchId);
            branchAssets.observe(this, new Observer<List<AssetsData>>() {
                @Override
                public void onChanged(List<AssetsData> assetsData) {
                    // A null or empty result still goes to the adapter, clears both fields and
                    // shows an error dialog, so Sync refuses until another pick yields rows.
                    if (assetsData != null && assetsData.size() > 0) {
                        strCompId = companyId;
                        strBranchId = fldBranchidd;
                        // The adapter is set on each emission, so the list always shows the latest
                        // result.
                        assetDetailsBinding.rvRecyclerView.setAdapter(auditedAssetAdapter);
                        auditedAssetAdapter.setData(assetsData);

                    } else {
                        assetDetailsBinding.rvRecyclerView.setAdapter(auditedAssetAdapter);
                        auditedAssetAdapter.setData(assetsData);
                        strBranchId = "";
                        strCompId = "";
                        ClassGlobal.showErrorDialog(getActivity(),"No Record Found...Please select Company and Branch or another",null);
                    }
                }
            });
        }
    }

    /**
     * Opens the detail screen for one asset on top of this one; add keeps this fragment and its
     * view beneath, and the back stack entry lets Back return here.
     */
    @Override
    public void onAssetClick(AssetsData assetsData) {
        AuditAssetDetailsFragment auditAssetDetailsFragment = new AuditAssetDetailsFragment(assetsData);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.frameLayoutContainer, auditAssetDetailsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClickCompany(String id) {
        // Sets only the field, not the shared map.
        strCompId = id;
        getBranchNames(id);

    }

    @Override
    public void onClickBranch(String id) {
        strBranchId = id;
        // Queries with the stored company id; since the map is not written here, the query runs
        // only after a spinner pick has filled it.
        getAssetCompanyAndBranch(strCompId, strBranchId);

    }


    /**
     * Reacts only to the camera request; a denial leaves the scanner null, which onResume and
     * onPause check before using it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERM_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Camera permission granted", Toast.LENGTH_LONG).show();
                // Starting the scanner here covers the first run, when init could not start it.
                startScanning();
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mCodeScanner != null) {
            // The preview restarts each time the screen returns, since onPause releases the
            // camera.
            mCodeScanner.startPreview();
        }
    }

    @Override
    public void onPause() {
        if (mCodeScanner != null) {
            // Frees the camera while the screen is not in front; onResume starts it again.
            mCodeScanner.releaseResources();
        }
        super.onPause();
    }
}

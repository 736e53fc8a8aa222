/*
 * Shows stock assets filtered by a company spinner and a branch spinner, and totals the quantities
 * of the full asset list. init sets up the ViewModel and the company observer, and it starts the
 * unfiltered asset load. Picking a company calls getBranchNames, which fills the branch spinner.
 * Picking a branch, or a branch tap reported by BranchAdapter, calls getAssetCompanyAndBranch,
 * which fills the recycler view. branchList and branchAssets hold the current LiveData so that a
 * new pick can detach the previous observer first.
 */
package com.peltano.nashik.asset;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.AssetAdapter;
import com.peltano.nashik.adapters.BranchAdapter;
import com.peltano.nashik.databinding.FragmentAssetBinding;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.roomdb.AssetRepository;
import com.peltano.nashik.roomdb.AssetsData;
import com.peltano.nashik.roomdb.ViewModal;

import java.util.ArrayList;
import java.util.List;

public class AssetFragment extends Fragment implements AssetAdapter.OnViewClick,
        BranchAdapter.OnViewClick {
    /**
     * Set in onCreateView; valid only between onCreateView and the view's destruction.
     */
    FragmentAssetBinding binding;
    AssetAdapter assetAdapter;
    BranchAdapter branchAdapter;
    /**
     * Latest non-empty list from getAsset; the onChanged parameter shadows it, so that code writes
     * it through AssetFragment.this.
     */
    List<AssetsData> assets = new ArrayList<>();
    /**
     * Latest audited list, later passed to insert; it starts empty.
     */
    List<AssetsData> assetsDataArrayList = new ArrayList<>();
    private ViewModal viewmodal;
    private LiveData<List<AssetsData>> branchAssets;
    private LiveData<ArrayList<Branch>> branchList;
    /**
     * Company id from the last getBranchNames call; onClickBranch reads it and it is null until a
     * company is picked.
     */
    String companyId;

    /**
     * The framework recreates fragments through this no-arg constructor.
     */
    public AssetFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentAssetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

    }

    private void init() {

        assetAdapter = new AssetAdapter(this);
        branchAdapter = new BranchAdapter(this);

        // Owner is this fragment, so the ViewModel instance is scoped to it and survives
        // configuration changes.
        viewmodal = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ViewModal.class);

        // Observing with the view lifecycle owner ties delivery to the view and stops it when the
        // view is destroyed.
        viewmodal.getCompany().observe(getViewLifecycleOwner(), companyList -> {
            binding.progressBar.setVisibility(View.GONE);
            if (companyList != null && companyList.size() > 0) {
                // ArrayAdapter renders each Company through its toString.
                ArrayAdapter<Company> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown, companyList);
                binding.spinnerCompany.setAdapter(adapter);
                // The listener is replaced on each company emission, so only one is active.
                binding.spinnerCompany.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        Company selectedCompany = (Company) binding.spinnerCompany.getSelectedItem();
                        // A company whose id is "0" hides the branch spinner instead of loading
                        // branches.
                        if (selectedCompany != null && !selectedCompany.getFldCompId().equals("0")) {
                            getBranchNames(selectedCompany.getFldCompId());
                        } else {
                            binding.spinnerBranch.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } else {
                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
            }
        });
        //Set Total Count Of Asset
        AssetRepository repository = new AssetRepository(getActivity());
        repository.getAssetDetails();

        getAssets("", "");
    }






    final void getBranchNames(String compId) {
        companyId = compId;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.spinnerBranch.setVisibility(View.VISIBLE);
        // Without this, observers from earlier companies would keep overwriting the branch
        // spinner.
        if (branchList != null) {
            branchList.removeObservers(getViewLifecycleOwner());
        }
        branchList = viewmodal.getAMBranchList(compId);
        branchList.observe(getViewLifecycleOwner(), resultBranch -> {
            if (resultBranch != null && resultBranch.size() > 0) {
                ArrayAdapter<Branch> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown, resultBranch);
                binding.spinnerBranch.setAdapter(adapter);

                // The branch that is selected when the adapter is set, and any later pick, loads
                // its assets for compId captured from this call.
                binding.spinnerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        Branch selectedBranch = (Branch) binding.spinnerBranch.getSelectedItem();
                        if (selectedBranch != null) {
                            getAssetCompanyAndBranch(compId, selectedBranch.getFldBranchId());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
            }
        });
    }

    final void getAssetCompanyAndBranch(String fldCompID, String fldBranchID) {
        // Only the newest pick is observed, so an earlier branch never refills the list.
        if (branchAssets != null) {
            branchAssets.removeObservers(getViewLifecycleOwner());
        }
        branchAssets = viewmodal.getAssetCompanyAndBranch(fldCompID, fldBranchID);
        branchAssets.observe(getViewLifecycleOwner(), new Observer<List<AssetsData>>() {
            @Override
            public void onChanged(List<AssetsData> assets) {
                binding.progressBar.setVisibility(View.GONE);
                if (assets != null && assets.size() > 0) {
                    // Reattaching the adapter on every emission also restores the list after the
                    // else branch hid it.
                    binding.rvRecyclerView.setAdapter(assetAdapter);
                    assetAdapter.setData(assets);
                    binding.rvRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvRecyclerView.setVisibility(View.GONE);

                    Toast.makeText(getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Called once from init with empty strings, which getAsset receives unchanged.
     */
    private void getAssets(String fldCompID, String fldBranchId) {

        // This observer only refreshes assetsDataArrayList and does not touch the UI.
        viewmodal.getAuditedData("companyId", "branch").observe(getViewLifecycleOwner(), new Observer<List<AssetsData>>() {
            @Override
            public void onChanged(List<AssetsData> assetsData) {
                assetsDataArrayList = assetsData;
            }
        });
        binding.progressBar.setVisibility(View.VISIBLE);
        // The observer is not kept in a field, so it stays attached until the view is destroyed.
        viewmodal.getAsset(fldCompID, fldBranchId).observe(getViewLifecycleOwner(), new Observer<List<AssetsData>>() {
            @Override
            public void onChanged(List<AssetsData> assets) {
                binding.progressBar.setVisibility(View.GONE);
                if (assets != null && assets.size() > 0) {
                    AssetFragment.this.assets = assets;
                    // Every quantity must be a base-10 integer string, otherwise parseInt throws.
                    // For quantities "2" and "3" the total is 5.
                    int totalCount = 0;
                    for (AssetsData assetsData : assets) {
                        totalCount += Integer.parseInt(assetsData.getFldQuantity());
                    }

                    // The sum wraps silently if it exceeds the int range.
                    binding.tvTotalCount.setText(String.valueOf(totalCount));
                    // Passes whichever audited list was last delivered, which is the initial empty
                    // list if that observer has not fired yet.
                    viewmodal.insert(assets, assetsDataArrayList);
                    Log.d("TAG", "onChanged Not Update:Asset");
                } else {
                    Toast.makeText(AssetFragment.this.getActivity(), "No Record Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onAssetClick(AssetsData assetData) {
        // add rather than replace keeps this fragment's view underneath, and addToBackStack lets
        // Back pop the details screen off.
        AssetDetailsFragment assetDetailsFragment = new AssetDetailsFragment(assetData);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.frameLayoutContainer, assetDetailsFragment).addToBackStack(null).commit();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClickBranch(String branch) {
        // With no company picked yet, companyId is null here.
        getAssetCompanyAndBranch(companyId, branch);
    }

}

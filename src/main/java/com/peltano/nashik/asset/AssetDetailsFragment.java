/*
 * Lists the audited asset details of one inward detail id in a RecyclerView. The id comes from the
 * AssetsData given to the constructor, or from the arguments when the fragment is re-created
 * through the no-argument constructor. onViewCreated calls init, which observes the view model's
 * list for that id and hands every emission to the adapter. The fragment passes itself to the
 * adapter as its click callback.
 */
package com.peltano.nashik.asset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.peltano.nashik.adapters.AssetDetailsAdapter;
import com.peltano.nashik.databinding.FragmentAssetDetailsBinding;
import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.roomdb.AssetsData;
import com.peltano.nashik.roomdb.ViewModal;

import java.util.List;

public class AssetDetailsFragment extends Fragment implements AssetDetailsAdapter.OnViewClick {

    AssetDetailsAdapter assetAdapter;
    FragmentAssetDetailsBinding assetDetailsBinding;
    private ViewModal viewmodal;

    String fldCompId, fldBranchId;

    AssetsData assetsData;

    /**
     * Used when the framework re-creates the fragment; assetsData is then null and init reads the
     * id from the arguments.
     */
    public AssetDetailsFragment() {
    }

    public AssetDetailsFragment(String fldCompId, String fldBranchId) {
        this.fldCompId = fldCompId;
        this.fldBranchId = fldBranchId;
    }

    /**
     * init needs the inward detail id, which only this constructor gives; the other constructors
     * leave it unset. It is kept in the arguments too, which a re-created fragment reads back.
     */
    public AssetDetailsFragment(AssetsData assetsData) {
        this.assetsData = assetsData;
        Bundle args = new Bundle();
        args.putString("fldInwardDetailsId", assetsData.getFldInwardDetailsId());
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        assetDetailsBinding = FragmentAssetDetailsBinding.inflate(inflater, container, false);
        return assetDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // The provider is scoped to this fragment, so the same ViewModal instance survives
        // configuration changes.
        viewmodal = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())).get(ViewModal.class);
        assetAdapter = new AssetDetailsAdapter(this);
        // The owner is the view lifecycle, so the observer is removed when this view is
        // destroyed.
        viewmodal.getAssetAuditedDetails(assetsData != null ? assetsData.getFldInwardDetailsId() : requireArguments().getString("fldInwardDetailsId")).observe(getViewLifecycleOwner(), new Observer<List<AssetsDetail>>() {
            @Override
            public void onChanged(List<AssetsDetail> list) {
                // Each emission re-attaches the same adapter and then replaces its data with the
                // new list.
                assetDetailsBinding.rvRecyclerView.setAdapter(assetAdapter);
                assetAdapter.setData(list);
            }
        });
    }

    @Override
    public void onAssetClick(AssetsData assetsData) {
    }
}

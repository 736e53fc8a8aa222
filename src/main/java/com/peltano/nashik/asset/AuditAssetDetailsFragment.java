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

import com.peltano.nashik.adapters.AuditedAssetDetailsAdapter;
import com.peltano.nashik.databinding.FragmentAssetAuditDetailsBinding;
import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.roomdb.AssetsData;
import com.peltano.nashik.roomdb.ViewModal;

import java.util.List;

/**
 * Shows the audited detail rows for one inward asset entry.
 */
public class AuditAssetDetailsFragment extends Fragment implements AuditedAssetDetailsAdapter.OnViewClick {

    FragmentAssetAuditDetailsBinding assetDetailsBinding;
    AssetsData assetsData;
    private ViewModal viewmodal;
    AuditedAssetDetailsAdapter auditedAssetDetailsAdapter;

    public AuditAssetDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * assetsData lives only in this instance; its inward detail id is kept in the arguments too.
     * A system recreation uses the no-arg constructor and leaves assetsData null, and init then
     * reads the id back from the arguments.
     */
    public AuditAssetDetailsFragment(AssetsData assetsData) {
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
        assetDetailsBinding = FragmentAssetAuditDetailsBinding.inflate(inflater, container, false);
        return assetDetailsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();

    }

    private void init() {

        auditedAssetDetailsAdapter = new AuditedAssetDetailsAdapter(this);

        viewmodal = new ViewModelProvider(this,
                ViewModelProvider.AndroidViewModelFactory.
                        getInstance(getActivity().getApplication())).get(ViewModal.class);

        // This observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed.
        viewmodal.getAssetAuditedDetails(assetsData != null ? assetsData.getFldInwardDetailsId() : requireArguments().getString("fldInwardDetailsId")).observe(getViewLifecycleOwner(), new Observer<List<AssetsDetail>>() {
            @Override
            public void onChanged(List<AssetsDetail> assetsDetailList) {
                // The adapter is set on every delivery, and the latest list replaces the shown
                // rows.
                assetDetailsBinding.rvRecyclerView.setAdapter(auditedAssetDetailsAdapter);
                auditedAssetDetailsAdapter.setData(assetsDetailList);
            }
        });
    }

    @Override
    public void onAssetClick(AssetsData assetData) {
        // no use
    }
}

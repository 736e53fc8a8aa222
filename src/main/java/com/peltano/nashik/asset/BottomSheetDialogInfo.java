/*
 * Shows one asset's details in a bottom sheet: the item name, category, company, branch and QR
 * number of the first entry in its list are written into text views once the view is created.
 */
package com.peltano.nashik.asset;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.peltano.nashik.databinding.FragmentBottomSheetDialogBinding;
import com.peltano.nashik.model.AssetInformation;
import com.peltano.nashik.roomdb.ViewModal;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetDialogInfo extends BottomSheetDialogFragment {
    FragmentBottomSheetDialogBinding binding;
    private ViewModal viewmodal;
    /**
     * Set by the list constructor; after the system recreates the sheet it is null until init
     * reads it back.
     */
    ArrayList<AssetInformation> assetInformations;

    public BottomSheetDialogInfo() {
    }

    /**
     * The list must hold at least one entry. It is kept in the arguments too, so a sheet that the
     * system rebuilds with the no-arg constructor reads it back.
     */
    public BottomSheetDialogInfo(ArrayList<AssetInformation> assetInformations) {
        this.assetInformations= assetInformations;
        Bundle args = new Bundle();
        args.putParcelableArrayList("assetInformations", assetInformations);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= FragmentBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, because init writes into the binding's text views.
        init();
    }

    private void init() {
        if (assetInformations == null) {
            assetInformations = requireArguments().getParcelableArrayList("assetInformations");
        }
        // Entries after the first are never shown.
        binding.tvAssetName.setText((assetInformations.get(0).getFldItemName()));
        binding.tvAssetCategory.setText(assetInformations.get(0).getFldAssetsCateName());
        binding.tvCompanyName.setText(assetInformations.get(0).getFldCompName());
        binding.tvBranchName.setText(assetInformations.get(0).getFldBranchName());
        binding.tvQRNo.setText(assetInformations.get(0).getFldAssetQrNo());
    }

}

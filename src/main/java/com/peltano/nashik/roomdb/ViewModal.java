/*
 * Gives screens one lifecycle-aware entry point for asset, audit, company and branch data by
 * forwarding every call to a shared AssetRepository. The repository is fetched in the constructor,
 * and each method only passes its arguments to the repository method of the same purpose and
 * returns its result unchanged. Most reads come back as LiveData, so callers observe them rather
 * than read a value at once.
 */
package com.peltano.nashik.roomdb;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Company;

import java.util.ArrayList;
import java.util.List;

public class ViewModal extends AndroidViewModel {
    /**
     * Set once in the constructor from AssetRepository.getInstance, so each method here works on
     * the same repository object.
     */
    private AssetRepository repository;
    private LiveData<List<Assets>> allAssets;

    /**
     * The Application, not an Activity, is handed to the repository, so it does not hold a screen
     * context.
     */
    public ViewModal(@NonNull Application application) {
        super(application);
        repository = AssetRepository.getInstance(application);
    }


    /**
     * Both lists go to the repository in one call, and it decides how asset and audit rows are
     * stored.
     */
    public void insert(List<AssetsData> assetDataList, List<AssetsData> auditDataList){
        repository.insertAssetData(assetDataList, auditDataList);
    }

    public LiveData<List<Assets>> getAssetDetails(String assetCode, String compCode) {
        return repository.getData();
    }

    public LiveData<List<AssetsData>> getAuditedData(String assetCode, String generationDate) {
        return repository.getAuditedData();
    }


    public LiveData<List<AssetsData>> getAssetCompanyAndBranch(String companyName, String branchName) {
        return repository.getAssetCompanyAndBranch(companyName, branchName);
    }
    public  LiveData<List<AssetsData>> getAuditedCount(String companyCode){
        return repository.getAuditedCount(companyCode);
    }

    public LiveData<List<AssetsDetail>> getAssetAuditedDetails(String assetCode){
        return repository.getAssetAuditedDetails(assetCode);
    }
    public LiveData<List<AssetsDetail>> getAuditedDataStatusCount(String compCode){
        return repository.getAuditedDataStatusCount(compCode);
    }

    public LiveData<List<AssetsDetail>> getAuditedStatusDetails(int status, String compCode){
        return repository.getAuditedStatusDetails(status, compCode);
    }
    /**
     * Unlike most reads here, this returns a plain List rather than LiveData, so the caller gets
     * the value directly from the repository call.
     */
    public List<AssetsDetail> getAllAuditedDataToSync(String companyCode, String branchCode) {
        return  repository.getAllAuditedDataToSync(companyCode, branchCode);
    }
    /**
     * The repository's MutableLiveData<String> is returned as is, still typed as mutable.
     */
    public MutableLiveData<String> submitAuditData(String compCode, String branCode, List<AssetsDetail> assetsDetails) {
          return  repository.submitAuditData(compCode, branCode, assetsDetails);
    }

    public  LiveData<List<AssetsData>> getAsset(String companyCode, String branchCode){
        return repository.getAsset(companyCode, branchCode);
    }

    public LiveData<ArrayList<Company>> getCompany(){
        return  repository.getCompany();
    }

    public LiveData<ArrayList<Branch>> getAMBranchList(String companyId){
        return repository.getAMBranchList(companyId);
    }

    /**
     * The asset code is an int here and in updateAssetData, but a String in
     * updateAssetAfterUploadData.
     */
    public void updateAsset(int assetCode, String isDeleted){
        repository.updateAsset(assetCode, isDeleted);
    }

    public void updateAssetData(int assetCode, String status){
        repository.updateAssetData(assetCode, status);
    }
    public void updateAssetAfterUploadData(String assetCode, String assetRemarks){
        repository.updateAssetAfterUploadData(assetCode, assetRemarks);
    }

    public void  updateAssetDataAudited(String ondate, String serialNumber){
        repository.updateAssetDataAudited(ondate, serialNumber);
    }
}

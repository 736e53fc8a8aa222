package com.peltano.nashik.roomdb;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.peltano.nashik.model.AssetsDetail;

import java.util.List;

@Dao
public interface AssetDao {

    /**
     * Default conflict strategy aborts, so one duplicate key fails the whole list insert.
     */
    @Insert
    void insertAll(List<Assets> data);

    /**
     * A row with a clashing key is deleted and replaced whole, local audit columns included.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAllAssetData(List<AssetsData> data);

    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAllAssetDetails(List<AssetsDetail> assetsDetails);

    @Query("select * from Assets")
    LiveData<List<Assets>> getAllAssets();


    /**
     * Rows still short of their inward quantity. Audited 3 of 5 stays listed; 5 of 5 drops out.
     */
    @Query("select * from AssetsData WHERE audited<inward_quantity")
    LiveData<List<AssetsData>> getAudited();

    @Query("select * from AssetsData WHERE audited<inward_quantity and fld_branch_id=:fldBranchId and fld_comp_id=:fldCompId")
    LiveData<List<AssetsData>> getAssetCompanyAndBranch(String fldCompId, String fldBranchId);

    @Query("select * from AssetsData WHERE fld_comp_id=:fldCompId and audited>0")
    LiveData<List<AssetsData>> getAuditedCount(String fldCompId);

    @Query("select * from assets_details WHERE assets_details.fld_inward_details_id=:fldInwardMasterId and isSynced=0 and audited>0")
    LiveData<List<AssetsDetail>> getAuditedDataDetails(String fldInwardMasterId);

    /**
     * Equipments category only. Grouping by is_verified returns one row per verification value,
     * not per asset.
     */
    @Query("select assets_details.asset_status,assets_details.is_verified,assets_details.comment,assets_details.fld_asset_qr_no,assets_details.fld_inward_details_id,assets_details.fld_serial_no," +
            "assets_details.last_audited,assets_details.asset_id,assets_details.updated_date from assets_details,AssetsData " +
            "WHERE assets_details.fld_inward_details_id=:fldInwardMasterId and isSynced=0 and audited>0 and AssetsData.fld_inward_master_id=assets_details.fld_inward_details_id and AssetsData.fld_asset_cate_name='Equipments' group BY assets_details.is_verified")
    LiveData<List<AssetsDetail>> getAuditedDataStatusCount(String fldInwardMasterId);

    /**
     * One row per asset_id for the given verification status.
     */
    @Query("select * from assets_details WHERE assets_details.is_verified=:status and isSynced=0 and audited>0 and fld_inward_details_id=:fldInwardMasterId group BY asset_id")
    LiveData<List<AssetsDetail>> getAuditedStatusDetails(int status,String fldInwardMasterId);


    @Query("select * from assets_details WHERE assets_details.fld_inward_details_id=:fldInwardMasterId and isSynced=0 and audited>0")
    List<AssetsDetail> getAllAuditedDataToSync(String fldInwardMasterId,String isSynced);

    /**
     * updated_date is in seconds; AssetRepository divides milliseconds by 1000.
     */
    @Query("update assets_details set asset_status=:status,updated_date=:updatedDate where fld_asset_qr_no=:fldAssetQrNo")
    void updateAsset(int status, String fldAssetQrNo, long updatedDate);

    @Query("update assets_details set is_verified=:status where fld_asset_qr_no=:fldAssetQrNo")
    void updateAssetData(int status, String fldAssetQrNo);

    /**
     * Matches every detail row of the company and branch, not a single inward entry.
     */
    @Query("update assets_details set isSynced=:status,audited=0 where fld_comp_id=:fldCompId and fld_branch_id=:fldBranchId")
    void updateAssetAfterUploadData(int status,String fldCompId, String fldBranchId);

    @Query("update assets_details set isAudited=isAudited where fld_comp_id=:fldCompId and fld_branch_id=:fldBranchId")
    void updateAssetDataAudited(String fldCompId, String fldBranchId);

    /**
     * Non-empty only when this QR number is already verified and not yet synced in that company
     * and branch.
     */
    @Query("select * from assets_details where fld_asset_qr_no=:fldAssetQrNo and fld_comp_id=:fldCompId and fld_branch_id=:fldBranchId and isSynced=0 and is_verified=1")
    List<AssetsDetail> checkQRCode(String fldAssetQrNo,String fldCompId, String fldBranchId);


    @Query("DELETE FROM AssetsData")
    void deleteAllAssetsData();

    @Query("DELETE FROM assets_details")
    void deleteAllAssetsDetail();
}

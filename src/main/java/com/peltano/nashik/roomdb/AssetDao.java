/*
 * Room queries for the asset audit tables: bulk inserts of server data, LiveData reads that Room
 * re-runs whenever their table changes, plain list reads, updates and whole-table deletes. Methods
 * returning a plain List or void run on the calling thread, and Room rejects that on the main
 * thread unless the builder allows it. For that reason AssetRepository runs them on its executor
 * or inside an AsyncTask.
 */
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

    @Insert
    void insertAll(List<Assets> data);

    /**
     * REPLACE deletes any row with the same fldAssetId before inserting. Rows parsed from JSON
     * keep fldAssetId at 0, so they go in as new rows with generated ids.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAllAssetData(List<AssetsData> data);

    /**
     * An incoming row replaces any stored AssetsDetail row that has the same primary key.
     */
    @Insert (onConflict = OnConflictStrategy.REPLACE)
    void insertAllAssetDetails(List<AssetsDetail> assetsDetails);

    @Query("select * from Assets")
    LiveData<List<Assets>> getAllAssets();


    /**
     * The audited column is not filtered here, so every AssetsData row is returned.
     */
    @Query("select * from AssetsData")
    LiveData<List<AssetsData>> getAudited();

    @Query("select * from AssetsData WHERE fldCompId=:fldCompId and fldBranchId=:fldBranchId")
    LiveData<List<AssetsData>> getAssetCompanyAndBranch(String fldCompId, String fldBranchId);

    /**
     * Matches on the inward detail id only, not on company or branch.
     */
    @Query("select * from AssetsData WHERE fldInwardDetailsId=:fldInwardDetailsId")
    LiveData<List<AssetsData>> getAuditedCount(String fldInwardDetailsId);

    /**
     * The parameter is compared with the fldInwardDetailsId column of AssetsDetail.
     */
    @Query("select * from AssetsDetail WHERE fldInwardDetailsId=:fldInwardMasterId")
    LiveData<List<AssetsDetail>> getAuditedDataDetails(String fldInwardMasterId);

    /**
     * The audited (status 1) detail rows of one inward entry.
     */
    @Query("select * from AssetsDetail WHERE status=1 and fldInwardDetailsId=:fldInwardMasterId")
    LiveData<List<AssetsDetail>> getAuditedDataStatusCount(String fldInwardMasterId);

    /**
     * The detail rows with this QR number and status.
     */
    @Query("select * from AssetsDetail WHERE status=:status and fldAssetQrNo=:fldAssetQrNo")
    LiveData<List<AssetsDetail>> getAuditedStatusDetails(int status,String fldAssetQrNo);


    /**
     * Synchronous, and not filtered by status: returns every detail row of the company and branch.
     */
    @Query("select * from AssetsDetail WHERE fldCompId=:fldCompId and fldBranchId=:fldBranchId")
    List<AssetsDetail> getAllAuditedDataToSync(String fldCompId,String fldBranchId);

    /**
     * date is in seconds; AssetRepository divides milliseconds by 1000.
     */
    @Query("update AssetsDetail set status=:status,date=:updatedDate where fldAssetQrNo=:fldAssetQrNo")
    void updateAsset(int status, String fldAssetQrNo, long updatedDate);

    /**
     * Sets the flag on every AssetsData row that shares the inward detail id.
     */
    @Query("update AssetsData set audited=:audited where fldInwardDetailsId=:fldInwardDetailsId")
    void updateAssetData(int audited, String fldInwardDetailsId);

    /**
     * Changes status only; date keeps the value set by updateAsset.
     */
    @Query("update AssetsDetail set status=:status where fldCompId=:fldCompId and fldBranchId=:fldBranchId")
    void updateAssetAfterUploadData(int status,String fldCompId, String fldBranchId);

    /**
     * Resets the flag for the whole company and branch, whatever its earlier value.
     */
    @Query("update AssetsData set audited=0 where fldCompId=:fldCompId and fldBranchId=:fldBranchId")
    void updateAssetDataAudited(String fldCompId, String fldBranchId);

    /**
     * Non-empty when this QR number belongs to that company and branch.
     */
    @Query("select * from AssetsDetail where fldAssetQrNo=:fldAssetQrNo and fldCompId=:fldCompId and fldBranchId=:fldBranchId")
    List<AssetsDetail> checkQRCode(String fldAssetQrNo,String fldCompId, String fldBranchId);


    /**
     * Removes every row; the AssetsDetail table is cleared by a separate statement.
     */
    @Query("DELETE FROM AssetsData")
    void deleteAllAssetsData();

    @Query("DELETE FROM AssetsDetail")
    void deleteAllAssetsDetail();
}

/*
 * Serves as both the Room entity for AssetsData and the Gson model for one inward asset line from
 * the server. @SerializedName maps the server's snake_case keys onto the fields. fldAssetId and
 * audited have no such mapping and hold local state: the row key and the audit flag. The nested
 * detail list arrives in the same JSON object.
 */
package com.peltano.nashik.roomdb;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.peltano.nashik.model.AssetsDetail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class AssetsData {
   /**
    * Not filled from JSON, so parsed objects keep 0 and receive a new id when inserted.
    */
   @PrimaryKey(autoGenerate = true)
    int fldAssetId;
    @Expose
    @SerializedName("fld_inward_details_id")
    public String fldInwardDetailsId;

    @Expose
    @SerializedName("fld_quantity")
    public String fldQuantity;

    @Expose
    @SerializedName("fld_inward_master_id")
    public String fldInwardMasterId;
    @Expose
    @SerializedName("fld_comp_name")
    public String fldCompName;
    @Expose
    @SerializedName("fld_branch_name")
    public String fldBranchName;

    @Expose
    @SerializedName("fld_item_name")
    public String fldItemName;

    @Expose
    @SerializedName("fld_assets_cate_name")
    public String fldAssetCatName;

    @Expose
    @SerializedName("fld_branch_id")
    public String fldBranchId;
    /**
     * Local audit flag: updateAssetData sets it per inward detail id and updateAssetDataAudited
     * resets it to 0 per company and branch.
     */
    public int audited;

    public int getFldAssetId() {
        return fldAssetId;
    }


    /**
     * Nested detail rows. insertAssetData writes them to AssetsDetail separately from this row.
     */
    @Expose
    @SerializedName("assets_details")
    public List<AssetsDetail> assetsDetails = null;

    public String getFldInwardDetailsId() {
        return fldInwardDetailsId;
    }

    public String getFldQuantity() {
        return fldQuantity;
    }

    public String getFldInwardMasterId() {
        return fldInwardMasterId;
    }

    public String getFldCompName() {
        return fldCompName;
    }

    public String getFldBranchName() {
        return fldBranchName;
    }

    public String getFldItemName() {
        return fldItemName;
    }

    /**
     * Declared below the getters but still a column and a JSON field; the DAO filters on it
     * together with fldBranchId.
     */
    @Expose
    @SerializedName("fld_comp_id")
    public String fldCompId;

    public String getFldCompId() {
        return fldCompId;
    }

    public String getFldAssetCatName() {
        return fldAssetCatName;
    }

    public String getFldBranchId() {
        return fldBranchId;
    }

    public int getAudited() {
        return audited;
    }


    public List<AssetsDetail> getAssetsDetails() {
        return assetsDetails;
    }

}

/*
 * Holds one asset record parsed by Gson: the category, QR number and item, the inward and master
 * ids, the branch, the company and a server status string. The date, id and status fields have no
 * Gson annotations. The int id and status default to 0 until set.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetsDetail {

    @Expose
    @SerializedName("fld_asset_cate_id")
    public String fldAssetsCateId;

    @Expose
    @SerializedName("fld_assets_cate_name")
    public String fldAssetsCateName;

    @Expose
    @SerializedName("fld_asset_qr_no")
    public String fldAssetQrNo;

    @Expose
    @SerializedName("fld_item_name")
    public String fldItemName;

    @Expose
    @SerializedName("fld_inward_details_id")
    public String fldInwardDetailsId;

    @Expose
    @SerializedName("fld_inward_item_id")
    public String fldInwardItemId;

    @Expose
    @SerializedName("fld_item_master_id")
    public String fldItemMasterId;

    @Expose
    @SerializedName("fld_branch_id")
    public String fldBranchId;

    @Expose
    @SerializedName("fld_comp_id")
    public String fldCompId;

    /**
     * The server status as text, separate from the int status field below. The two are read
     * through getAsset_status and getStatus respectively.
     */
    @Expose
    @SerializedName("asset_status")
    public String asset_status;

    /**
     * A plain public long with no getter, so callers set and read it directly. It is 0 until
     * assigned.
     */
    public long date;

    private int id;
    public int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFldInwardItemId() {
        return fldInwardItemId;
    }

    public String getFldAssetQrNo() {
        return fldAssetQrNo;
    }

    public String getFldInwardDetailsId() {
        return fldInwardDetailsId;
    }

    public String getFldItemName() {
        return fldItemName;
    }

    public String getFldAssetsCateName() {
        return fldAssetsCateName;
    }

    public int getStatus() {
        return status;
    }

    public String getAsset_status() {
        return asset_status;
    }
}

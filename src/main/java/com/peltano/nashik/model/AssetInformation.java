/*
 * Describes one asset assignment as Gson reads it from JSON: the asset's QR number, category and
 * item, its make, model and serial, the employee and branch holding it, the company, and a status.
 * It implements Parcelable, so an instance can be passed between Android components in a Bundle or
 * Intent. The Parcel constructor and writeToParcel move the same fifteen string fields in the same
 * order. CREATOR is the hook the platform calls to rebuild an instance from a parcel.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetInformation implements Parcelable {

    @Expose
    @SerializedName("fld_asset_transfer_id")
    public String fldAssetTransferId;

    @Expose
    @SerializedName("fld_item_master_id")
    public String fldItemMasterId;

    @Expose
    @SerializedName("fld_asset_cate_id")
    public String fldAssetCateId;

    @Expose
    @SerializedName("fld_asset_qr_no")
    public String fldAssetQrNo;

    @Expose
    @SerializedName("fld_assets_cate_name")
    public String fldAssetsCateName;

    @Expose
    @SerializedName("fld_item_name")
    public String fldItemName;

    @Expose
    @SerializedName("fld_asset_employee_id")
    public String fldAssetEmployeeId;

    @Expose
    @SerializedName("fld_employee_name")
    public String fldEmployeeName;

    @Expose
    @SerializedName("fld_branch_name")
    public String fldBranchName;

    @Expose
    @SerializedName("fld_branch_id")
    public String fldBranchId;

    @Expose
    @SerializedName("fld_model_no")
    public String fldModelNo;

    @Expose
    @SerializedName("fld_make")
    public String fldMake;

    @Expose
    @SerializedName("fld_sr_no")
    public String fldSrNo;

    @Expose
    @SerializedName("fld_comp_id")
    public String fldCompId;

    @Expose
    @SerializedName("fld_comp_name")
    public String fldCompName;

    /**
     * Exposed to Gson like the fields above, but not part of the parcel, so an instance rebuilt
     * through CREATOR has this field null.
     */
    @Expose
    @SerializedName("fld_status")
    public String fld_status;

    protected String fld_asset_photo;
    protected String fld_asset_photo2;
    protected  String fld_asset_photo3;
    protected  String fld_asset_photo4;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel stores values by
     * position, not by name, so any difference in order or count shifts every later value into the
     * wrong field.
     */
    protected AssetInformation(Parcel in) {
        fldAssetTransferId = in.readString();
        fldItemMasterId = in.readString();
        fldAssetCateId = in.readString();
        fldAssetQrNo = in.readString();
        fldAssetsCateName = in.readString();
        fldItemName = in.readString();
        fldAssetEmployeeId = in.readString();
        fldEmployeeName = in.readString();
        fldBranchName = in.readString();
        fldBranchId = in.readString();
        fldModelNo = in.readString();
        fldMake = in.readString();
        fldSrNo = in.readString();
        fldCompId = in.readString();
        fldCompName = in.readString();
    }

    /**
     * The platform calls this hook to rebuild instances and typed arrays when a parcel is
     * unmarshalled. newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AssetInformation> CREATOR = new Creator<AssetInformation>() {
        @Override
        public AssetInformation createFromParcel(Parcel in) {
            return new AssetInformation(in);
        }

        @Override
        public AssetInformation[] newArray(int size) {
            return new AssetInformation[size];
        }
    };

    public String getFldAssetTransferId() {
        return fldAssetTransferId;
    }

    public String getFldItemMasterId() {
        return fldItemMasterId;
    }

    public String getFldAssetCateId() {
        return fldAssetCateId;
    }

    public String getFldAssetQrNo() {
        return fldAssetQrNo;
    }

    public String getFldAssetsCateName() {
        return fldAssetsCateName;
    }

    public String getFldItemName() {
        return fldItemName;
    }

    public String getFldAssetEmployeeId() {
        return fldAssetEmployeeId;
    }

    public String getFldEmployeeName() {
        return fldEmployeeName;
    }

    public String getFldBranchName() {
        return fldBranchName;
    }

    public String getFldBranchId() {
        return fldBranchId;
    }

    public String getFldModelNo() {
        return fldModelNo;
    }

    public String getFldMake() {
        return fldMake;
    }

    public String getFldSrNo() {
        return fldSrNo;
    }

    public String getFldCompId() {
        return fldCompId;
    }

    public String getFldCompName() {
        return fldCompName;
    }

    public String getFld_asset_photo() {
        return fld_asset_photo;
    }

    public String getFld_asset_photo2() {
        return fld_asset_photo2;
    }

    public String getFld_asset_photo3() {
        return fld_asset_photo3;
    }

    public String getFld_asset_photo4() {
        return fld_asset_photo4;
    }

    public String getFld_status() {
        return fld_status;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifteen fields in the order the Parcel constructor reads them; the flags argument
     * is not used. A new field must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fldAssetTransferId);
        parcel.writeString(fldItemMasterId);
        parcel.writeString(fldAssetCateId);
        parcel.writeString(fldAssetQrNo);
        parcel.writeString(fldAssetsCateName);
        parcel.writeString(fldItemName);
        parcel.writeString(fldAssetEmployeeId);
        parcel.writeString(fldEmployeeName);
        parcel.writeString(fldBranchName);
        parcel.writeString(fldBranchId);
        parcel.writeString(fldModelNo);
        parcel.writeString(fldMake);
        parcel.writeString(fldSrNo);
        parcel.writeString(fldCompId);
        parcel.writeString(fldCompName);
    }
}

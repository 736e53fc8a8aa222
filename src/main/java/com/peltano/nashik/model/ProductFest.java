/*
 * Holds one product as Gson reads it from JSON, with each public field bound to the key in its
 * @SerializedName, such as WVMRP, CGST_Per or fld_NPTR. There are no constructors or accessors, so
 * callers read the fields directly. A field whose key is absent stays null, or 0 in the case of
 * fldProdId. The fields carry @SerializedName but no @Expose.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.SerializedName;

public class ProductFest {

    /**
     * This is the only numeric field, so Gson must read its JSON value as an int. A quoted value
     * such as "12" still converts, while a non-numeric string makes parsing fail.
     */
    @SerializedName("fld_prod_id")
    public int fldProdId;
    @SerializedName("fld_unit_mesure")
    public String fldUnitMesure;
    @SerializedName("fld_cat_id")
    public String fldCatId;
    @SerializedName("fld_rate")
    public String fldRate;
    @SerializedName("fld_box_pack")
    public String fldBoxPack;
    @SerializedName("fld_case_pack")
    public String fldCasePack;
    @SerializedName("fld_comp_id")
    public String fldCompId;
    @SerializedName("fld_mrp")
    public String fldMrp;
    @SerializedName("fld_dgroup_id")
    public String fldDgroupId;
    @SerializedName("fld_prod_name")
    public String fldProdName;
    @SerializedName("fld_updated_by")
    public String fldUpdatedBy;
    @SerializedName("fld_prod_status")
    public String fldProdStatus;
    @SerializedName("fld_vat")
    public String fldVat;
    @SerializedName("fld_created_date")
    public String fldCreatedDate;
    @SerializedName("fld_locn")
    public String fldLocn;
    @SerializedName("fld_updated_date")
    public String fldUpdatedDate;
    @SerializedName("WVMRP")
    public String wvmrp;
    @SerializedName("fld_NPTR")
    public String fldNPTR;
    /**
     * The Java names drop the key's casing and underscores, so a search by JSON key must use the
     * annotation text rather than the field name.
     */
    @SerializedName("CGST_Per")
    public String cGSTPer;
    @SerializedName("GCESS_Per")
    public String gCESSPer;
    @SerializedName("fld_schedule_id")
    public String fldScheduleId;
    @SerializedName("fld_ic_code")
    public String fldIcCode;
    @SerializedName("fld_PMfg")
    public String fldPMfg;
    @SerializedName("fld_ItemDetailId")
    public String fldItemDetailId;
    @SerializedName("fld_scheme_given")
    public String fldSchemeGiven;
    @SerializedName("HSN")
    public String hsn;
    @SerializedName("fld_therapatic_group")
    public String fldTherapaticGroup;
    @SerializedName("IGST_Per")
    public String iGSTPer;
    @SerializedName("fld_DMfg")
    public String fldDMfg;
    @SerializedName("fld_npr")
    public String fldNpr;
    @SerializedName("fld_loca")
    public String fldLoca;
    @SerializedName("fld_prod_code")
    public String fldProdCode;
    @SerializedName("fld_BrchId")
    public String fldBrchId;
    @SerializedName("fld_new_upto_date")
    public String fldNewUptoDate;
    @SerializedName("fld_WebCode")
    public String fldWebCode;
    @SerializedName("SGST_Per")
    public String sGSTPer;
    @SerializedName("fld_created_by")
    public String fldCreatedBy;
    @SerializedName("fld_VPTR")
    public String fldVPTR;
    @SerializedName("fld_RM_percent")
    public String fldRMPercent;

}

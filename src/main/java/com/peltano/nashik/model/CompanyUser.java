/*
 * Models a company user that Gson reads from JSON and that Android can pass around as a
 * Parcelable. Gson fills the scalar fields and the companies, branches and suppliers lists. The
 * Parcel constructor and writeToParcel then copy the same sixteen values in one fixed order, so
 * the object can be written to a Parcel and rebuilt through CREATOR. Any new field has to be added
 * to both methods at the same position.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyUser implements Parcelable {

    /**
     * Every scalar field is a string, including ids and the user level. Comparisons must therefore
     * be on string values, e.g. "1" rather than 1.
     */
    @SerializedName("fld_cuser_id")
    @Expose
    private String fldCuserId;
    @SerializedName("fld_name")
    @Expose
    private String fldName;
    @SerializedName("fld_username")
    @Expose
    private String fldUsername;
    @SerializedName("fld_useremail")
    @Expose
    private String fldUseremail;
    @SerializedName("fld_usermobile")
    @Expose
    private String fldUsermobile;
    @SerializedName("fld_company_id")
    @Expose
    private String fldCompanyId;
    @SerializedName("fld_branch_id")
    @Expose
    private String fldBranchId;
    @SerializedName("fld_branch")
    @Expose
    private String fldBranch;
    @SerializedName("fld_supp_id")
    @Expose
    private String fldSuppId;
    @SerializedName("fld_user_level")
    @Expose
    private String fldUserLevel;
    @SerializedName("fld_passward")
    @Expose
    private String fldPassward;
    @SerializedName("fld_status")
    @Expose
    private String fldStatus;

    /**
     * The nested lists start as null, so a response without the key leaves them null. Callers must
     * check before iterating.
     */
    @Expose
    @SerializedName("companies")
    private List<Company> companies = null;

    @Expose
    @SerializedName("branches")
    private List<Branch> branches = null;

    @Expose
    @SerializedName("suppliers")
    private List<Supplier> suppliers = null;

    /**
     * fld_gcm_reg_id has a getter but no setter, so its value only comes from JSON or a Parcel.
     */
    @SerializedName("fld_gcm_reg_id")
    @Expose
    private String fldGcmRegId;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no keys, so
     * moving or skipping one read shifts every later value into the wrong field.
     */
    protected CompanyUser(Parcel in) {
        fldCuserId = in.readString();
        fldName = in.readString();
        fldUsername = in.readString();
        fldUseremail = in.readString();
        fldUsermobile = in.readString();
        fldCompanyId = in.readString();
        fldBranchId = in.readString();
        fldBranch = in.readString();
        fldSuppId = in.readString();
        fldUserLevel = in.readString();
        fldPassward = in.readString();
        fldStatus = in.readString();
        // createTypedArrayList needs each element type's CREATOR, so Company, Branch and Supplier
        // must be Parcelable. A list written as null comes back as null here.
        companies = in.createTypedArrayList(Company.CREATOR);
        branches = in.createTypedArrayList(Branch.CREATOR);
        suppliers = in.createTypedArrayList(Supplier.CREATOR);
        fldGcmRegId = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances from a Parcel.
     * newArray lets it allocate typed arrays when arrays of users are parcelled.
     */
    public static final Creator<CompanyUser> CREATOR = new Creator<CompanyUser>() {
        @Override
        public CompanyUser createFromParcel(Parcel in) {
            return new CompanyUser(in);
        }

        @Override
        public CompanyUser[] newArray(int size) {
            return new CompanyUser[size];
        }
    };

    public String getFldCuserId() {
        return fldCuserId;
    }

    public void setFldCuserId(String fldCuserId) {
        this.fldCuserId = fldCuserId;
    }

    public String getFldName() {
        return fldName;
    }

    public void setFldName(String fldName) {
        this.fldName = fldName;
    }

    public String getFldUsername() {
        return fldUsername;
    }

    public void setFldUsername(String fldUsername) {
        this.fldUsername = fldUsername;
    }

    public String getFldUseremail() {
        return fldUseremail;
    }

    public void setFldUseremail(String fldUseremail) {
        this.fldUseremail = fldUseremail;
    }

    public String getFldUsermobile() {
        return fldUsermobile;
    }

    public void setFldUsermobile(String fldUsermobile) {
        this.fldUsermobile = fldUsermobile;
    }

    public String getFldCompanyId() {
        return fldCompanyId;
    }

    public void setFldCompanyId(String fldCompanyId) {
        this.fldCompanyId = fldCompanyId;
    }

    public String getFldBranchId() {
        return fldBranchId;
    }

    public void setFldBranchId(String fldBranchId) {
        this.fldBranchId = fldBranchId;
    }

    public String getFldBranch() {
        return fldBranch;
    }

    public void setFldBranch(String fldBranch) {
        this.fldBranch = fldBranch;
    }

    public String getFldSuppId() {
        return fldSuppId;
    }

    public void setFldSuppId(String fldSuppId) {
        this.fldSuppId = fldSuppId;
    }

    public String getFldUserLevel() {
        return fldUserLevel;
    }

    public void setFldUserLevel(String fldUserLevel) {
        this.fldUserLevel = fldUserLevel;
    }

    public String getFldPassward() {
        return fldPassward;
    }

    public void setFldPassward(String fldPassward) {
        this.fldPassward = fldPassward;
    }

    public String getFldStatus() {
        return fldStatus;
    }

    public void setFldStatus(String fldStatus) {
        this.fldStatus = fldStatus;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public List<Branch> getBranches() {
        return branches;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public List<Supplier> getSuppliers() {
        return suppliers;
    }

    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
    }

    public String getFldGcmRegId() {
        return fldGcmRegId;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: twelve strings, then the three typed
        // lists, then fldGcmRegId last.
        dest.writeString(fldCuserId);
        dest.writeString(fldName);
        dest.writeString(fldUsername);
        dest.writeString(fldUseremail);
        dest.writeString(fldUsermobile);
        dest.writeString(fldCompanyId);
        dest.writeString(fldBranchId);
        dest.writeString(fldBranch);
        dest.writeString(fldSuppId);
        dest.writeString(fldUserLevel);
        dest.writeString(fldPassward);
        dest.writeString(fldStatus);
        // writeTypedList accepts null and records it, which is what lets the reading side return
        // null instead of an empty list.
        dest.writeTypedList(companies);
        dest.writeTypedList(branches);
        dest.writeTypedList(suppliers);
        dest.writeString(fldGcmRegId);
    }

    /**
     * Returns only fldName, so anything that shows this object through toString displays just the
     * name. It returns null when fld_name was absent from the JSON.
     */
    @Override
    public String toString() {
        return fldName;
    }
}

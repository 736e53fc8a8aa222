/*
 * Holds one branch's name, id and nickname, filled by Gson or set through setters. It implements
 * Parcelable, so it can travel in an Intent or Bundle. The Parcel constructor and writeToParcel
 * handle the three strings in the same order. toString returns the branch name, or null if it is
 * unset.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch implements Parcelable {

    @Expose
    @SerializedName("fld_branch_name")
    private String fldBranchName;

    @Expose
    @SerializedName("fld_branch_id")
    private String fldBranchId;

    @Expose
    @SerializedName("fld_BNick")
    private String fldBNick;

    /**
     * A no-argument constructor for building a branch in code before calling the setters.
     */
    public Branch() {
    }

    /**
     * Must read name, id and nickname in the order writeToParcel writes them, because a Parcel
     * stores values by position only. Reordering one method without the other swaps values on the
     * receiving side.
     */
    protected Branch(Parcel in) {
        fldBranchName = in.readString();
        fldBranchId = in.readString();
        fldBNick = in.readString();
    }

    public static final Creator<Branch> CREATOR = new Creator<Branch>() {
        @Override
        public Branch createFromParcel(Parcel in) {
            return new Branch(in);
        }

        @Override
        public Branch[] newArray(int size) {
            return new Branch[size];
        }
    };

    public String getFldBranchName() {
        return fldBranchName;
    }

    public void setFldBranchName(String fldBranchName) {
        this.fldBranchName = fldBranchName;
    }

    public String getFldBranchId() {
        return fldBranchId;
    }

    public void setFldBranchId(String fldBranchId) {
        this.fldBranchId = fldBranchId;
    }

    public String getFldBNick() {
        return fldBNick;
    }

    @Override
    public String toString() {
        return fldBranchName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fldBranchName);
        parcel.writeString(fldBranchId);
        parcel.writeString(fldBNick);
    }
}

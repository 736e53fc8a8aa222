/*
 * Holds a company's name and id, built through the two-argument constructor or by Gson. It
 * implements Parcelable, so it can move between Android components. The Parcel constructor and
 * writeToParcel handle name then id in the same order, and toString returns the name.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company implements Parcelable {

    @Expose
    @SerializedName("fld_comp_name")
    private String fldCompName;

    @Expose
    @SerializedName("fld_comp_id")
    private String fldCompId;

    /**
     * The argument order is name first, then id. Both are strings, so swapping them compiles
     * without any error.
     */
    public Company(String fldCompName, String fldCompId) {
        this.fldCompName = fldCompName;
        this.fldCompId = fldCompId;
    }

    protected Company(Parcel in) {
        fldCompName = in.readString();
        fldCompId = in.readString();
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    public String getFldCompName() {
        return fldCompName;
    }

    public void setFldCompName(String fldCompName) {
        this.fldCompName = fldCompName;
    }

    public String getFldCompId() {
        return fldCompId;
    }

    public void setFldCompId(String fldCompId) {
        this.fldCompId = fldCompId;
    }

    @Override
    public String toString() {
        return fldCompName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name before the id to match the Parcel constructor. Changing one order without
     * the other swaps the two values on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fldCompName);
        parcel.writeString(fldCompId);
    }
}

/*
 * Represents one supplier as a name and id pair, mapped by Gson from the JSON keys
 * fld_supplier_name and fld_supplier_id, and able to travel through a Parcel. Because toString
 * returns the name, any widget that renders items with toString shows the supplier name.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Supplier implements Parcelable {

    @SerializedName("fld_supplier_name")
    @Expose
    private String fldSupplierName;
    @SerializedName("fld_supplier_id")
    @Expose
    private String fldSupplierId;

    /**
     * Reads the name first and then the id, matching the order in writeToParcel; swapping either
     * side would exchange the two values.
     */
    protected Supplier(Parcel in) {
        fldSupplierName = in.readString();
        fldSupplierId = in.readString();
    }

    public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
        @Override
        public Supplier createFromParcel(Parcel in) {
            return new Supplier(in);
        }

        @Override
        public Supplier[] newArray(int size) {
            return new Supplier[size];
        }
    };


    public String getFldSupplierName() {
        return fldSupplierName;
    }

    public void setFldSupplierName(String fldSupplierName) {
        this.fldSupplierName = fldSupplierName;
    }

    public String getFldSupplierId() {
        return fldSupplierId;
    }

    public void setFldSupplierId(String fldSupplierId) {
        this.fldSupplierId = fldSupplierId;
    }

    @Override
    public String toString() {
        // Returns null if no name was set, so a caller that prints the item gets the text "null".
        return fldSupplierName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order here defines the read order in the Parcel constructor.
        dest.writeString(fldSupplierName);
        dest.writeString(fldSupplierId);
    }
}

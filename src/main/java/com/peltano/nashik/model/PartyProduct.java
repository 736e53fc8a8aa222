/*
 * One product line of a party invoice. Gson fills its six string fields from their keys, and the
 * class moves between Android components as a Parcelable. PartyWiseSales writes and reads lists of
 * these through writeTypedList and CREATOR. writeToParcel and the Parcel constructor must keep the
 * same field order, because each reads or writes the strings purely by position.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyProduct implements Parcelable {

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("productRate")
    @Expose
    private String productRate;

    @SerializedName("productQunatity")
    @Expose
    private String productQunatity;

    @SerializedName("productAmount")
    @Expose
    private String productAmount;

    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;

    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    /**
     * Reads in the order writeToParcel writes: name, rate, quantity, amount, invoice number,
     * invoice date. A mismatch would silently put values in the wrong fields.
     */
    protected PartyProduct(Parcel in) {
        productName = in.readString();
        productRate = in.readString();
        productQunatity = in.readString();
        productAmount = in.readString();
        invoiceNo = in.readString();
        invoiceDate = in.readString();
    }

    /**
     * Rebuilds one PartyProduct per call. Parcel.createTypedArrayList in PartyWiseSales relies on
     * it for every element of the nested list.
     */
    public static final Creator<PartyProduct> CREATOR = new Creator<PartyProduct>() {
        @Override
        public PartyProduct createFromParcel(Parcel in) {
            return new PartyProduct(in);
        }

        @Override
        public PartyProduct[] newArray(int size) {
            return new PartyProduct[size];
        }
    };

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductRate() {
        return productRate;
    }

    public void setProductRate(String productRate) {
        this.productRate = productRate;
    }

    public String getProductQunatity() {
        return productQunatity;
    }

    public void setProductQunatity(String productQunatity) {
        this.productQunatity = productQunatity;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * invoiceNo and invoiceDate have getters but no setters, so their values can only come from
     * JSON parsing or from a Parcel.
     */
    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the wire format the Parcel constructor reads back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(productRate);
        dest.writeString(productQunatity);
        dest.writeString(productAmount);
        dest.writeString(invoiceNo);
        dest.writeString(invoiceDate);
    }
}

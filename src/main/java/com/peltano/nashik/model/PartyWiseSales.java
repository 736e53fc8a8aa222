/*
 * Represents one party's sales record with its nested list of PartyProduct lines. Gson fills it
 * from the serialized keys, and it is passed between Android components as a Parcelable.
 * writeToParcel writes thirteen strings followed by the product list. The Parcel constructor reads
 * them back in the same order, reading the list last through createTypedArrayList with
 * PartyProduct.CREATOR. A field added on one side must go in the same position on the other, or
 * every later value, including the list, is misread.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartyWiseSales implements Parcelable {

    @SerializedName("fld_order_no")
    @Expose
    private String fldOrderNo;

    @SerializedName("fld_date")
    @Expose
    private String fldDate;

    @SerializedName("fld_PartyName")
    @Expose
    private String fldPartyName;

    @SerializedName("fld_cust_code")
    @Expose
    private String fldCustCode;

    @SerializedName("fld_order_id")
    @Expose
    private String fldOrderId;

    @SerializedName("fld_prod_name")
    @Expose
    private String fldProdName;

    /**
     * Totals, quantities, rates and amounts are kept as the raw JSON strings, and nothing here
     * parses them as numbers.
     */
    @SerializedName("tot_amt")
    @Expose
    private String totAmt;

    @SerializedName("fld_qty")
    @Expose
    private String fldQty;

    @SerializedName("fld_rate")
    @Expose
    private String fldRate;

    @SerializedName("fld_amt")
    @Expose
    private String fldAmt;

    /**
     * These three fields use the JSON key spelling as their names. fld_area and fld_total_qty have
     * getters but no setters, so they change only through JSON parsing or the Parcel constructor.
     */
    @SerializedName("fld_area")
    @Expose
    private String fld_area;

    @SerializedName("fld_total_qty")
    @Expose
    private String fld_total_qty;

    @SerializedName("fld_total_invoice")
    @Expose
    private String fld_total_invoice;

    /**
     * Stays null unless the JSON has a partyProducts key. A null list also survives a parcel round
     * trip as null, because writeTypedList marks a null list and createTypedArrayList returns null
     * for that mark.
     */
    @SerializedName("partyProducts")
    @Expose
    private List<PartyProduct> partyProducts = null;

    protected PartyWiseSales(Parcel in) {
        fldOrderNo = in.readString();
        fldDate = in.readString();
        fldPartyName = in.readString();
        fldCustCode = in.readString();
        fldOrderId = in.readString();
        fldProdName = in.readString();
        totAmt = in.readString();
        fldQty = in.readString();
        fldRate = in.readString();
        fldAmt = in.readString();

        fld_area = in.readString();
        fld_total_qty = in.readString();
        fld_total_invoice = in.readString();
        // Must remain the last read, matching writeTypedList at the end of writeToParcel. Each
        // element is rebuilt by PartyProduct.CREATOR, which reads that product's six strings in
        // order.
        partyProducts = in.createTypedArrayList(PartyProduct.CREATOR);
    }

    /**
     * Lets Android recreate a PartyWiseSales from a Parcel, or allocate an array of the requested
     * size whose slots are all null.
     */
    public static final Creator<PartyWiseSales> CREATOR = new Creator<PartyWiseSales>() {
        @Override
        public PartyWiseSales createFromParcel(Parcel in) {
            return new PartyWiseSales(in);
        }

        @Override
        public PartyWiseSales[] newArray(int size) {
            return new PartyWiseSales[size];
        }
    };

    public String getFldOrderNo() {
        return fldOrderNo;
    }

    public void setFldOrderNo(String fldOrderNo) {
        this.fldOrderNo = fldOrderNo;
    }

    public String getFldDate() {
        return fldDate;
    }

    public void setFldDate(String fldDate) {
        this.fldDate = fldDate;
    }

    public String getFldPartyName() {
        return fldPartyName;
    }

    public void setFldPartyName(String fldPartyName) {
        this.fldPartyName = fldPartyName;
    }

    public String getFldCustCode() {
        return fldCustCode;
    }

    public void setFldCustCode(String fldCustCode) {
        this.fldCustCode = fldCustCode;
    }

    public String getFldOrderId() {
        return fldOrderId;
    }

    public void setFldOrderId(String fldOrderId) {
        this.fldOrderId = fldOrderId;
    }

    public String getFldProdName() {
        return fldProdName;
    }

    public void setFldProdName(String fldProdName) {
        this.fldProdName = fldProdName;
    }

    public String getTotAmt() {
        return totAmt;
    }

    public void setTotAmt(String totAmt) {
        this.totAmt = totAmt;
    }

    public String getFldQty() {
        return fldQty;
    }

    public void setFldQty(String fldQty) {
        this.fldQty = fldQty;
    }

    public String getFldRate() {
        return fldRate;
    }

    public void setFldRate(String fldRate) {
        this.fldRate = fldRate;
    }

    public String getFldAmt() {
        return fldAmt;
    }

    public void setFldAmt(String fldAmt) {
        this.fldAmt = fldAmt;
    }

    /**
     * Returns the stored list reference itself. A caller's changes to it appear in this object and
     * in anything a later writeToParcel writes.
     */
    public List<PartyProduct> getPartyProducts() {
        return partyProducts;
    }

    public void setPartyProducts(List<PartyProduct> partyProducts) {
        this.partyProducts = partyProducts;
    }

    public String getFld_area() {
        return fld_area;
    }

    public String getFld_total_qty() {
        return fld_total_qty;
    }

    public String getFld_total_invoice() {
        return fld_total_invoice;
    }

    public void setFld_total_invoice(String fld_total_invoice) {
        this.fld_total_invoice = fld_total_invoice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fldOrderNo);
        dest.writeString(fldDate);
        dest.writeString(fldPartyName);
        dest.writeString(fldCustCode);
        dest.writeString(fldOrderId);
        dest.writeString(fldProdName);
        dest.writeString(totAmt);
        dest.writeString(fldQty);
        dest.writeString(fldRate);
        dest.writeString(fldAmt);
        dest.writeString(fld_area);
        dest.writeString(fld_total_qty);
        dest.writeString(fld_total_invoice);
        // Writes a count followed by each PartyProduct through that product's own writeToParcel,
        // so the list is restored with the same elements in the same order.
        dest.writeTypedList(partyProducts);
    }
}

/*
 * Holds one news item parsed from JSON by Gson and carries it between Android components as a
 * Parcelable. Gson fills the seven string fields from their serialized keys. writeToParcel writes
 * them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two lists must always be changed together.
 */
package com.peltano.nashik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class News implements Parcelable{

    /**
     * Filled from the JSON key fld_test_id, which does not match the field name. There is a getter
     * but no setter, so outside code can only read the id after parsing or unparceling.
     */
    @SerializedName("fld_test_id")
    @Expose
    private String fldNewsId;

    @SerializedName("fld_name")
    @Expose
    private String fldName;

    @SerializedName("fld_time")
    @Expose
    private String fldTime;

    @SerializedName("fld_image")
    @Expose
    private String fldImage;

    @SerializedName("fld_txt_data")
    @Expose
    private String fldTxtData;

    @SerializedName("fld_date")
    @Expose
    private String fldDate;

    @SerializedName("fld_status")
    @Expose
    private String fldStatus;

    /**
     * Reads the strings in exactly the order writeToParcel wrote them. Inserting, removing or
     * reordering a field on only one side would shift every later value into the wrong field.
     */
    protected News(Parcel in) {
        fldNewsId = in.readString();
        fldName = in.readString();
        fldTime = in.readString();
        fldImage = in.readString();
        fldTxtData = in.readString();
        fldDate = in.readString();
        fldStatus = in.readString();
    }

    /**
     * Android uses this to rebuild a News from a Parcel through the protected constructor;
     * newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getFldName() {return fldName;}

    public void setFldName(String fldName) {this.fldName = fldName;}

    public String getFldTime() {return fldTime;}

    public void setFldTime(String fldTime) {this.fldTime = fldTime;}

    public String getFldImage() {return fldImage;}

    public void setFldImage(String fldImage) {this.fldImage = fldImage;}

    public String getFldTxtData() {return fldTxtData;}

    public void setFldTxtData(String fldTxtData) {this.fldTxtData = fldTxtData;}

    public String getFldDate() {return fldDate;}

    public void setFldDate(String fldDate) {this.fldDate = fldDate;}

    public String getFldStatus() {return fldStatus;}

    public void setFldStatus(String fldStatus) {this.fldStatus = fldStatus;}

    public String getFldNewsId() {
        return fldNewsId;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fldNewsId);
        parcel.writeString(fldName);
        parcel.writeString(fldTime);
        parcel.writeString(fldImage);
        parcel.writeString(fldTxtData);
        parcel.writeString(fldDate);
        parcel.writeString(fldStatus);
    }
}

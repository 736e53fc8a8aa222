/*
 * Holds one string parsed from the JSON key pdfURL, which is null when that key is missing.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartyWisePDFDetails {

    @SerializedName("pdfURL")
    @Expose
    private String pdfURL;

    public String getPdfURL() {
        return pdfURL;
    }

    public void setPdfURL(String pdfURL) {
        this.pdfURL = pdfURL;
    }
}

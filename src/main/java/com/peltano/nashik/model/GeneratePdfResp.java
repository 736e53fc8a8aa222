package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the server wrote a generated PDF. The file is fetched from
 * ClassGlobal.imageurl + folder + "/" + fileName.
 */
public class GeneratePdfResp {

    @SerializedName("folder")
    @Expose
    private String folder;
    @SerializedName("fileName")
    @Expose
    private String fileName;

    public String getFolder() {
        return folder;
    }

    public String getFileName() {
        return fileName;
    }
}

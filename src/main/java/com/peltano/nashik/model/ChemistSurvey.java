/*
 * Holds one chemist survey entry as Gson reads it: the survey id, its name and the submitted date.
 * All three are strings with plain getters and setters, so a missing key reads back as null.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChemistSurvey {

    @Expose
    @SerializedName("fld_chemist_survey_id")
    private String fldChemistSurveyId;

    @Expose
    @SerializedName("fld_survey_name")
    private String fldSurveyName;

    /**
     * Kept as the raw string from the JSON, with no date parsing here.
     */
    @Expose
    @SerializedName("submittedDate")
    private String submittedDate;

    public String getFldChemistSurveyId() {
        return fldChemistSurveyId;
    }

    public void setFldChemistSurveyId(String fldChemistSurveyId) {
        this.fldChemistSurveyId = fldChemistSurveyId;
    }

    public String getFldSurveyName() {
        return fldSurveyName;
    }

    public void setFldSurveyName(String fldSurveyName) {
        this.fldSurveyName = fldSurveyName;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }
}

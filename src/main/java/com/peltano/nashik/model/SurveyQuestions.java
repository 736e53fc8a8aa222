/*
 * Holds one survey question as Gson maps it from JSON, together with its customer, rating,
 * suggestion, answer option and survey fields. givenAns and custCode also carry JSON keys, so they
 * are read and written like the server fields. Three getters, for customer id, rating and
 * suggestion, replace null with a default so callers can use the value without a null check; every
 * other getter returns the raw field, which may be null.
 */
package com.peltano.nashik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SurveyQuestions{

    @SerializedName("fld_question_id")
    @Expose
    private String fldQuestionId;
    @SerializedName("fld_survey_question")
    @Expose
    private String fldSurveyQuestion;

    @SerializedName("fld_cust_id")
    @Expose
    private String fldCustId;
    @SerializedName("fld_rating")
    @Expose
    private String fldRating ="";
    @SerializedName("fld_suggestion")
    @Expose
    private String fldSuggestion;
    @SerializedName("fld_que_type")
    @Expose
    private String fldQuestionType;
    @SerializedName("fld_is_suggestion")
    @Expose
    private String fldIsSuggestion;
    @SerializedName("fld_ans_req")
    @Expose
    private String fldAnsRequired;
    @SerializedName("fld_chemist_survey_id")
    @Expose
    private String fldChemistSurveyId;
    /**
     * The field name differs from the key: this holds the value of fld_survey_no.
     */
    @SerializedName("fld_survey_no")
    @Expose
    private String fldChemistSurveyName;
    @SerializedName("fld_ans_option_det_id")
    @Expose
    private String fldAnsId;
    @SerializedName("fld_ans_option")
    @Expose
    private String fldAnsOptions;

    /**
     * Starts as "", so an unanswered question reports an empty answer rather than null, unless
     * setGivenAns(null) is called.
     */
    @SerializedName("givenAns")
    @Expose
    private String  givenAns= "";
    @SerializedName("custCode")
    @Expose
    private String custCode;

    public String getFldQuestionId() {
        return fldQuestionId;
    }
    public void setFldQuestionId(String fldQuestionId) {this.fldQuestionId = fldQuestionId;}
    public String getFldSurveyQuestion() {
        return fldSurveyQuestion;
    }
    public void setFldSurveyQuestion(String fldSurveyQuestion) {this.fldSurveyQuestion = fldSurveyQuestion;}
    public String getFldCustId() {
        // Null becomes "", so a missing customer id reads as empty text.
        return fldCustId == null? "" : fldCustId;
    }
    public void setFldCustId(String fldCustId) {this.fldCustId = fldCustId;}
    public String getFldRating() {
        // Null maps to "0", while the initial "" value is returned unchanged: a caller may
        // therefore see either "0" or "" for a question with no rating.
        return fldRating == null? "0" : fldRating;
    }
    public void setFldRating(String fldRating) {this.fldRating = fldRating;}
    public String getFldSuggestion() {
        // Null becomes "", giving callers empty text when no suggestion was entered.
        return fldSuggestion == null? "" : fldSuggestion;
    }
    public void setFldSuggestion(String fldSuggestion) {this.fldSuggestion = fldSuggestion;}
    public String getFldQuestionType() {
        return fldQuestionType;
    }
    public void setFldQuestionType(String fldQuestionType) {this.fldQuestionType = fldQuestionType;}

    public String getFldIsSuggestion() {
        return fldIsSuggestion;
    }
    public void setFldIsSuggestion(String fldIsSuggestion) {this.fldIsSuggestion = fldIsSuggestion;}
    public String getFldAnsRequired() {
        return fldAnsRequired;
    }
    public void setFldAnsRequired(String fldAnsRequired) {this.fldAnsRequired = fldAnsRequired;}

    public String getFldChemistSurveyId() {
        return fldChemistSurveyId;
    }

    public void setFldChemistSurveyId(String fldChemistSurveyId) {
        this.fldChemistSurveyId = fldChemistSurveyId;
    }

    public String getFldChemistSurveyName() {
        return fldChemistSurveyName;
    }

    public void setFldChemistSurveyName(String fldChemistSurveyName) {
        this.fldChemistSurveyName = fldChemistSurveyName;
    }

    public String getFldAnsId() {
        return fldAnsId;
    }

    public void setFldAnsId(String fldAnsId) {
        this.fldAnsId = fldAnsId;
    }

    public String getFldAnsOptions() {
        return fldAnsOptions;
    }

    public void setFldAnsOptions(String fldAnsOptions) {
        this.fldAnsOptions = fldAnsOptions;
    }

    public String getGivenAns() {
        return givenAns;
    }

    public void setGivenAns(String givenAns) {
        this.givenAns = givenAns;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }
}

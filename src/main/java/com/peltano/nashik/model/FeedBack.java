/*
 * Read-only feedback entry whose thirteen fields are all public Strings with matching getters and
 * no setters, so they can be read either way but only assigned directly. If Gson fills it, the
 * field names serve as the JSON keys, including feedbackFrom alongside the fld_ names.
 */
package com.peltano.nashik.model;

public class FeedBack {

    public String fld_feed_id;
    public String fld_user_type;
    public String fld_cust_id;
    public String fld_full_name;
    public String fld_city;
    public String fld_mobile;
    public String fld_email;
    public String fld_message;
    public String fld_cust_name;
    public String fld_company_name;
    public String fld_cust_code;
    public String feedbackFrom;
    /**
     * Kept as the raw string received; no date parsing or formatting is applied.
     */
    public String fld_created_date;

    public String getFld_created_date() {
        return fld_created_date;
    }

    public String getFeedbackFrom() {
        return feedbackFrom;
    }

    public String getFld_feed_id() {
        return fld_feed_id;
    }

    public String getFld_user_type() {
        return fld_user_type;
    }

    public String getFld_cust_id() {
        return fld_cust_id;
    }

    public String getFld_full_name() {
        return fld_full_name;
    }

    public String getFld_city() {
        return fld_city;
    }

    public String getFld_mobile() {
        return fld_mobile;
    }

    public String getFld_email() {
        return fld_email;
    }

    public String getFld_message() {
        return fld_message;
    }

    public String getFld_cust_name() {
        return fld_cust_name;
    }

    public String getFld_company_name() {
        return fld_company_name;
    }

    public String getFld_cust_code() {
        return fld_cust_code;
    }
}

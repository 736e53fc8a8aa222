/*
 * Holds a plain record that pairs an int id with five strings. It has no Gson annotations, so it
 * is filled through its constructor or setters rather than by mapped JSON keys.
 */
package com.peltano.nashik.model;

public class CompanySalesWiseDetails {

    private int id;
    /**
     * These five fields have package-private access, so other classes in com.peltano.nashik.model
     * can read or write them directly and bypass the setters.
     */
    String fld_adm_name, fld_branch_name, fld_mobile_no, fld_area, fld_phone_no;
    /**
     * Arguments are stored in the order given with no checks. Two swapped strings, such as the
     * mobile and phone numbers, would compile and run unnoticed.
     */
    public CompanySalesWiseDetails(int id, String fld_adm_name, String fld_branch_name, String fld_mobile_no, String fld_area, String fld_phone_no) {
        this.id = id;
        this.fld_adm_name = fld_adm_name;
        this.fld_branch_name = fld_branch_name;
        this.fld_mobile_no = fld_mobile_no;
        this.fld_area = fld_area;
        this.fld_phone_no = fld_phone_no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFld_adm_name() {
        return fld_adm_name;
    }

    public void setFld_adm_name(String fld_adm_name) {
        this.fld_adm_name = fld_adm_name;
    }

    public String getFld_branch_name() {
        return fld_branch_name;
    }

    public void setFld_branch_name(String fld_branch_name) {
        this.fld_branch_name = fld_branch_name;
    }

    public String getFld_mobile_no() {
        return fld_mobile_no;
    }

    public void setFld_mobile_no(String fld_mobile_no) {
        this.fld_mobile_no = fld_mobile_no;
    }

    public String getFld_area() {
        return fld_area;
    }

    public void setFld_area(String fld_area) {
        this.fld_area = fld_area;
    }

    public String getFld_phone_no() {
        return fld_phone_no;
    }

    public void setFld_phone_no(String fld_phone_no) {
        this.fld_phone_no = fld_phone_no;
    }
}

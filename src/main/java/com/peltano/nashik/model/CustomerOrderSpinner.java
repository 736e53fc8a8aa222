/*
 * Mutable holder of a customer's name, id and branch id, all three set by its only constructor;
 * its text form is the name alone.
 */
package com.peltano.nashik.model;

public class CustomerOrderSpinner {

    String fld_customer_name;
    String fld_customer_id;
    String fld_branch_id;

    public CustomerOrderSpinner(String fld_customer_name,String fld_customer_id,String fld_branch_id){

        this.fld_customer_name=fld_customer_name;
        this.fld_customer_id=fld_customer_id;
        this.fld_branch_id=fld_branch_id;

    }

    public String getFld_customer_name() {
        return fld_customer_name;
    }

    public void setFld_customer_name(String fld_customer_name) {
        this.fld_customer_name = fld_customer_name;
    }

    public String getFld_customer_id() {
        return fld_customer_id;
    }

    public void setFld_customer_id(String fld_customer_id) {
        this.fld_customer_id = fld_customer_id;
    }

    @Override
    public String toString() {

        // Returns an empty string instead of null when no name is set, so the text form is never
        // null.
        return fld_customer_name==null ? "":fld_customer_name;
    }
    public String getFld_branch_id() {
        return fld_branch_id;
    }

    public void setFld_branch_id(String fld_branch_id) {
        this.fld_branch_id = fld_branch_id;
    }
}

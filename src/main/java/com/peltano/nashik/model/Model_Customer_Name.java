/*
 * Holds a customer id, name and address and builds a multi-line display string from them. The
 * three-argument constructor is where the values get set.
 */
package com.peltano.nashik.model;

public class Model_Customer_Name {

    /**
     * The empty-string defaults let toString run without a null check when the no-argument
     * constructor is used.
     */
    public String cust_id = "";

    public String cust_name = "";

    public String cust_address = "";

    public Model_Customer_Name() {
    }

    public void setCust_id(String cust_id) {
    }

    public Model_Customer_Name(String cust_id, String cust_name, String cust_address) {
        this.cust_id = cust_id;
        this.cust_name = cust_name;
        this.cust_address = cust_address;
    }

    public void setCust_name(String cust_name) {
    }

    public void setCust_address(String cust_address) {
    }

    public String getCust_id() {
        return cust_id;
    }

    public String getCust_name() {
        return cust_name;
    }

    public String getCust_address() {
        return cust_address;
    }


    /**
     * Builds display text with the name on the first line followed by the address lines; for name
     * "A" and address "x#y" the result is "A\nx\ny", while an empty name gives just "x\ny". Both
     * branches call methods on the name and the address, so a null passed to the constructor
     * throws NullPointerException here.
     */
    @Override
    public String toString() {

        StringBuilder sb;

        // '#' separates the address lines
        if(getCust_name().equals("")){
            sb = new StringBuilder();
            sb.append(getCust_address().replaceAll("#", "\n"));
        }else {
            sb = new StringBuilder();
            // replaceAll reads its first argument as a regular expression; '#' has no special
            // meaning there, so each '#' is replaced by a newline.
            String address = getCust_address().replaceAll("#", "\n");
            sb.append(getCust_name());
            sb.append("\n");
            sb.append(address);
        }

        return sb.toString();
    }
}

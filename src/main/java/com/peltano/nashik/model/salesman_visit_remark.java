/*
 * Pairs a remark id with its text; both are fixed in the constructor, since the class has no
 * setters. toString returns the text, so a display that uses toString shows only the remark.
 */
package com.peltano.nashik.model;

public class salesman_visit_remark {

    String remark_id;
    String str_remark;
    public salesman_visit_remark(String remark_id,String str_remark)
    {
        this.remark_id=remark_id;
        this.str_remark=str_remark;
    }
    public String getRemark_id() {
        return remark_id;
    }


    public String getStr_remark() {
        return str_remark;
    }


    @Override
    public String toString() {
        return str_remark;
    }
}

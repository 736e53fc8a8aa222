/*
 * Customer subclass whose toString stacks code, name, then landmark and district.
 */
package com.peltano.nashik.model;

public class CustomerNonMoving extends Customer {

    public CustomerNonMoving(){

    }

    @Override
    public String toString() {
        return fld_cust_code +"\n"+fld_PartyName +"\n"+ fld_landmark +", "+fld_dist;
    }
}

package com.peltano.nashik.utils;

public class Constants {

    public static final int TYPE_FROM_DATE  =  1;
    public static final int TYPE_TO_DATE    =  2;

    public static final String MOHTSAV_STATUS    =  "mohotsav_status";

    public static final int PROD_AVAILABLE    =  1;  //  Product Available in this company.
    public static final int PROD_AVAILABLE_OTHER_BRANCH =  2;  // Product Available in Other Branch.
    public static final int PROD_NOT_AVAILABLE   =  3;  //  Product Not Available.

}

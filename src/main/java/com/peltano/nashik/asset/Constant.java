/*
 * Keeps the chosen company and branch ids in a static map; setData writes both keys together and
 * getData returns the map itself.
 */
package com.peltano.nashik.asset;

import java.util.HashMap;

public class Constant {

    private static HashMap<String,String> map = new HashMap<String,String>();

    public static HashMap<String,String> getData(){
        return map;
    }

    public static void setData(String companyId,String fldBranchId){
        map.put("companyId",companyId);
        map.put("fldBranchId",fldBranchId);
    }
}

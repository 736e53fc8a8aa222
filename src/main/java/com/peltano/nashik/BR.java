package com.peltano.nashik;

/**
 * Ids of the data-binding variables. They match the ids in DataBinderMapperImpl's InnerBrLookup
 * and the literals the BindingImpl classes test in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int asset = 1;

  public static final int branch = 2;

  public static final int compProdSaleSummary = 3;

  public static final int company = 4;

  public static final int custPurReports = 5;

  public static final int customer = 6;

  public static final int expireProductDetails = 7;

  public static final int expiryProductCount = 8;

  public static final int nonMovingItem = 9;

  public static final int nonMovingItemPeriod = 10;

  public static final int orderNo = 11;

  public static final int prodAlphabet = 12;

  public static final int product = 13;

  public static final int productWiseSale = 14;

  public static final int sales = 15;

  public static final int salesParty = 16;

  public static final int salesmanWiseroductDetails = 17;

  public static final int visit = 18;

  public static final int visitCount = 19;
}

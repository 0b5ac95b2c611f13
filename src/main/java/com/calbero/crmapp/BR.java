/*
 * Integer identifiers, numbered 0 to 15 in name order, that data-binding code uses to name
 * bindable variables. The binding below compares the id passed to setVariable against onClick, and
 * it treats _all as a change to every property of an observed object.
 */
package com.calbero.crmapp;

public class BR {
  /**
   * Id 0 means all properties changed at once. onChangeLayoutContractInfo marks itself dirty only
   * for this id.
   */
  public static final int _all = 0;

  public static final int businessData = 1;

  public static final int clickCustomerService = 2;

  public static final int clickFinancial = 3;

  public static final int clickInformation = 4;

  public static final int clickRenewal = 5;

  public static final int clickSales = 6;

  public static final int clickSalesFunnel = 7;

  public static final int clickSetting = 8;

  public static final int data = 9;

  public static final int displayMetrics = 10;

  public static final int maxWidthInPix = 11;

  public static final int onClick = 12;

  public static final int onContractClick = 13;

  public static final int onclick = 14;

  public static final int reportData = 15;
}

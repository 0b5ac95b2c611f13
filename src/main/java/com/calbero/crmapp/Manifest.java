/*
 * Holds the string name of one custom app permission as a constant.
 */
package com.calbero.crmapp;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.calbero.crmapp.permission.JPUSH_MESSAGE";
  }
}

/*
 * Declares the app's Getui service permission name as a string constant.
 */
package com.ld.cupidlove;

public final class Manifest {
  public static final class permission {
    public static final String cupidlove = "getui.permission.GetuiService.com.ld.cupidlove";
  }
}

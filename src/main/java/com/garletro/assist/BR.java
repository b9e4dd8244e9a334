/*
 * Ids for binding variables, mirrored by the mapper's name lookup table.
 */
package com.garletro.assist;

public class BR {
  public static final int _all = 0;

  public static final int page = 1;
}

/*
 * Integer ids of the data-binding variables; _all, zero, means every property.
 */
package com.jalvavo.common;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;

  public static final int viewSettings = 2;

  public static final int visibility = 3;
}

/*
 * Integer ids for the binding variables; each value is the index of that variable's name in
 * DataBinderMapper's lookup table.
 */
package com.eldaza.shit;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int handlers = 2;

  public static final int shit = 3;
}

// Stands in for the UHF reader SDK's custom parameter: raw bytes for the module.
package com.uhf.api.cls;

public class i_2 {
  public byte[] a;
}

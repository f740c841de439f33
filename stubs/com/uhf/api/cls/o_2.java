// Stands in for the UHF reader SDK's error codes; the raw API answers with the ordinal.
package com.uhf.api.cls;

public enum o_2 {
  MT_OK_ERR, MT_IO_ERR, MT_NO_TAG_ERR, MT_FAILED_ERR;

  public static o_2 b(int code) {
    return values()[code];
  }
}

// Stands in for the UHF reader SDK's tag record.
package com.uhf.api.cls;

public class s_2 {
  // Antenna, read count, RSSI, PC, CRC, EPC and data.
  public int e0, X;
  public byte[] Z = new byte[2], b0 = new byte[2], c0 = new byte[2], d0 = new byte[0], Y = new byte[0];
}

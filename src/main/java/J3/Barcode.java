package J3;

/** A scanned barcode: raw and display value, format and raw bytes. */
public final class Barcode {

  public final String rawValue;
  public final String displayValue;
  public final int format;
  public final byte[] rawBytes;

  public Barcode(String rawValue, String displayValue, int format, byte[] rawBytes) {
    this.rawValue = rawValue;
    this.displayValue = displayValue;
    this.format = format;
    this.rawBytes = rawBytes;
  }
}

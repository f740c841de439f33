package J3;

/** A scanned barcode: raw and display value, format and raw bytes. */
public final class f {

  public final String a;
  public final String b;
  public final int c;
  public final byte[] d;

  public f(String rawValue, String displayValue, int format, byte[] rawBytes) {
    this.a = rawValue;
    this.b = displayValue;
    this.c = format;
    this.d = rawBytes;
  }
}

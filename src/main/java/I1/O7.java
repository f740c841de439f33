package I1;

import java.util.Map;

/** Barcode to map, as sent to the Dart side. */
public final class O7 {

  public static Map a(J3.f barcode) {
    return W3.t_2.e(new V3.f("rawValue", barcode.a), new V3.f("displayValue", barcode.b),
        new V3.f("format", barcode.c), new V3.f("rawBytes", barcode.d));
  }
}

package I1;

import java.util.Map;

/** Barcode to map, as sent to the Dart side. */
public final class BarcodeMapper {

  public static Map toMap(J3.Barcode barcode) {
    return W3.t_2.e(new V3.f("rawValue", barcode.rawValue), new V3.f("displayValue", barcode.displayValue),
        new V3.f("format", barcode.format), new V3.f("rawBytes", barcode.rawBytes));
  }
}

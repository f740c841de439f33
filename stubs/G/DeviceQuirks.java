// Stands in for CameraX's device quirk list: the quirks this device has.
package G;

import java.util.ArrayList;

public final class DeviceQuirks {

  public static final DeviceQuirks INSTANCE = new DeviceQuirks();
  public final ArrayList quirks = new ArrayList();

  public Object get(Class type) {
    for (Object q : quirks) {
      if (type.isInstance(q)) return q;
    }
    return null;
  }
}

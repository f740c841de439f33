// Stands in for CameraX's device quirk list (b): the quirks this device has.
package G;

import java.util.ArrayList;

public final class a_2 {

  public static final a_2 a = new a_2();
  public final ArrayList b = new ArrayList();

  public Object b(Class type) {
    for (Object q : b) {
      if (type.isInstance(q)) return q;
    }
    return null;
  }
}

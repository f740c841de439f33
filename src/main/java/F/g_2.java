package F;

import android.util.Range;
import app.platform.e1_2;
import app.platform.h1;
import java.util.HashMap;
import java.util.List;

public final class g_2 {

  /** Each use case's config pair; the target frame rate, if any, goes to the extended one. */
  public static HashMap v(List useCases, h1 extended, o.J_2 camera, Range fps) {
    HashMap r = new HashMap();
    for (Object u : useCases) {
      e1_2 e = new e1_2();
      e.o.putAll(extended.b.o);
      if (fps != null) e.o.put(e1_2.y, fps);
      r.put(u, new f(e, camera.b));
    }
    return r;
  }

  /** Whether the use case captures video. */
  public static boolean z(v.v0_2 u) {
    return (Integer) u.g.h(e1_2.t, 0) == 2;
  }
}

// Stands in for CameraX's supported surface combination table of one camera: preview bound a,
// maximum size by format b, highest frame rate c.
package o;

import android.util.Size;
import app.platform.X0_2;
import app.platform.m_2;
import app.platform.n_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class k0_2 {

  public final Size a;
  public final HashMap<Integer, Size> b = new HashMap<>();
  public final int c;

  public k0_2(Size a, int c) {
    this.a = a;
    this.c = c;
  }

  public n_2 l(int format) {
    return new n_2(a, b.getOrDefault(format, a));
  }

  /** Each new config gets a spec at its first candidate size; attached surfaces keep theirs. */
  public X0_2 j(int mode, List attached, Map configToSizes, boolean stab, boolean video, boolean flag) {
    HashMap specs = new HashMap();
    for (Object o : configToSizes.entrySet()) {
      Map.Entry e = (Map.Entry) o;
      List sizes = (List) e.getValue();
      if (!sizes.isEmpty()) specs.put(e.getKey(), new m_2((Size) sizes.get(0)));
    }
    return new X0_2(specs, new HashMap(), c);
  }
}

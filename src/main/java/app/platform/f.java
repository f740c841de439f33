package app.platform;

import android.util.Range;
import android.util.Size;
import java.util.List;

/** An attached surface: its config and the resolution it streams at. */
public final class f {

  public final W0 a;
  public final Size b;

  public f(W0 a, int format, Size b, v.z_2 range, List types, Y options, int session, Range fps,
      boolean stabilization) {
    this.a = a;
    this.b = b;
  }
}

package I1;

import android.util.Size;
import app.platform.Q0_2;
import app.platform.T0;
import app.platform.W0;
import app.platform.n_2;

/** Surface configs. */
public final class A0_2 {

  /** Classes the size against the format's preview and maximum bounds. */
  public static W0 b(int format, Size s, n_2 d, int cameraMode, T0 source, Q0_2 useCase) {
    int area = s.getWidth() * s.getHeight();
    int c = area <= d.a.getWidth() * d.a.getHeight() ? 1 : area <= d.b.getWidth() * d.b.getHeight() ? 2 : 3;
    return new W0(format, c, source, useCase);
  }
}

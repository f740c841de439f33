package app.platform;

import android.util.Range;
import android.util.Size;

/** A stream spec: resolution (a), dynamic range (c), options (f); h: frame rate unset. */
public final class m_2 {

  public static final Range h = new Range<>(0, 0);
  public final Size a;
  public v.z_2 c;
  public Y f;

  public m_2(Size a) {
    this.a = a;
  }
}

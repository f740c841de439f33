package app.platform;

import android.util.Size;

/** Size bounds of one format: preview (a) and maximum (b). */
public final class n_2 {

  public final Size a, b;

  public n_2(Size a, Size b) {
    this.a = a;
    this.b = b;
  }
}

package s1;

import android.os.Looper;

/** Settings of a Play services client: the looper its results come back on. */
public final class f {

  /** The default: the main looper. */
  public static final f b = new f(Looper.getMainLooper());

  public final Looper a;

  public f(Looper looper) {
    this.a = looper;
  }
}

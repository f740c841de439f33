package s1;

import android.os.Looper;

/** Settings of a Play services client: the looper its results come back on. */
public final class ClientSettings {

  /** The default: the main looper. */
  public static final ClientSettings DEFAULT = new ClientSettings(Looper.getMainLooper());

  public final Looper looper;

  public ClientSettings(Looper looper) {
    this.looper = looper;
  }
}

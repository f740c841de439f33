package D2;

/** Crash reporting settings; expiresAtMillis is when they expire, in ms since the epoch. */
public final class Settings {

  public final long expiresAtMillis;

  public Settings(long expiresAtMillis) {
    this.expiresAtMillis = expiresAtMillis;
  }
}

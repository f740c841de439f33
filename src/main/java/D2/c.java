package D2;

/** Crash reporting settings; c is when they expire, in ms since the epoch. */
public final class c {

  public final long c;

  public c(long c) {
    this.c = c;
  }
}

package app.platform;

/** Gives use cases their default config; a gives none. */
public class h1 {

  public static final h1 a = new h1(new e1_2());
  public final e1_2 b;

  public h1(e1_2 b) {
    this.b = b;
  }
}

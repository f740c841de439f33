package app.platform;

/** Holds a dual processor node (Y). */
public final class j_2 {

  public final Object Y;

  public j_2(Object y) {
    Y = y;
  }
}

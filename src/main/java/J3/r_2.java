package J3;

/** A settings config sent to the Dart side, kept queued by its generation a until acknowledged. */
public final class r_2 {

  public final int a;

  public r_2(int generation) {
    this.a = generation;
  }
}

package app.platform;

/** Hands surface Y to node X: 7 a single, 11 a dual processor node. */
public final class G_2 implements Runnable {

  public final int kind;
  public final Object X, Y;

  public G_2(int kind, Object x, Object y) {
    this.kind = kind;
    X = x;
    Y = y;
  }

  @Override
  public void run() {
    ((J.d_2) X).c.add(Y);
  }
}

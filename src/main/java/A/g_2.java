package A;

/** 9: closes surface X when a node cannot take it. */
public final class g_2 implements Runnable {

  public final int kind;
  public final Object X;

  public g_2(int kind, Object surface) {
    this.kind = kind;
    X = surface;
  }

  @Override
  public void run() {
    ((J.n_2) X).close();
  }
}

package J;

/** A surface a node outputs to; a once closed. */
public final class n_2 {

  public boolean a;

  public void close() {
    a = true;
  }
}

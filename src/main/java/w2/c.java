package w2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The crash reporter's workers (b serial, c for network), each running on its own executor X. */
public final class c {

  public final c b;
  public final c c;
  public final ExecutorService X;

  public c() {
    X = null;
    b = new c(Executors.newSingleThreadExecutor());
    c = new c(Executors.newSingleThreadExecutor());
  }

  c(ExecutorService x) {
    X = x;
    b = null;
    c = null;
  }

  public Future<?> a(Runnable work) {
    return X.submit(work);
  }
}

package R;

import java.util.concurrent.CompletableFuture;

/** Completes b, the future a caller waits on. */
public final class h_2 {

  public final CompletableFuture b = new CompletableFuture();

  public boolean a(Object value) {
    return b.complete(value);
  }
}

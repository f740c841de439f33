package R;

import java.util.concurrent.CompletableFuture;

/** Completes future, the one a caller waits on. */
public final class Completer {

  public final CompletableFuture future = new CompletableFuture();

  public boolean complete(Object value) {
    return future.complete(value);
  }
}

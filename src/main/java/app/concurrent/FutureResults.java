package app.concurrent;

import app.checks.StateChecks;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureResults {

  /** The result of a future that must be done, so get does not wait. */
  public static Object getDone(Future<?> future) throws ExecutionException {
    StateChecks.checkState("Future was expected to be done", future.isDone());
    try {
      return future.get();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException(e);
    }
  }
}

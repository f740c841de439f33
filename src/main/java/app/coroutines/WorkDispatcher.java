package app.coroutines;

import app.coroutines.internal.BoundedDispatcher;
import java.util.concurrent.Executor;

/** Runs dispatched work on an executor. */
public final class WorkDispatcher {

  private final Executor executor;

  public WorkDispatcher(Executor executor) {
    this.executor = executor;
  }

  /** Work on an executor always goes through dispatch. */
  public boolean needsDispatch(BoundedDispatcher task) {
    return true;
  }

  public void dispatch(Runnable block) {
    executor.execute(block);
  }
}

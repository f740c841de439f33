package app.coroutines.internal;

import app.coroutines.DispatchFailure;
import app.coroutines.WorkDispatcher;

public final class DispatchSupport {

  /** Dispatches block, wrapping whatever the dispatcher throws in a DispatchFailure. */
  public static void dispatchSafely(WorkDispatcher dispatcher, BoundedDispatcher task, Runnable block) {
    try {
      dispatcher.dispatch(block);
    } catch (Throwable x) {
      throw new DispatchFailure(x, dispatcher, task);
    }
  }
}

package app.coroutines;

import app.coroutines.context.EmptyContext;

public final class ExceptionHandling {

  /** The context has no handler, so the thread's uncaught-exception handler gets it. */
  public static void handleException(EmptyContext context, Throwable x) {
    Thread t = Thread.currentThread();
    t.getUncaughtExceptionHandler().uncaughtException(t, x);
  }
}

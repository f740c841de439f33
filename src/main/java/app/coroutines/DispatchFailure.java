/*
 * An unchecked exception whose cause is what the dispatcher threw; its message names the
 * dispatcher and the task.
 */
package app.coroutines;

import app.coroutines.internal.BoundedDispatcher;

/** A dispatcher threw while taking work. */
public final class DispatchFailure extends RuntimeException {

  public DispatchFailure(Throwable cause, WorkDispatcher dispatcher, BoundedDispatcher task) {
    super("Dispatcher " + dispatcher + " threw an exception for " + task, cause);
  }
}

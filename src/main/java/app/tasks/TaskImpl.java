/*
 * Holds one task's outcome under its own lock and hands the task to listeners once it completes.
 * Every setter goes through tryFinish, which records the result, exception or cancellation only on
 * the first call and then drains listenerQueue. Adding a listener also drains the queue, so a
 * listener added after completion is dispatched at once. Each runner is polled out of the queue
 * before dispatch, so it fires at most once even when completion and registration race.
 */
package app.tasks;

import app.function.ValueConsumer;

import java.util.Queue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** The task: completes once, then hands itself to each queued listener. */
public final class TaskImpl extends BaseTask {

  /**
   * Concurrent, so add and flushListeners may poll it from different threads without taking the
   * task lock.
   */
  public final Queue<TaskCallbackRunner> listenerQueue = new ConcurrentLinkedQueue<>();
  boolean complete;
  boolean canceled;
  Object result;
  Exception exception;

  @Override
  public synchronized Object getResult() {
    // The checks run in this order: incomplete, then canceled, then failed. Only a successful task
    // returns its result, which may be null.
    if (!complete) {
      throw new IllegalStateException("Task is not yet complete");
    }
    if (canceled) {
      throw new CancellationException("Task is already canceled.");
    }
    if (exception != null) {
      throw new TaskExecutionException(exception);
    }
    return result;
  }

  @Override
  public synchronized Exception getException() {
    return exception;
  }

  @Override
  public synchronized boolean isComplete() {
    return complete;
  }

  @Override
  public synchronized boolean isSuccessful() {
    return complete && !canceled && exception == null;
  }

  @Override
  public synchronized boolean isCanceled() {
    return canceled;
  }

  public TaskImpl addOnSuccessListener(Executor executor, ValueConsumer listener) {
    return add(new TaskCallbackRunner(executor, listener));
  }

  public TaskImpl addOnFailureListener(Executor executor, FailureListener listener) {
    return add(new TaskCallbackRunner(executor, listener));
  }

  public TaskImpl addOnCompleteListener(Executor executor, CompletionListener listener) {
    return add(new TaskCallbackRunner(executor, listener));
  }

  /** Ends as the task that continuation returns for this task's result. */
  public TaskImpl continueWithTask(Executor executor, TaskContinuation continuation) {
    TaskImpl next = new TaskImpl();
    add(new TaskCallbackRunner(executor, continuation, next));
    return next;
  }

  TaskImpl add(TaskCallbackRunner runner) {
    listenerQueue.add(runner);
    flushListeners();
    return this;
  }

  /** Once complete, hands the task to each queued listener. */
  public void flushListeners() {
    // Listeners added before completion wait here, and tryFinish calls this again once the task is
    // complete.
    if (!isComplete()) {
      return;
    }
    TaskCallbackRunner runner;
    while ((runner = listenerQueue.poll()) != null) {
      runner.dispatch(this);
    }
  }

  public void setResult(Object value) {
    finish(value, null, false);
  }

  public void setException(Exception e) {
    finish(null, e, false);
  }

  /** Cancels the task unless it is already complete. */
  public void cancel() {
    finish(null, null, true);
  }

  void finish(Object value, Exception e, boolean cancel) {
    // A repeated cancel is ignored, but a second result or exception throws. A cancel after
    // completion leaves the first outcome in place.
    if (!tryFinish(value, e, cancel) && !cancel) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  /** Completes the task unless it is already complete; false when it was. */
  boolean tryFinish(Object value, Exception e, boolean cancel) {
    synchronized (this) {
      if (complete) {
        return false;
      }
      complete = true;
      result = value;
      exception = e;
      canceled = cancel;
    }
    // Called after leaving the lock, so listeners are dispatched without this task's monitor held.
    flushListeners();
    return true;
  }
}

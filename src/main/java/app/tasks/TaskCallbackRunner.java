package app.tasks;

import app.function.ValueConsumer;
import app.measurement.tasks.TaskRunner;

import java.util.concurrent.Executor;

/**
 * A task listener with its executor. A continuation's runner (handle the continuation, listener
 * the next task) also serves as listener that forwards another task's outcome to the next task.
 */
public final class TaskCallbackRunner implements ValueConsumer, FailureListener, CancellationListener {

  /** 0 completion, 1 success, 2 failure, 3 cancellation, 4 continuation. */
  final int kind;
  final Executor executor;
  /** The lock a completion listener runs under, or the continuation. */
  public final Object handle;
  public final Object listener;

  TaskCallbackRunner(int kind, Executor executor, Object handle, Object listener) {
    this.kind = kind;
    this.executor = executor;
    this.handle = handle;
    this.listener = listener;
  }

  public TaskCallbackRunner(Executor executor, CompletionListener listener) {
    this(0, executor, new Object(), listener);
  }

  public TaskCallbackRunner(Executor executor, ValueConsumer listener) {
    this(1, executor, null, listener);
  }

  public TaskCallbackRunner(Executor executor, FailureListener listener) {
    this(2, executor, null, listener);
  }

  public TaskCallbackRunner(Executor executor, CancellationListener listener) {
    this(3, executor, null, listener);
  }

  public TaskCallbackRunner(Executor executor, TaskContinuation continuation, TaskImpl next) {
    this(4, executor, continuation, next);
  }

  /** Posts what this listener does with the completed task, if its outcome concerns it. */
  void dispatch(BaseTask task) {
    Runnable r = null;
    switch (kind) {
      case 0 -> r = new TaskRunner(6, task, this);
      case 1 -> {
        if (task.isSuccessful()) {
          r = new TaskRunner(8, listener, task.getResult());
        }
      }
      case 2 -> {
        if (task.getException() != null) {
          r = () -> ((FailureListener) listener).onFailure(task.getException());
        }
      }
      case 3 -> {
        if (task.isCanceled()) {
          r = ((CancellationListener) listener)::onCanceled;
        }
      }
      default -> r = new TaskRunner(7, task, this);
    }
    if (r != null) {
      executor.execute(r);
    }
  }

  @Override
  public void accept(Object result) {
    ((TaskImpl) listener).setResult(result);
  }

  @Override
  public void onFailure(Exception e) {
    setException(e);
  }

  @Override
  public void onCanceled() {
    cancel();
  }

  public void setException(Exception e) {
    ((TaskImpl) listener).setException(e);
  }

  public void cancel() {
    ((TaskImpl) listener).cancel();
  }
}

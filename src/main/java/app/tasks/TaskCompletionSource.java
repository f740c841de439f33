package app.tasks;

/** Completes its task. */
public final class TaskCompletionSource {

  public final TaskImpl task = new TaskImpl();

  public void setResult(Object result) {
    task.setResult(result);
  }

  /** Completes the task with result while it is open; a completed task is left as it is. */
  public void trySetResult(Object result) {
    task.tryFinish(result, null, false);
  }

  public void setException(Exception e) {
    task.setException(e);
  }
}

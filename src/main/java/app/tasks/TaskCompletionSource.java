package app.tasks;

/** Completes its task. */
public final class TaskCompletionSource {

  public final TaskImpl task = new TaskImpl();

  public void setResult(Object result) {
    task.setResult(result);
  }

  public void setException(Exception e) {
    task.setException(e);
  }
}

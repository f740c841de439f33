package I1;

import app.tasks.BaseTask;
import app.tasks.TaskImpl;

public final class Tasks {

  /** A task already completed with result. */
  public static BaseTask forResult(Object result) {
    TaskImpl task = new TaskImpl();
    task.setResult(result);
    return task;
  }
}

package I1;

import app.tasks.BaseTask;
import app.tasks.TaskImpl;

public final class k1_2 {

  /** A task already completed with result. */
  public static BaseTask d(Object result) {
    TaskImpl task = new TaskImpl();
    task.setResult(result);
    return task;
  }
}

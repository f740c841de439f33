package app.tasks;

/** Turns a task's result into the next task. */
public interface TaskContinuation {

  BaseTask then(Object result) throws Exception;
}

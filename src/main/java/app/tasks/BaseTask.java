package app.tasks;

/** An asynchronous task: once complete it holds a result, an exception or a cancellation. */
public abstract class BaseTask {

  public abstract Object getResult();

  public abstract Exception getException();

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  public abstract boolean isCanceled();
}

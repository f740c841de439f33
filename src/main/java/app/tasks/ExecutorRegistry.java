package app.tasks;

import app.executors.InlineExecutor;

public final class ExecutorRegistry {

  /** Runs listeners on the thread that completes the task. */
  public static final InlineExecutor immediate = new InlineExecutor();
}

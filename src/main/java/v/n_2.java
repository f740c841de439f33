package v;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** The camera executor: runs on Y, shut down under X. */
public final class n_2 implements Executor {

  public final Object X = new Object();
  public final ExecutorService Y;

  public n_2(ExecutorService executor) {
    Y = executor;
  }

  @Override
  public void execute(Runnable r) {
    Y.execute(r);
  }
}

package J;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A surface processor node: runs on its processor's executor, keeps the surfaces it took. */
public class SurfaceProcessorNode {

  public final AtomicBoolean released = new AtomicBoolean();
  public final ArrayList surfaces = new ArrayList();
  public final Executor executor;

  public SurfaceProcessorNode(Executor executor) {
    this.executor = executor;
  }

  /** Runs r on the processor; f if the processor refuses it. */
  public void runOnProcessor(Runnable r, Runnable f) {
    try {
      executor.execute(r);
    } catch (RejectedExecutionException e) {
      f.run();
    }
  }
}

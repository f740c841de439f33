package J;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A surface processor node: runs on a (its processor's executor), c the surfaces it took. */
public class d_2 {

  public final AtomicBoolean e = new AtomicBoolean();
  public final ArrayList c = new ArrayList();
  public final Executor a;

  public d_2(Executor a) {
    this.a = a;
  }

  /** Runs r on the processor; f if the processor refuses it. */
  public void b(Runnable r, Runnable f) {
    try {
      a.execute(r);
    } catch (RejectedExecutionException e) {
      f.run();
    }
  }
}

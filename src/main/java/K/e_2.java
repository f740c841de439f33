package K;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/** A dual surface processor node: g released, a its processor's executor, c the surfaces it took. */
public final class e_2 {

  public final AtomicBoolean g = new AtomicBoolean();
  public final ArrayList c = new ArrayList();
  public final Executor a;

  public e_2(Executor a) {
    this.a = a;
  }

  public void b(Runnable r, Runnable f) {
    try {
      a.execute(r);
    } catch (RejectedExecutionException e) {
      f.run();
    }
  }
}

package K;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** A dual surface processor node: a surface processor node whose released flag is also g. */
public final class e_2 extends J.d_2 {

  public final AtomicBoolean g = e;

  public e_2(Executor a) {
    super(a);
  }
}

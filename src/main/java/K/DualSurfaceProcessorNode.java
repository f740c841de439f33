package K;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** A dual surface processor node: a surface processor node whose released flag is also releasedFlag. */
public final class DualSurfaceProcessorNode extends J.SurfaceProcessorNode {

  public final AtomicBoolean releasedFlag = released;

  public DualSurfaceProcessorNode(Executor executor) {
    super(executor);
  }
}

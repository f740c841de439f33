package app.platform;

/** Hands surface to node: 7 a single, 11 a dual processor node. */
public final class SurfaceHandoffTask implements Runnable {

  public final int kind;
  public final Object node, surface;

  public SurfaceHandoffTask(int kind, Object node, Object surface) {
    this.kind = kind;
    this.node = node;
    this.surface = surface;
  }

  @Override
  public void run() {
    ((J.SurfaceProcessorNode) node).surfaces.add(surface);
  }
}

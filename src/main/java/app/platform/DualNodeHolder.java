package app.platform;

/** Holds a dual processor node. */
public final class DualNodeHolder {

  public final Object node;

  public DualNodeHolder(Object node) {
    this.node = node;
  }
}

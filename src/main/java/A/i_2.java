package A;

/**
 * One class in several roles chosen by kind, like DispatchHandler: Y, Z and b0 hold what the
 * callers cast them to (a surface node, a queue of sent configs, the current event sink and its
 * event channel), X the camera info of a size selector.
 */
public final class i_2 {

  public final int kind;
  public Object X;
  public Object Y;
  public Object Z;
  public Object b0;

  public i_2(int kind, Object y, Object z, Object b0) {
    this.kind = kind;
    this.Y = y;
    this.Z = z;
    this.b0 = b0;
  }
}

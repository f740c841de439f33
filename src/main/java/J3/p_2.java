package J3;

import app.platform.DispatchHandler;

import java.nio.ByteBuffer;

/**
 * The reply to one method call. Kind 1 encodes it with the codec of the channel that X (the
 * channel's binary handler) serves and hands it to the callback in Y.
 */
public final class p_2 {

  public final int kind;
  public final Object X;
  public final Object Y;

  public p_2(int kind, Object x, Object y) {
    this.kind = kind;
    this.X = x;
    this.Y = y;
  }

  private K3.MethodCodec codec() {
    return ((K3.i_2) ((DispatchHandler) X).context).c;
  }

  private void send(ByteBuffer reply) {
    ((B3.f) Y).a(reply);
  }

  /** Success. */
  public void d(Object result) {
    send(codec().encodeSuccess(result));
  }

  /** Error. */
  public void a(String code, String message, Object details) {
    send(codec().encodeError(code, message, details));
  }

  /** Not implemented: an empty reply. */
  public void b() {
    send(null);
  }
}

package K3;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** An event sink of a stream: a is set once it has ended, b is its stream handler. */
public final class g_2 {

  public final AtomicBoolean a = new AtomicBoolean();
  public final A.i_2 b;

  public g_2(A.i_2 handler) {
    this.b = handler;
  }

  /** Sends an event, only while this sink is open and still the current one. */
  public void a(Object event) {
    if (a.get() || ((AtomicReference) b.Z).get() != this) {
      return;
    }
    i_2 channel = (i_2) b.b0;
    channel.a.n(channel.b, channel.c.encodeSuccess(event));
  }
}

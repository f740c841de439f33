package A;

import app.platform.DispatchHandler;

/** A basic message channel: messenger Y, name Z and message codec b0. */
public final class j_2 {

  public final B3.b_2 Y;
  public final String Z;
  public final K3.m_2 b0;

  public j_2(B3.b_2 messenger, String name, K3.m_2 codec) {
    this.Y = messenger;
    this.Z = name;
    this.b0 = codec;
  }

  /** Registers the handler of this channel's messages; null removes it. */
  public void b(K3.b_2 handler) {
    Y.setMessageHandler(Z, handler == null ? null : new DispatchHandler(19, this, handler));
  }

  /** Sends a message; its decoded reply goes to reply, if given. */
  public void a(Object message, K3.d_2 reply) {
    Y.a(Z, b0.a(message), reply == null ? null : r -> reply.j(b0.b(r)));
  }
}

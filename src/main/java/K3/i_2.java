package K3;

import app.platform.DispatchHandler;

/** A named method channel on a messenger, with its codec. */
public final class i_2 {

  public final B3.BinaryMessenger a;
  public final String b;
  public final MethodCodec c;

  public i_2(B3.BinaryMessenger messenger, String name, MethodCodec codec) {
    this.a = messenger;
    this.b = name;
    this.c = codec;
  }

  /** Registers the handler of this channel's calls; null removes it. */
  public void b(n_2 handler) {
    a.setMessageHandler(b, handler == null ? null : new DispatchHandler(20, this, handler));
  }
}

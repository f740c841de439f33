package A;

import app.platform.DispatchHandler;

/** A basic message channel: messenger, name and message codec. */
public final class BasicMessageChannel {

  public final B3.BinaryMessenger messenger;
  public final String name;
  public final K3.MessageCodec codec;

  public BasicMessageChannel(B3.BinaryMessenger messenger, String name, K3.MessageCodec codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }

  /** Registers the handler of this channel's messages; null removes it. */
  public void setMessageHandler(K3.b_2 handler) {
    messenger.setMessageHandler(name, handler == null ? null : new DispatchHandler(19, this, handler));
  }

  /** Sends a message; its decoded reply goes to reply, if given. */
  public void send(Object message, K3.MessageReply reply) {
    messenger.send(name, codec.encodeMessage(message), reply == null ? null : r -> reply.reply(codec.decodeMessage(r)));
  }
}

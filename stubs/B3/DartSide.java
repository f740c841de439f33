// Stands in for the app's Dart side: a messenger that routes channel messages in-process between
// the platform's handlers and the Dart side's own, and hands back their replies.
package B3;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import K3.c;

public final class DartSide implements b_2 {

  /** The handlers by channel: the platform's, and the Dart side's. */
  public final Map<String, c> platform = new HashMap<>();
  public final Map<String, c> dart = new HashMap<>();

  @Override
  public void setMessageHandler(String channel, c handler) {
    platform.put(channel, handler);
  }

  @Override
  public void n(String channel, ByteBuffer message) {
    a(channel, message, null);
  }

  @Override
  public void a(String channel, ByteBuffer message, f reply) {
    c handler = dart.get(channel);
    f to = reply == null ? r -> {} : reply;
    if (handler == null) {
      to.a(null);
    } else {
      handler.b(message, to);
    }
  }

  /** Sends a message from the Dart side to the platform's handler; returns the reply, or null. */
  public ByteBuffer send(String channel, ByteBuffer message) {
    ByteBuffer[] reply = new ByteBuffer[1];
    c handler = platform.get(channel);
    if (handler != null) {
      handler.b(message, r -> reply[0] = r);
    }
    return reply[0];
  }
}

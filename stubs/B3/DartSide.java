// Stands in for the app's Dart side: a messenger that routes channel messages in-process between
// the platform's handlers and the Dart side's own, and hands back their replies.
package B3;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import K3.BinaryMessageHandler;

public final class DartSide implements BinaryMessenger {

  /** The handlers by channel: the platform's, and the Dart side's. */
  public final Map<String, BinaryMessageHandler> platform = new HashMap<>();
  public final Map<String, BinaryMessageHandler> dart = new HashMap<>();

  @Override
  public void setMessageHandler(String channel, BinaryMessageHandler handler) {
    platform.put(channel, handler);
  }

  @Override
  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  @Override
  public void send(String channel, ByteBuffer message, f reply) {
    BinaryMessageHandler handler = dart.get(channel);
    f to = reply == null ? r -> {} : reply;
    if (handler == null) {
      to.a(null);
    } else {
      handler.onMessage(message, to);
    }
  }

  /** Sends a message from the Dart side to the platform's handler; returns the reply, or null. */
  public ByteBuffer sendToPlatform(String channel, ByteBuffer message) {
    ByteBuffer[] reply = new ByteBuffer[1];
    BinaryMessageHandler handler = platform.get(channel);
    if (handler != null) {
      handler.onMessage(message, r -> reply[0] = r);
    }
    return reply[0];
  }
}

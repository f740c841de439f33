package K3;

import java.nio.ByteBuffer;

/** Handles a channel's incoming binary message and replies through the callback. */
public interface BinaryMessageHandler {

  void onMessage(ByteBuffer message, B3.f callback);
}

package B3;

import java.nio.ByteBuffer;

import K3.BinaryMessageHandler;

/** The messenger between the app and its Dart side: binary messages on named channels. */
public interface BinaryMessenger {

  /** Sends a message on a channel, with no reply expected. */
  void send(String channel, ByteBuffer message);

  /** Sends a message on a channel; its reply (null if none) goes to reply, if given. */
  void send(String channel, ByteBuffer message, f reply);

  /** Registers the handler of a channel's incoming messages; null removes it. */
  void setMessageHandler(String channel, BinaryMessageHandler handler);
}

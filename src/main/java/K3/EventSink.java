package K3;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** An event sink of a stream: ended is set once it has ended, streamHandler is its stream handler. */
public final class EventSink {

  public final AtomicBoolean ended = new AtomicBoolean();
  public final A.i_2 streamHandler;

  public EventSink(A.i_2 handler) {
    this.streamHandler = handler;
  }

  /** Sends an event, only while this sink is open and still the current one. */
  public void success(Object event) {
    if (ended.get() || ((AtomicReference) streamHandler.currentSink).get() != this) {
      return;
    }
    i_2 channel = (i_2) streamHandler.eventChannel;
    channel.a.send(channel.b, channel.c.encodeSuccess(event));
  }
}

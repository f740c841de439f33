package K3;

import java.nio.ByteBuffer;

/** A message codec: values to and from binary messages. */
public interface MessageCodec {

  ByteBuffer encodeMessage(Object message);

  Object decodeMessage(ByteBuffer message);
}

package K3;

import java.nio.ByteBuffer;

/** A message codec: values to and from binary messages. */
public interface m_2 {

  ByteBuffer a(Object message);

  Object b(ByteBuffer message);
}

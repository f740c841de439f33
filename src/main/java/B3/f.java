package B3;

import java.nio.ByteBuffer;

/** Takes the encoded reply to one incoming message; null means no reply. */
public interface f {

  void a(ByteBuffer reply);
}

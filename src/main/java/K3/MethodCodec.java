package K3;

import app.platform.DispatchHandler;

import java.nio.ByteBuffer;

/** A method codec: method calls (as DispatchHandler) and their result envelopes. */
public interface MethodCodec {

  /** Decodes a method call: its name in payload, its arguments in context. */
  DispatchHandler decodeMethodCall(ByteBuffer message);

  /** Encodes an "error" envelope carrying a message and a stack trace. */
  ByteBuffer encodeErrorWithStackTrace(String message, String stackTrace);

  /** Encodes an error envelope. */
  ByteBuffer encodeError(String code, String message, Object details);

  ByteBuffer encodeSuccess(Object result);

  ByteBuffer encodeMethodCall(DispatchHandler call);

  /** Decodes a result envelope: the result, or IllegalStateException listing the error's fields. */
  Object decodeEnvelope(ByteBuffer envelope);
}

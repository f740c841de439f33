/*
 * Encoding goes through enc, which writes an optional head byte and then each value through the
 * recursive writeValue. Decoding reads values one by one with readValue from the buffer's current
 * position. Each value consumes its bytes, so a call's name must be read before its arguments.
 * Envelopes are told apart by their first byte.
 */
package K3;

import app.platform.DispatchHandler;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard codec: each value is a type byte then its big-endian body (null 0, true 1,
 * false 2, int 3, long 4, double 6, String 7, byte[] 8, List 12, Map 13; sizes as ints). A call
 * is its name then its arguments; an envelope is 0 and the result, or 1 and the error's fields.
 */
public final class StandardCodec implements MethodCodec, MessageCodec {

  /**
   * The codec keeps no per-call state, so this one instance serves every caller.
   */
  public static final StandardCodec INSTANCE = new StandardCodec();

  private static ByteBuffer enc(int head, Object... values) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A head of -1 writes no leading byte; messages and calls use it, and envelopes pass 0 or 1.
    if (head >= 0) {
      out.write(head);
    }
    for (Object v : values) {
      writeValue(out, v);
    }
    return ByteBuffer.wrap(out.toByteArray());
  }

  private static void writeBigEndian(ByteArrayOutputStream out, long v, int size) {
    // Writes the most significant byte first; write keeps only the low 8 bits, so the int 258
    // becomes 00 00 01 02.
    for (int i = size - 1; i >= 0; i--) {
      out.write((int) (v >>> (Byte.SIZE * i)));
    }
  }

  private static void writeValue(ByteArrayOutputStream out, Object v) {
    // Null and Boolean share one branch: null is written as 0, true as 1 and false as 2.
    if (v == null || v instanceof Boolean) {
      out.write(v == null ? 0 : (Boolean) v ? 1 : 2);
    } else if (v instanceof Integer) {
      out.write(3);
      writeBigEndian(out, (Integer) v, Integer.BYTES);
    } else if (v instanceof Long || v instanceof Double) {
      out.write(v instanceof Long ? 4 : 6);
      // A double is stored as its raw IEEE bits, which getDouble reads back from a big-endian
      // buffer.
      writeBigEndian(out, v instanceof Long ? (Long) v : Double.doubleToLongBits((Double) v), Long.BYTES);
    } else if (v instanceof String || v instanceof byte[]) {
      // The stored length counts UTF-8 bytes, not chars: "é" is stored with length 2.
      byte[] b = v instanceof String ? ((String) v).getBytes(StandardCharsets.UTF_8) : (byte[]) v;
      out.write(v instanceof String ? 7 : 8);
      writeBigEndian(out, b.length, Integer.BYTES);
      out.write(b, 0, b.length);
    } else if (v instanceof List) {
      out.write(12);
      writeBigEndian(out, ((List) v).size(), Integer.BYTES);
      for (Object e : (List) v) {
        writeValue(out, e);
      }
    } else if (v instanceof Map) {
      out.write(13);
      writeBigEndian(out, ((Map) v).size(), Integer.BYTES);
      for (Map.Entry e : ((Map<?, ?>) v).entrySet()) {
        writeValue(out, e.getKey());
        writeValue(out, e.getValue());
      }
    } else {
      // Any other type, such as Float, Short or a Set, is rejected.
      throw new IllegalArgumentException("Unsupported value: " + v);
    }
  }

  private static Object readValue(ByteBuffer in) {
    // Each read advances the buffer, so successive calls decode successive values.
    byte type = in.get();
    switch (type) {
      case 0: return null;
      case 1: return true;
      case 2: return false;
      case 3: return in.getInt();
      case 4: return in.getLong();
      case 6: return in.getDouble();
      case 7: case 8: {
        // If the buffer holds fewer bytes than the stated length, get throws
        // BufferUnderflowException.
        byte[] b = new byte[in.getInt()];
        in.get(b);
        return type == 8 ? b : new String(b, StandardCharsets.UTF_8);
      }
      case 12: {
        List list = new ArrayList();
        // Counts down from the stored size; a size of zero or less gives an empty list.
        for (int i = in.getInt(); i > 0; i--) {
          list.add(readValue(in));
        }
        return list;
      }
      case 13: {
        Map map = new HashMap();
        for (int i = in.getInt(); i > 0; i--) {
          // The key is read before the value because Java evaluates arguments left to right; a
          // repeated key keeps its last value.
          map.put(readValue(in), readValue(in));
        }
        return map;
      }
      default: throw new IllegalArgumentException("Message corrupted");
    }
  }

  @Override
  public ByteBuffer encodeMessage(Object message) {
    // A null message becomes a null buffer rather than a 0 byte, and decodeMessage turns it back
    // into null.
    return message == null ? null : enc(-1, message);
  }

  @Override
  public Object decodeMessage(ByteBuffer message) {
    return message == null ? null : readValue(message);
  }

  @Override
  public DispatchHandler decodeMethodCall(ByteBuffer message) {
    Object method = readValue(message);
    return new DispatchHandler(21, readValue(message), method);
  }

  @Override
  public ByteBuffer encodeErrorWithStackTrace(String message, String stackTrace) {
    // The code is fixed as "error" and details as null, and the stack trace follows as a fourth
    // field.
    return enc(1, "error", message, null, stackTrace);
  }

  @Override
  public ByteBuffer encodeError(String code, String message, Object details) {
    return enc(1, code, message, details);
  }

  @Override
  public ByteBuffer encodeSuccess(Object result) {
    return enc(0, result);
  }

  @Override
  public ByteBuffer encodeMethodCall(DispatchHandler call) {
    return enc(-1, call.payload, call.context);
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    // Only a first byte of 0 means success; every other value is read as an error.
    if (envelope.get() == 0) {
      return readValue(envelope);
    }
    List error = new ArrayList();
    // Error fields are read until the buffer ends, so the trailing stack trace is included; code,
    // message and details come first.
    while (envelope.hasRemaining()) {
      error.add(readValue(envelope));
    }
    throw new IllegalStateException(error.toString());
  }
}

/*
 * Values are wrapped into a JSONArray or JSONObject and serialized as UTF-8 text. Incoming bytes
 * are parsed whole through JSONTokener, and JSONObject.NULL is turned back into Java null by
 * unwrap.
 */
package K3;

import app.platform.DispatchHandler;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The JSON method codec, UTF-8: a call is {"method", "args"} (args left as JSONObject or
 * JSONArray), a success [result], an error [code, message, details] with the stack trace after.
 */
public final class l_2 implements MethodCodec {

  public static final l_2 a = new l_2();

  private static ByteBuffer enc(Object... values) {
    JSONArray json = new JSONArray();
    for (Object v : values) {
      // JSONObject.wrap turns maps, collections and arrays into JSON types, and null into
      // JSONObject.NULL.
      json.put(JSONObject.wrap(v));
    }
    return ByteBuffer.wrap(json.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static Object dec(ByteBuffer message) {
    // Takes all remaining bytes, so the buffer must hold exactly one JSON value.
    byte[] b = new byte[message.remaining()];
    message.get(b);
    try {
      return new JSONTokener(new String(b, StandardCharsets.UTF_8)).nextValue();
    } catch (JSONException e) {
      // Parse failures surface as IllegalArgumentException, with the JSONException as the cause.
      throw new IllegalArgumentException("Invalid JSON", e);
    }
  }

  private static Object unwrap(Object v) {
    return v == JSONObject.NULL ? null : v;
  }

  @Override
  public DispatchHandler decodeMethodCall(ByteBuffer message) {
    JSONObject call = (JSONObject) dec(message);
    // A missing "method" gives an empty string and missing "args" gives null.
    return new DispatchHandler(21, unwrap(call.opt("args")), call.optString("method"));
  }

  @Override
  public ByteBuffer encodeErrorWithStackTrace(String message, String stackTrace) {
    return enc("error", message, null, stackTrace);
  }

  @Override
  public ByteBuffer encodeError(String code, String message, Object details) {
    return enc(code, message, details);
  }

  @Override
  public ByteBuffer encodeSuccess(Object result) {
    return enc(result);
  }

  @Override
  public ByteBuffer encodeMethodCall(DispatchHandler call) {
    HashMap json = new HashMap();
    json.put("method", call.payload);
    json.put("args", call.context);
    return ByteBuffer.wrap(new JSONObject(json).toString().getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    JSONArray json = (JSONArray) dec(envelope);
    // Only a one-element array is a success; an error's three or four elements, or an empty array,
    // end in the throw with the JSON text.
    if (json.length() == 1) {
      return unwrap(json.opt(0));
    }
    throw new IllegalStateException(json.toString());
  }
}

// Stand-in for the crash-reporting settings server: answers a settings request with the settings
// JSON a caller put for that app instance (a fresh copy each time), or nothing; no network.
package D2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsServer {

  final Map<String, String> byInstance = new ConcurrentHashMap<>();

  public void put(String instanceId, JSONObject settings) {
    byInstance.put(instanceId, settings.toString());
  }

  /** The settings for instanceId, or null when none were put. */
  public JSONObject fetch(String instanceId) throws JSONException {
    String body = byInstance.get(instanceId);
    return body == null ? null : new JSONObject(body);
  }
}

package U2;

import app.platform.DispatchHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flutter/platform call handler (kind 8). owner is its channel's DispatchHandler (kind 13),
 * whose context holds the platform side that applies the requests.
 */
public final class PlatformChannelHandler implements K3.n_2 {

  /** The platform side: applies a system UI style or the overlays to show. */
  public interface SystemUi {
    void setStyle(i.T0 style);

    void setOverlays(List<J3.j_2> overlays);
  }

  public final int kind;
  public final DispatchHandler owner;

  public PlatformChannelHandler(int kind, DispatchHandler owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void d(DispatchHandler call, J3.p_2 reply) {
    SystemUi platform = (SystemUi) owner.context;
    try {
      switch ((String) call.payload) {
        case "SystemChrome.setSystemUIOverlayStyle" ->
            platform.setStyle(DispatchHandler.parseSystemUiStyle(owner, (JSONObject) call.context));
        case "SystemChrome.setEnabledSystemUIOverlays" ->
            platform.setOverlays(DispatchHandler.parseSystemOverlays(owner, (JSONArray) call.context));
        default -> {
          reply.b();
          return;
        }
      }
      reply.d(null);
    } catch (JSONException e) {
      reply.a("error", e.getMessage(), null);
    }
  }
}

package D2;

import app.platform.DispatchHandler;

import java.util.concurrent.Callable;

/** Kind 0: fetches the settings JSON for the controller of the DispatchHandler in handler. */
public final class SettingsFetcher implements Callable<Object> {

  public final int kind;
  public final Object handler;

  public SettingsFetcher(int kind, Object handler) {
    this.kind = kind;
    this.handler = handler;
  }

  @Override
  public Object call() throws Exception {
    SettingsController controller = (SettingsController) ((DispatchHandler) handler).context;
    return controller.server.fetch(controller.request.instanceId);
  }
}

package D2;

import app.platform.DispatchHandler;

import java.util.concurrent.Callable;

/** Kind 0: fetches the settings JSON for the controller of the DispatchHandler Y. */
public final class e_2 implements Callable<Object> {

  public final int kind;
  public final Object Y;

  public e_2(int kind, Object y) {
    this.kind = kind;
    this.Y = y;
  }

  @Override
  public Object call() throws Exception {
    f controller = (f) ((DispatchHandler) Y).context;
    return controller.g.fetch(controller.b.f);
  }
}

package v;

import android.os.HandlerThread;
import java.util.concurrent.Executor;

/** The camera runtime: factory g, scheduler thread f, camera executor d. */
public final class v_2 {

  public o.CameraFactory g;
  public HandlerThread f;
  public Executor d;
}

package t;

import java.util.ArrayList;
import java.util.HashMap;

/** Concurrent camera registry: lock a; id map c, ids d, infos e, listeners f; mode g. */
public final class ConcurrentCameraRegistry {

  public final Object lock = new Object();
  public final HashMap idMap = new HashMap();
  public final ArrayList cameraIds = new ArrayList(), cameraInfos = new ArrayList(), listeners = new ArrayList();
  public int mode;
}

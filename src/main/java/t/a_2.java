package t;

import java.util.ArrayList;
import java.util.HashMap;

/** Concurrent camera registry: lock a; id map c, ids d, infos e, listeners f; mode g. */
public final class a_2 {

  public final Object a = new Object();
  public final HashMap c = new HashMap();
  public final ArrayList d = new ArrayList(), e = new ArrayList(), f = new ArrayList();
  public int g;
}

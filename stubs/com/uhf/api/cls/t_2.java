// Stands in for the UHF reader module and its SDK: a simulated reader with the tags of its field
// in `field`; setting `error` makes it fail with that code.
package com.uhf.api.cls;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

public class t_2 {
  public final List<s_2> field = new CopyOnWriteArrayList<>();
  public volatile o_2 error = o_2.MT_OK_ERR;
  public final Map<n_2, Object> params = new ConcurrentHashMap<>();
  public final Raw a = new Raw();
  public final int[] b = new int[1];
  // Read and error listeners.
  public final Vector c = new Vector(), d = new Vector();
  public volatile boolean reading;
  // Tags of the last round, fetched one by one.
  final Queue<s_2> q = new ConcurrentLinkedQueue<>();

  public o_2 connect(String port) {
    b[0] = 1;
    return error;
  }

  public o_2 i(n_2 param, Object value) {
    if (error == o_2.MT_OK_ERR) params.put(param, value);
    return error;
  }

  // A round's tags: its own copy of the field, also queued for b and a.
  ArrayList<s_2> round() {
    ArrayList<s_2> r = new ArrayList<>(field);
    q.clear();
    q.addAll(r);
    return r;
  }

  static boolean nap(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
    }
    return true;
  }

  // Async reading: every readOption ms a round goes to the read listeners, or the error to the
  // error listeners, which ends it.
  public o_2 c(int antCount, int readOption, int[] ants) {
    if (error != o_2.MT_OK_ERR) return error;
    reading = true;
    new Thread(() -> {
      while (nap(readOption) && reading) {
        o_2 e = error;
        if (e != o_2.MT_OK_ERR) {
          reading = false;
          for (Object l : d.toArray()) ((c) l).b(e);
        } else {
          ArrayList<s_2> r = round();
          if (!r.isEmpty()) for (Object l : c.toArray()) ((d_2) l).a(r);
        }
      }
    }).start();
    return o_2.MT_OK_ERR;
  }

  public o_2 b(int[] count) {
    count[0] = q.size();
    return error;
  }

  public o_2 a(s_2 t) {
    s_2 f = q.poll();
    if (f == null) return o_2.MT_NO_TAG_ERR;
    t.e0 = f.e0;
    t.X = f.X;
    t.Z = f.Z;
    t.b0 = f.b0;
    t.c0 = f.c0;
    t.d0 = f.d0;
    t.Y = f.Y;
    return error;
  }

  public void d() {
    reading = false;
  }

  public static String m(byte[] epc) {
    return HexFormat.of().formatHex(epc);
  }

  // The module's raw API: an inventory round lasts timeout ms; each tag comes as one frame.
  public class Raw {
    public int TagInventory_Raw(int handle, int[] ants, int antCount, short timeout, int[] count) {
      nap(timeout);
      count[0] = round().size();
      return error.ordinal();
    }

    public int GetNextTag_BaseType(int handle, byte[] raw) {
      s_2 t = q.poll();
      if (t == null) return o_2.MT_NO_TAG_ERR.ordinal();
      ByteBuffer f = ByteBuffer.allocate(999).put((byte) 0).put((byte) t.e0).put((byte) 0).putInt(t.X).putInt(0)
          .put(t.Z).putShort((short) t.d0.length).put(t.b0).put(t.d0).put(t.c0).putShort((short) t.Y.length).put(t.Y);
      // A frame longer than raw is cut.
      System.arraycopy(f.array(), 0, raw, 0, raw.length);
      return 0;
    }
  }
}

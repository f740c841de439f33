package N1;

import android.os.Bundle;
import android.util.SparseArray;

/** Measurement prefs; l0 holds the trigger URI table as two arrays, uriSources and uriTimestamps. */
public final class g0_2 {

  public final BundlePref l0 = new BundlePref();

  /** The table, source to timestamp. */
  public SparseArray<Long> s() {
    SparseArray<Long> table = new SparseArray<>();
    int[] sources = l0.value.getIntArray("uriSources");
    long[] timestamps = l0.value.getLongArray("uriTimestamps");
    for (int i = 0; sources != null && i < sources.length; i++) {
      table.put(sources[i], timestamps[i]);
    }
    return table;
  }

  public static final class BundlePref {
    Bundle value = new Bundle();

    public void z(Bundle bundle) {
      value = bundle;
    }
  }
}

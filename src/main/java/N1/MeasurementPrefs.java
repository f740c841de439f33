package N1;

import android.os.Bundle;
import android.util.SparseArray;

/** Measurement prefs; triggerUriTable holds the trigger URI table as two arrays, uriSources and uriTimestamps. */
public final class MeasurementPrefs {

  public final BundlePref triggerUriTable = new BundlePref();

  /** The table, source to timestamp. */
  public SparseArray<Long> getTriggerUriTable() {
    SparseArray<Long> table = new SparseArray<>();
    int[] sources = triggerUriTable.value.getIntArray("uriSources");
    long[] timestamps = triggerUriTable.value.getLongArray("uriTimestamps");
    for (int i = 0; sources != null && i < sources.length; i++) {
      table.put(sources[i], timestamps[i]);
    }
    return table;
  }

  public static final class BundlePref {
    Bundle value = new Bundle();

    public void set(Bundle bundle) {
      value = bundle;
    }
  }
}

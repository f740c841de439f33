package v;

import android.content.SharedPreferences;

import i.T0;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** Kind 2: persists the user id of userMetadata if it is marked as changed, clearing the mark. */
public final class PersistUserIdTask implements Runnable {

  public final int kind;
  public final Object userMetadata;

  public PersistUserIdTask(int kind, Object userMetadata) {
    this.kind = kind;
    this.userMetadata = userMetadata;
  }

  @Override
  public void run() {
    T0 metadata = (T0) userMetadata;
    AtomicMarkableReference<String> id = (AtomicMarkableReference<String>) metadata.g;
    String value;
    synchronized (id) {
      if (!id.isMarked()) {
        return;
      }
      value = id.getReference();
      id.set(value, false);
    }
    ((SharedPreferences) metadata.a).edit().putString("user_id", value).commit();
  }
}

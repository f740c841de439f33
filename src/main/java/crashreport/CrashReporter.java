package crashreport;

import android.content.SharedPreferences;

import k2.App;

import app.tasks.TaskCompletionSource;

import v2.r_2;
import v2.u_2;

/** Classe per gestire l'invio dei report di crash alla piattaforma di Firebase. */
public final class CrashReporter {

  public final r_2 crashlyticsCore;

  public CrashReporter(r_2 core) {
    this.crashlyticsCore = core;
  }

  /**
   * Restituisce un'istanza di {@link CrashReporter}.
   *
   * @return Istanza di {@link CrashReporter}.
   * @throws NullPointerException Se il componente non è registrato.
   */
  public static CrashReporter getInstance() {
    App app = App.getInstance();
    app.checkNotReplaced();
    CrashReporter reporter = (CrashReporter) app.components.get(CrashReporter.class);
    if (reporter == null) {
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
    return reporter;
  }

  /**
   * Metodo per attivare o disattivare l'invio del crash report alla piattaforma di Firebase.
   *
   * @param enable {@code true} per attivare l'invio, {@code false} per disattivarlo.
   * @throws NullPointerException Se {@code enable} è {@code null}.
   */
  public void setCollectionEnabled(Boolean enable) {
    u_2 arbiter = this.crashlyticsCore.b;
    // Lock order is arbiter, then arbiter.c; other code that takes both locks must keep this
    // order.
    synchronized (arbiter) {
      arbiter.f = false;
      arbiter.g = enable;
      // The flag is persisted under this key; apply() writes it in the background, so a read right
      // after this call may not see it on disk yet.
      SharedPreferences.Editor editor = arbiter.a.edit();
      editor.putBoolean("firebase_crashlytics_collection_enabled", enable);
      editor.apply();
      // Aggiorna l'attività in attesa in base al nuovo stato della raccolta dati.
      synchronized (arbiter.c) {
        // e records whether d has been completed, so d.trySetResult(null) runs at most once while
        // collection stays enabled; disabling swaps in a fresh, uncompleted TaskCompletionSource.
        if (arbiter.a()) {
          if (!arbiter.e) {
            arbiter.d.trySetResult(null);
            arbiter.e = true;
          }
        } else if (arbiter.e) {
          arbiter.d = new TaskCompletionSource();
          arbiter.e = false;
        }
      }
    }
  }
}

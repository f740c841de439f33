package app.measurement.tasks;

import android.os.OutcomeReceiver;
import java.util.concurrent.CompletableFuture;

/** One trigger URI registration, completed by the platform's outcome. */
public final class TriggerUriFuture extends CompletableFuture<Object>
    implements OutcomeReceiver<Object, Exception> {

  public void onResult(Object result) {
    complete(result);
  }

  public void onError(Exception error) {
    completeExceptionally(error);
  }
}

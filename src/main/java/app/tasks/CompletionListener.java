/*
 * Registered through addOnCompleteListener; its runner posts it for every outcome.
 */
package app.tasks;

public interface CompletionListener {

  void onComplete(BaseTask task);
}

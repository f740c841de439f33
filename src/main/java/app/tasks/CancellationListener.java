/*
 * Runs on its runner's executor once the watched task is canceled.
 */
package app.tasks;

public interface CancellationListener {

  void onCanceled();
}

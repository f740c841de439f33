/*
 * Gets the exception of a failed task; cancellation never reaches it.
 */
package app.tasks;

public interface FailureListener {

  void onFailure(Exception e);
}

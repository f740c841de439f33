package E;

/** Takes the outcome of an asynchronous computation. */
public interface FutureCallback {

  void onSuccess(Object result);

  void onFailure(Throwable t);
}

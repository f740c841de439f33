package E;

/** Takes the outcome of an asynchronous computation. */
public interface c {

  void c(Object result);

  void onFailure(Throwable t);
}

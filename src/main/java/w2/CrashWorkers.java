package w2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The crash reporter's workers (one serial, one for network), each running on its own executor. */
public final class CrashWorkers {

  public final CrashWorkers serialWorker;
  public final CrashWorkers networkWorker;
  public final ExecutorService executor;

  public CrashWorkers() {
    executor = null;
    serialWorker = new CrashWorkers(Executors.newSingleThreadExecutor());
    networkWorker = new CrashWorkers(Executors.newSingleThreadExecutor());
  }

  CrashWorkers(ExecutorService executor) {
    this.executor = executor;
    serialWorker = null;
    networkWorker = null;
  }

  public Future<?> submit(Runnable work) {
    return executor.submit(work);
  }
}

package app.coroutines.internal;

import app.coroutines.WorkDispatcher;
import app.measurement.tasks.TaskRunner;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runs its tasks on a dispatcher with at most limit workers at a time. */
public final class BoundedDispatcher {

  public static final AtomicIntegerFieldUpdater<BoundedDispatcher> RUNNING_WORKERS =
      AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkers");

  private volatile int runningWorkers;
  public final WorkDispatcher dispatcher;
  public final Object workerLock = new Object();
  private final int limit;
  private final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

  public BoundedDispatcher(WorkDispatcher dispatcher, int limit) {
    this.dispatcher = dispatcher;
    this.limit = limit;
  }

  public void dispatch(Runnable task) {
    queue.add(task);
    synchronized (workerLock) {
      if (runningWorkers >= limit) {
        return;
      }
      RUNNING_WORKERS.incrementAndGet(this);
    }
    Runnable first = nextTask();
    if (first != null) {
      // A worker is the default TaskRunner kind.
      DispatchSupport.dispatchSafely(dispatcher, this, new TaskRunner(-1, first, this));
    }
  }

  /** The next queued task, or null after releasing the caller's worker slot. */
  public Runnable nextTask() {
    while (true) {
      Runnable next = queue.poll();
      if (next != null) {
        return next;
      }
      synchronized (workerLock) {
        RUNNING_WORKERS.decrementAndGet(this);
        if (queue.isEmpty()) {
          return null;
        }
        RUNNING_WORKERS.incrementAndGet(this);
      }
    }
  }
}

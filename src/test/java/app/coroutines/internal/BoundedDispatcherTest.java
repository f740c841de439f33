/*
 * Tests a BoundedDispatcher with a limit of one. It wraps a WorkDispatcher whose posted workers
 * are collected in a list and run by hand, so the test controls when a worker runs. The first test
 * checks that one worker drains queued tasks, sends a throwing task to the thread's
 * uncaught-exception handler, and reposts itself after a batch. The second checks that a failing
 * underlying dispatch comes out as DispatchFailure and frees the slot.
 */
package app.coroutines.internal;

import static org.junit.Assert.*;

import app.coroutines.DispatchFailure;
import app.coroutines.WorkDispatcher;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoundedDispatcherTest {

  @Test
  public void workerRunsAllTasksHandlingFailuresAndHandsBackAfter16() {
    List<Runnable> workers = new ArrayList<>();
    List<Throwable> handled = new ArrayList<>();
    Thread.currentThread().setUncaughtExceptionHandler((t, x) -> handled.add(x));
    BoundedDispatcher d = new BoundedDispatcher(new WorkDispatcher(workers::add), 1);
    int[] ran = {0};
    d.dispatch(() -> { throw new IllegalStateException(); });
    for (int i = 0; i < 19; i++) d.dispatch(() -> ran[0]++);
    // The first worker runs the throwing task plus 15 counting tasks, 16 in all. It then posts one
    // new worker for the 4 tasks that remain, so ran is 15 and the list holds 1.
    workers.remove(0).run();
    assertEquals(15, ran[0]);
    assertEquals(1, workers.size());
    workers.remove(0).run();
    Thread.currentThread().setUncaughtExceptionHandler(null);
    assertEquals(19, ran[0]);
    assertEquals(1, handled.size());
    assertTrue(workers.isEmpty());
  }

  @Test
  public void dispatchFailureReleasesSlotAndRethrows() {
    List<Runnable> workers = new ArrayList<>();
    RuntimeException boom = new RuntimeException();
    BoundedDispatcher d = new BoundedDispatcher(new WorkDispatcher(r -> {
      if (!workers.isEmpty()) throw boom;
      workers.add(r);
    }), 1);
    for (int i = 0; i < 20; i++) d.dispatch(() -> {});
    // After its batch the worker tries to post a follow-up. The list is no longer empty, so the
    // wrapped dispatcher throws boom, and boom comes back as the cause of DispatchFailure.
    assertSame(boom, assertThrows(DispatchFailure.class, workers.get(0)::run).getCause());
    workers.clear();
    // With the list cleared, a new dispatch posts a fresh worker, which shows the failed hand-back
    // released the slot.
    d.dispatch(() -> {});
    assertEquals(1, workers.size());
  }
}

/*
 * Tests task continuation and listeners on TaskImpl with an immediate executor, so callbacks run
 * inline. It also tests how a TaskRunner job feeds a callable's outcome into a
 * TaskCompletionSource. Value-type equality and toString formats are checked last.
 */
package app.tasks;

import static org.junit.Assert.*;

import app.library.version.LibraryVersion;
import app.measurement.tasks.TaskRunner;
import app.ml.MlTaskException;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
  static final Exception E = new IOException();

  /**
   * Continues src with a continuation that returns next, then completes next through end. The
   * returned task mirrors next's outcome.
   */
  static TaskImpl chain(TaskImpl src, Consumer<TaskImpl> end) {
    TaskImpl next = new TaskImpl(), out = src.continueWithTask(ExecutorRegistry.immediate, r -> next);
    end.accept(next);
    return out;
  }

  @Test
  public void continuation() {
    TaskImpl src = new TaskImpl();
    src.setResult("a");
    assertEquals("b", chain(src, n -> n.setResult("b")).getResult());
    assertSame(E, chain(src, n -> n.setException(E)).getException());
    assertTrue(chain(src, TaskImpl::cancel).isCanceled());
    var failed = new TaskImpl();
    failed.setException(E);
    // When the source has failed, its exception reaches the result directly, even though next
    // never completes.
    assertSame(E, chain(failed, n -> {}).getException());
    // A continuation that returns null fails the result with NullPointerException.
    assertTrue(src.continueWithTask(ExecutorRegistry.immediate, r -> null).getException() instanceof NullPointerException);
  }

  @Test
  public void listeners() {
    TaskImpl t = new TaskImpl();
    Object[] got = new Object[3];
    t.addOnSuccessListener(ExecutorRegistry.immediate, v -> got[0] = v);
    t.addOnFailureListener(ExecutorRegistry.immediate, v -> got[1] = v);
    t.setResult("v");
    // A listener added after completion still runs at once; the failure listener never runs
    // because the task succeeded.
    t.addOnCompleteListener(ExecutorRegistry.immediate, c -> got[2] = c);
    assertArrayEquals(new Object[] {"v", null, t}, got);
  }

  /**
   * Job 9 runs the callable and completes the source; the returned exception is null on success.
   */
  static Exception ml(Callable<?> c) {
    TaskCompletionSource s = new TaskCompletionSource();
    new TaskRunner(9, c, s).run();
    return s.task.getException();
  }

  @Test
  public void mlCallable() {
    assertNull(ml(() -> "r"));
    // A plain checked exception is wrapped, so E is the cause, while an MlTaskException is passed
    // through unwrapped.
    assertSame(E, ml(() -> { throw E; }).getCause());
    Exception m = new MlTaskException("m", null);
    assertSame(m, ml(() -> { throw m; }));
  }

  @Test
  public void valueText() {
    var v = new LibraryVersion("l", "1");
    assertEquals(v, new LibraryVersion("l", "1"));
    assertNotEquals(v, new LibraryVersion("l", "2"));
    assertEquals(v.hashCode(), new LibraryVersion("l", "1").hashCode());
    assertEquals("LibraryVersion{libraryName=l, version=1}", v.toString());
    var h = new app.platform.DispatchHandler(0, false);
    assertEquals("TaskRunner{" + h + "}", new TaskRunner(0, null, h).toString());
  }
}

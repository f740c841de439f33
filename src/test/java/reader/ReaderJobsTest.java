/*
 * Runs a simulated UHF reader through ReaderConnection in polling, raw-inventory and pushed modes,
 * and checks what reaches the callbacks on the main thread. Background threads post results and
 * errors to the main looper. await pumps the looper until a matching value appears. Setting
 * reader.error makes the reader fail, which ends the reading thread and removes the listeners.
 */
package reader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import callbacks.*;
import com.uhf.api.cls.*;
import java.util.*;
import java.util.function.Predicate;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.ResultDispatcher;
import settings.ReaderConfig;

@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {
  t_2 reader = new t_2();
  /**
   * The tag has a 12-byte EPC starting with 10 and 4 data bytes set to 7.
   */
  s_2 tag = tag(12, 4);
  ReaderConfig cfg = new ReaderConfig();
  // What reaches the callbacks on the main thread.
  List<Object> got = new Vector<>();
  ResultCallback results = this::main;
  ErrorCallback errors = this::main;

  /**
   * Values delivered off the main thread are dropped here, so any delivery that skips the main
   * looper fails the tests.
   */
  void main(Object x) {
    if (Looper.myLooper() == Looper.getMainLooper()) got.add(x);
  }

  public static s_2 tag(int epc, int data) {
    s_2 t = new s_2();
    t.e0 = 2;
    t.X = 258;
    t.Z = new byte[] {1, 2};
    t.c0 = new byte[] {5, 6};
    t.d0 = new byte[epc];
    t.d0[0] = 10;
    t.Y = new byte[data];
    Arrays.fill(t.Y, (byte) 7);
    return t;
  }

  /**
   * Renders a tag's fields as text so a copied record can be compared with the original by value.
   */
  static String s(s_2 t) {
    return t.e0 + " " + t.X + Arrays.toString(t.Z) + Arrays.toString(t.b0) + Arrays.toString(t.c0) + t_2.m(t.d0) + t_2.m(t.Y);
  }

  /**
   * Pumps the main looper every 5 ms, up to 2000 times or about 10 s, and returns the first
   * recorded value that matches.
   */
  Object await(Predicate<Object> p) throws Exception {
    for (int i = 0; i < 2000; i++, Thread.sleep(5)) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Object x : got.toArray()) if (p.test(x)) return x;
    }
    throw new AssertionError("nothing came");
  }

  void ended(Thread t) throws Exception {
    t.join(10000);
    assertFalse(t.isAlive());
  }

  @Before
  public void connect() {
    reader.field.add(tag);
    cfg.timeout = 5;
    cfg.readOption = 5;
    // Connecting to the "sim" reader with both callbacks must return MT_OK_ERR.
    assertEquals(o_2.MT_OK_ERR, ReaderConnection.connect(reader, "sim", results, errors));
  }

  @Test
  public void pollingReadDeliversBatchesAndErrors() throws Exception {
    ReaderConnection.instance.startPolling(cfg, results, errors);
    // A polled batch holds fresh records (pushed ones hold the field's own).
    List b = (List) await(x -> x instanceof List && ((List) x).get(0) != tag);
    assertEquals(s(tag), s((s_2) b.get(0)));
    // Starting to poll sets the Gen2 session parameter to {1}.
    assertArrayEquals(new int[] {1}, (int[]) reader.params.get(n_2.MTR_PARAM_POTL_GEN2_SESSION));
    reader.error = o_2.MT_IO_ERR;
    // The reader error reaches the error callback and ends polling, which removes the listeners
    // and stops reading.
    assertEquals(o_2.MT_IO_ERR, await(x -> x instanceof o_2));
    ended(ReaderConnection.instance.polling);
    assertFalse(reader.reading || reader.c.contains(ReaderListener.instance) || reader.d.contains(errors));
  }

  @Test
  public void rawInventoryDecodesDropsOverrunAndStopsOnError() throws Exception {
    ReaderConnection.instance.startInventory(cfg, results, 0);
    assertEquals(s(tag), s((s_2) ((List) await(x -> x instanceof List)).get(0)));
    reader.field.add(tag(12, 198)); // data ends at 231 > 230
    // The sleep lets the over-long tag be read and dropped; anything already posted is drained and
    // cleared before the error is raised.
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    got.clear();
    Thread.sleep(50);
    reader.error = o_2.MT_FAILED_ERR;
    assertEquals(o_2.MT_FAILED_ERR, await(x -> x instanceof o_2));
    ended(ReaderConnection.instance.inventory);
    shadowOf(Looper.getMainLooper()).idle();
    // After the clear, only the error arrived, which shows the overrun tag never reached the
    // callbacks.
    assertEquals(List.of(o_2.MT_FAILED_ERR), got);
  }

  @Test
  public void pushedTagsAndErrorsReachCallbacks() throws Exception {
    // A pushed batch holds the field's own tag object.
    reader.c(1, 5, new int[] {1});
    List b = (List) await(x -> x instanceof List);
    assertSame(tag, b.get(0));
    reader.error = o_2.MT_IO_ERR;
    assertEquals(o_2.MT_IO_ERR, await(x -> x instanceof o_2));
    got.clear();
    // Job 3 posts the batch and job 2 the error to the listener. ResultDispatcher then posts an
    // equal copy, all in that order.
    new ReaderTask(3, ReaderListener.instance, b).run();
    new ReaderTask(2, ReaderListener.instance, o_2.MT_NO_TAG_ERR).run();
    new ResultDispatcher(results).onResult(new ArrayList<>(b));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(b, o_2.MT_NO_TAG_ERR, b), got);
  }
}

package reader;

import static org.junit.Assert.*;

import app.platform.DispatchHandler;
import java.lang.reflect.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerJobsTest {

  final List<String> log = new ArrayList<>();
  /**
   * The messenger logs each send as channel and payload. The codec turns encodeError into code and
   * message and anything else into "ok" plus the value, so each entry shows which path ran.
   */
  final K3.i_2 ch = new K3.i_2(proxy(B3.BinaryMessenger.class, (p, m, a) -> log.add(a[0] + ":" + str(a[1]))), "ev",
      proxy(K3.MethodCodec.class, (p, m, a) ->
          ByteBuffer.wrap((m.getName().equals("encodeError") ? a[0] + " " + a[1] : "ok " + a[0]).getBytes())));
  final J3.p_2 reply = new J3.p_2(1, new DispatchHandler(20, ch, null), (B3.f) b -> log.add(str(b)));

  static <T> T proxy(Class<T> c, InvocationHandler h) {
    return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, h));
  }

  /**
   * Reads the whole backing array, which holds here because every buffer comes from
   * ByteBuffer.wrap.
   */
  static String str(Object b) {
    return new String(((ByteBuffer) b).array());
  }

  /**
   * Runs the task on the calling thread, so the log is complete before the asserts.
   */
  static void run(int type, Object target, Object payload) {
    new ReaderTask(type, target, payload).run();
  }

  @Test
  public void onlyCurrentOpenSinkSends() {
    AtomicReference current = new AtomicReference();
    A.i_2 h = new A.i_2(0, null, current, ch);
    K3.EventSink sink = new K3.EventSink(h);
    s1.EventSinkHolder old = new s1.EventSinkHolder(new K3.EventSink(h));
    s1.EventSinkHolder now = new s1.EventSinkHolder(sink);
    current.set(sink);
    v3.BarcodeHandler bc = new v3.BarcodeHandler();
    bc.eventSink = sink;
    run(12, now, "go");
    run(14, bc, new J3.Barcode("a", "A", 256, null));
    run(13, now, "bad");
    // Sends through a sink that isn't current, and after ended is set, must add nothing to the
    // log.
    run(12, old, 1);
    run(13, old, "");
    sink.ended.set(true);
    run(12, now, 2);
    run(13, now, "");
    assertEquals(Arrays.asList("ev:ok go", "ev:ok {rawValue=a, displayValue=A, format=256, rawBytes=null}",
        "ev:MOBILE_SCANNER_BARCODE_ERROR bad"), log);
  }

  @Test
  public void startReplyMap() {
    run(16, reply, new w3.d_2(7L, 6.0, 4.0, "up", false, 90, 0, 2, 1));
    assertEquals("[ok {textureId=7, size={width=6.0, height=4.0}, naturalDeviceOrientation=up, "
        + "handlesCropAndRotation=false, sensorOrientation=90, currentTorchState=0, numberOfCameras=2, "
        + "cameraDirection=1}]", log.toString());
  }

  @Test
  public void startErrorCodes() {
    for (Exception e : new Exception[] {new v3.AlreadyStartedException(), new v3.CameraOpenException(), new v3.s_2(), new v3.c()}) {
      run(17, e, reply);
    }
    // Keeps only the third underscore-separated token of each logged error code, so ALREADY comes
    // from MOBILE_SCANNER_ALREADY….
    log.replaceAll(s -> s.split("_")[2]);
    assertEquals("[ALREADY, CAMERA, NO, GENERIC]", log.toString());
  }

  @Test
  public void repliedOnce() {
    v3.p_2 w = new v3.p_2();
    w.e0 = reply;
    run(15, w, "no");
    run(15, w, "");
    // Re-arms the reply before the success path; the asserts show the second type-18 call adds
    // nothing and leaves e0 null.
    w.e0 = reply;
    List data = Arrays.asList(Collections.singletonMap("k", 1));
    run(18, w, data);
    run(18, w, data);
    assertNull(w.e0);
    assertEquals("[MOBILE_SCANNER_BARCODE_ERROR no, ok {name=barcode, data=[{k=1}]}]", log.toString());
  }
}

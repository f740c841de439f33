/*
 * Exercises camera-side jobs routed through DispatchHandler and ReaderTask. The jobs cover
 * use-case attach state kept in a name-keyed map, stream-spec resolution for new and existing use
 * cases, and surface delivery to processor nodes with logging on failure. They also cover camera
 * shutdown and several small callback posts. Each test builds its own handler and state, so
 * nothing is shared between them.
 */
package app.platform;

import static org.junit.Assert.*;

import android.graphics.*;
import android.os.HandlerThread;
import android.util.Size;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import reader.ReaderTask;

@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {

  @Test
  public void attachState() {
    DispatchHandler h = new DispatchHandler("0");
    // The handler's context is the use-case map; each entry carries the flags e and f.
    Map<String, a1_2> m = (Map) h.context;
    SessionConfig s1 = new SessionConfig(), s2 = new SessionConfig();
    Config c2 = new Config();
    a1_2 a = new a1_2(s1, null, null, null), b = new a1_2(s2, c2, null, null), d = new a1_2(s2, c2, null, null);
    a.e = a.f = b.e = d.f = true;
    m.put("a", a);
    m.put("b", b);
    m.put("d", d);
    // Only an entry with both e and f is active. The all-use-cases list takes entries with e set,
    // so d, which has only f, is left out of both.
    assertEquals(List.of(s1), h.getActiveUseCases().b);
    assertEquals(List.of(s1, s2), h.getAllUseCases().b);
    assertTrue(h.isUseCaseActive("a"));
    assertFalse(h.isUseCaseActive("b") || h.isUseCaseActive("d") || h.isUseCaseActive("x"));
    // Updating a known name replaces its configs but keeps both flags true; updating the unknown
    // name "x" adds nothing.
    h.updateUseCase("a", s2, c2, null, null);
    h.updateUseCase("x", s2, c2, null, null);
    a = m.get("a");
    assertTrue(a.e && a.f && a.b == c2 && !m.containsKey("x"));
    // After the update, a and b both hold s2 and c2. The returned collections are unmodifiable
    // views.
    assertEquals(List.of(s2, s2), new ArrayList<>(h.getAttachedSessionConfigs()));
    assertEquals(List.of(c2, c2), new ArrayList<>(h.getAttachedUseCaseConfigs()));
    assertThrows(UnsupportedOperationException.class, () -> h.getAttachedUseCaseConfigs().clear());
  }

  @Test
  public void streamSpecs() {
    CameraInfo cam = new CameraInfo();
    cam.cameraId = "0";
    cam.sensorRect = new Rect(0, 0, 4000, 3000);
    cam.outputSizes.put(ImageFormat.PRIVATE, List.of(new Size(640, 480), new Size(4032, 3024), new Size(1920, 1080)));
    o.G_2 g = new o.G_2();
    // Camera "0" supports streams up to 1920x1080 at 30 fps, which bounds both the chosen
    // resolution and the reported frame rate.
    g.b.put("0", new o.SupportedSurfaceCombination(new Size(1920, 1080), 30));
    DispatchHandler h = new DispatchHandler(0, g, new o.CameraUseCaseConfigFactory(new Config()));
    v.UseCase old = new v.UseCase(), nu = new v.Preview();
    StreamSpec spec = old.attachedStreamSpec = new StreamSpec(new Size(640, 480));
    ArrayList<v.UseCase> olds = new ArrayList<>(List.of(old));
    CameraConfig k = new CameraConfig();
    // The new preview gets the largest output size that fits both the sensor and the supported
    // combination, 1920x1080. The existing use case keeps its attached spec, and the max frame
    // rate is 30.
    F.UseCaseStreamSpecs r = h.resolveStreamSpecs(0, cam, new ArrayList<>(List.of(nu)), olds, k, null, false);
    // 4032x3024 exceeds the sensor
    assertEquals(new Size(1920, 1080), ((StreamSpec) r.streamSpecs.get(nu)).resolution);
    assertSame(spec, r.streamSpecs.get(old));
    assertEquals(30, r.maxFrameRate);
    // With no new use cases only the existing spec comes back, and the frame rate stays at
    // Integer.MAX_VALUE because nothing lowered it.
    r = h.resolveStreamSpecs(0, cam, new ArrayList(), olds, k, null, false);
    assertEquals(Map.of(old, spec), r.streamSpecs);
    assertEquals(Integer.MAX_VALUE, r.maxFrameRate);
    // An existing use case without an attached stream spec makes resolution fail with
    // IllegalArgumentException.
    old.attachedStreamSpec = null;
    assertThrows(IllegalArgumentException.class,
        () -> h.resolveStreamSpecs(0, cam, new ArrayList(), olds, k, null, false));
  }

  @Test
  public void surfaceNodes() {
    J.SurfaceProcessorNode live = new J.SurfaceProcessorNode(Runnable::run), gone = new J.SurfaceProcessorNode(Runnable::run);
    gone.released.set(true);
    // This node's executor rejects every task, so a surface sent to it cannot be handed over.
    K.DualSurfaceProcessorNode busy = new K.DualSurfaceProcessorNode(t -> { throw new RejectedExecutionException(); });
    J.n_2 s1 = new J.n_2(), s2 = new J.n_2(), s3 = new J.n_2();
    // Only the live node receives its surface, leaving s1.a false. The released node and the
    // rejecting executor each set the surface's a flag and store nothing.
    new DispatchHandler(9, new A.i_2(9, live, null, null), null).onSuccess(s1);
    new DispatchHandler(9, new A.i_2(9, gone, null, null), null).onSuccess(s2);
    new DispatchHandler(0, new DualNodeHolder(busy), null).onSuccess(s3);
    assertEquals(List.of(s1), live.surfaces);
    assertTrue(!s1.a && s2.a && s3.a && gone.surfaces.isEmpty());
    // Cancelled surface futures are logged under each node type's tag, with the target named from
    // the value passed in.
    new DispatchHandler(9, null, new J.m_2(2)).onFailure(new CancellationException());
    new DispatchHandler(17, null, new J.m_2(5)).onFailure(new CancellationException());
    assertEquals("Downstream VideoCapture failed to provide Surface.",
        ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
    assertEquals("Downstream node failed to provide Surface. Target: IMAGE_CAPTURE|PREVIEW",
        ShadowLog.getLogsForTag("DualSurfaceProcessorNode").get(0).msg);
  }

  @Test
  public void shutdown() throws Exception {
    o.CameraFactory f = new o.CameraFactory(new o.CameraService());
    f.cameraRegistry.idMap.put("0", 1);
    f.cameraRegistry.mode = 2;
    v.v_2 x = new v.v_2();
    x.g = f;
    x.f = new HandlerThread("s");
    x.f.start();
    v.n_2 e = new v.n_2(Executors.newSingleThreadExecutor());
    x.d = e;
    R.Completer w = new R.Completer();
    // Shutdown job 6 clears the registry's id map, resets its mode to 0 and stops availability
    // reporting. It also shuts down the executor, quits the handler thread and completes the
    // waiter.
    new ReaderTask(6, x, w).run();
    x.f.join(5000);
    assertTrue(f.cameraRegistry.idMap.isEmpty() && f.cameraRegistry.mode == 0 && !f.cameraService.reportsAvailability && e.Y.isShutdown()
        && !x.f.isAlive() && w.future.isDone());
    // no thread: the executor is kept, the waiter completes
    x.f = null;
    x.d = e = new v.n_2(Executors.newSingleThreadExecutor());
    w = new R.Completer();
    // With no handler thread the job leaves the new executor running but still completes the
    // waiter.
    new ReaderTask(6, x, w).run();
    assertTrue(!e.Y.isShutdown() && w.future.isDone());
  }

  @Test
  public void smallPosts() {
    List<Object> got = new ArrayList<>();
    Object o = new com.google.android.gms.internal.measurement.O1_2(), d = new v.d0_2(), q = new v.SurfaceRequest();
    // Each small post hands its object to the consumer. Code 7 runs both callbacks in order and
    // skips a null second one, and code 9 gives the surface request to the provider.
    new ReaderTask(5, o, (B.m0_2) got::add).run();
    new ReaderTask(8, d, (B.m0_2) got::add).run();
    new ReaderTask(7, (B.V_2) () -> got.add(1), (B.V_2) () -> got.add(2)).run();
    new ReaderTask(7, (B.V_2) () -> got.add(3), null).run();
    new ReaderTask(9, (v.SurfaceProvider) got::add, q).run();
    assertEquals(List.of(o, d, 1, 2, 3, q), got);
  }
}

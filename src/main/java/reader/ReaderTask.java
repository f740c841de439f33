/*
 * Runs one action chosen by taskType, casting target and payload to the types that case expects,
 * so a mismatched pair fails with ClassCastException only when run executes. Producers build an
 * instance and post it to a Handler, so the action runs on that Handler's thread; TagPollingThread
 * posts type 0 and TagInventoryThread posts type 1 with a tag list. Most cases deliver a result or
 * an error code to a callback or event sink. Case 6 tears down camera resources and case 11
 * updates stored user metadata. Any taskType outside 0 to 17 falls into the default case.
 */
package reader;

import B.V_2;
import B.m0_2;

import I1.BarcodeMapper;

import W3.t_2;

import com.google.android.gms.internal.measurement.O1_2;
import com.uhf.api.cls.o_2;

import i.T0;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import o.CameraFactory;

import v.d0_2;
import v.PersistUserIdTask;
import v.SurfaceProvider;
import v.n_2;
import v.SurfaceRequest;
import v.v_2;

import v2.CrashController;
import v2.r_2;

import v3.p_2;
import v3.s_2;

import callbacks.ResultCallback;

import results.ResultDispatcher;

/**
 * Questa classe è un Task in grado di eseguire operazioni o fornire risultati.
 */
public final class ReaderTask implements Runnable {

  /**
   * Selects the case in run: 0 to 17 have their own cases and every other value runs the default
   * case.
   */
  public final int taskType;
  /**
   * The constructor stores target and payload without checks; their required types are fixed only
   * by the case that taskType selects.
   */
  public final Object target;
  public final Object payload;

  /**
   * Crea un nuovo task.
   *
   * @param taskType Tipo di task.
   * @param target Oggetto Target su cui viene eseguito il Task.
   * @param payload Oggetto Payload.
   */
  public ReaderTask(int taskType, Object target, Object payload) {
    this.taskType = taskType;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void run() {
    switch (taskType) {
      case 0: {
        // The callback is read when the task runs, not when it is built, and a null callback skips
        // delivery without error.
        ResultCallback finalPolledCallback = ((TagPollingThread) target).callback;
        if (finalPolledCallback != null) {
          finalPolledCallback.onResult((ArrayList) payload);
        }
        return;
      }
      case 1: {
        ResultCallback finalRawInventoryCallback = ((TagInventoryThread) target).callback;
        if (finalRawInventoryCallback != null) {
          finalRawInventoryCallback.onResult((ArrayList) payload);
        }
        return;
      }
      // Forwards the o_2 to the listener's b method, the same entry point that ErrorListener
      // implements.
      case 2:
        ((com.uhf.api.cls.c) target).b((o_2) payload);
        return;
      case 3:
        ((com.uhf.api.cls.d_2) target).a((AbstractList) payload);
        return;
      case 4:
        ((ResultDispatcher) target).callback.onResult((ArrayList) payload);
        return;
      case 5: {
        O1_2 source = (O1_2) target;
        m0_2 receiver = (m0_2) payload;
        // Cases 5 and 8 both call receiver.f and differ only in the source type they cast target
        // to.
        receiver.f(source);
        return;
      }
      case 6: {
        v_2 helper = (v_2) target;
        R.Completer completer = (R.Completer) payload;
        CameraFactory component = helper.g;
        t.ConcurrentCameraRegistry registry = component.cameraRegistry;
        // All registry collections and the counter are reset under registry.lock, so no reader sees a
        // partly cleared registry.
        synchronized (registry.lock) {
          registry.idMap.clear();
          registry.cameraIds.clear();
          registry.listeners.clear();
          registry.cameraInfos.clear();
          registry.mode = 0;
        }
        // Availability reports are stopped after the registry lock is released, so this call does
        // not hold registry.lock.
        component.cameraService.stopAvailabilityReports();

        // Executor shutdown and f.quit() run only when f exists, but completer.complete(null) runs on
        // both paths, so the waiter always completes.
        if (helper.f != null) {
          // Only an n_2 executor is shut down; any other Executor is left running. The shutdown
          // happens under X and is skipped when Y is already shut down, so it runs at most once.
          Executor executor = helper.d;
          if (executor instanceof n_2) {
            n_2 sequentialExecutor = (n_2) executor;
            synchronized (sequentialExecutor.X) {
              if (!sequentialExecutor.Y.isShutdown()) {
                sequentialExecutor.Y.shutdown();
              }
            }
          }

          helper.f.quit();
        }
        completer.complete(null);
        return;
      }
      case 7:
        ((V_2) target).f();
        if (payload != null) {
          ((V_2) payload).f();
        }
        return;
      case 8: {
        d0_2 source = (d0_2) target;
        m0_2 receiver = (m0_2) payload;
        receiver.f(source);
        return;
      }
      case 9:
        ((SurfaceProvider) target).onSurfaceRequested((SurfaceRequest) payload);
        return;
      case 10:
        ((CrashController) target).setCustomKey((String) payload, Boolean.FALSE);
        return;
      case 11: {
        r_2 core = (r_2) target;
        String value = (String) payload;
        T0 metadata = core.h.userMetadata;
        // The value passes through x2.StringLimits.trimToLimit with the limit 1024 before it is compared or stored.
        String sanitized = x2.StringLimits.trimToLimit(1024, value);
        AtomicMarkableReference reference = (AtomicMarkableReference) metadata.g;
        synchronized (reference) {
          // The current value is read under the same lock that guards the set, so the compare and
          // the update cannot interleave with another writer synchronizing on this reference.
          String current = (String) ((AtomicMarkableReference) metadata.g).getReference();
          // An equal value, including both null, returns without marking or scheduling; otherwise
          // it is stored with mark true and the PersistUserIdTask is queued after the lock is released.
          if (sanitized == null ? current == null : sanitized.equals(current)) {
            return;
          }
          ((AtomicMarkableReference) metadata.g).set(sanitized, true);
        }
        ((w2.CrashWorkers) metadata.b).serialWorker.submit(new PersistUserIdTask(2, metadata));
        return;
      }
      case 12: {
        // Sends payload unchanged as a success event when an event sink is attached; otherwise the
        // value is dropped.
        K3.EventSink finalResponder = (K3.EventSink) ((s1.EventSinkHolder) target).eventSink;
        if (finalResponder != null) {
          finalResponder.success(payload);
        }
        return;
      }
      case 13: {
        String errorMessage = (String) payload;
        K3.EventSink finalErrorResponder = (K3.EventSink) ((s1.EventSinkHolder) target).eventSink;
        if (finalErrorResponder != null) {
          A.i_2 responder = finalErrorResponder.streamHandler;
          // The error is sent only if ended is not set and this responder is still the current one
          // in currentSink, so a replaced responder stays silent.
          if (!finalErrorResponder.ended.get()
              && ((AtomicReference) responder.currentSink).get() == finalErrorResponder) {
            K3.i_2 finalCallback = (K3.i_2) responder.eventChannel;
            // The error is encoded with the fixed code, the payload message and null details, then
            // sent through a using the channel's b and c fields.
            finalCallback.a.send(finalCallback.b, finalCallback.c.encodeError("MOBILE_SCANNER_BARCODE_ERROR", errorMessage, null));
          }
        }
        return;
      }
      case 14: {
        v3.BarcodeHandler barcodeRequestHandler = (v3.BarcodeHandler) target;
        J3.Barcode barcodeData = (J3.Barcode) payload;
        K3.EventSink barcodeCallback = barcodeRequestHandler.eventSink;
        if (barcodeCallback != null) {
          // The barcode is turned into a map by BarcodeMapper.toMap before being sent as a success
          // event.
          barcodeCallback.success(BarcodeMapper.toMap(barcodeData));
        }
        return;
      }
      case 15: {
        p_2 permissionsRequestHandler = (p_2) target;
        String temp = (String) payload;
        J3.p_2 finalPermResult = permissionsRequestHandler.e0;
        if (finalPermResult != null) {
          finalPermResult.a("MOBILE_SCANNER_BARCODE_ERROR", temp, null);
        }
        // e0 is cleared even when it was already null, so each pending result is answered at most
        // once and a later error or scan finds nothing to reply to.
        permissionsRequestHandler.e0 = null;
        return;
      }
      case 16: {
        J3.p_2 startResult = (J3.p_2) target;
        // Builds an eight-entry map whose "size" value is a nested two-entry map; for example
        // width 1280.0 and height 720.0 become size = {width: 1280.0, height: 720.0} next to
        // textureId and the other camera fields.
        V3.f[] entries = new V3.f[8];
        V3.f[] sizeEntries = new V3.f[2];
        w3.d_2 state = (w3.d_2) payload;
        Long id = state.g;
        V3.f textureId = new V3.f("textureId", id);
        Double width = state.a;
        sizeEntries[0] = new V3.f("width", width);
        Double height = state.b;
        sizeEntries[1] = new V3.f("height", height);
        entries[0] = textureId;
        Map size = t_2.e(sizeEntries);
        entries[1] = new V3.f("size", size);
        String deviceOrientation = state.c;
        entries[2] = new V3.f("naturalDeviceOrientation", deviceOrientation);
        Boolean handlesCropAndRotation = state.e;
        entries[3] = new V3.f("handlesCropAndRotation", handlesCropAndRotation);
        Integer sensorOrientation = state.d;
        entries[4] = new V3.f("sensorOrientation", sensorOrientation);
        Integer torchState = state.f;
        entries[5] = new V3.f("currentTorchState", torchState);
        Integer numCameras = state.h;
        entries[6] = new V3.f("numberOfCameras", numCameras);
        Integer direction = state.i;
        entries[7] = new V3.f("cameraDirection", direction);
        // The finished map is passed to d of the result taken from target.
        startResult.d(t_2.e(entries));
        return;
      }
      case 17: {
        Exception error = (Exception) target;
        J3.p_2 finalEventSink = (J3.p_2) payload;
        // Checks run in order and the first matching type picks the error code; any exception
        // matching none of the three gets the generic code.
        if (error instanceof v3.AlreadyStartedException) {
          finalEventSink.a("MOBILE_SCANNER_ALREADY_STARTED_ERROR", "The scanner was already started.", null);
        } else if (error instanceof v3.CameraOpenException) {
          finalEventSink.a("MOBILE_SCANNER_CAMERA_ERROR", "An error occurred when opening the camera.", null);
        } else if (error instanceof s_2) {
          finalEventSink.a("MOBILE_SCANNER_NO_CAMERA_ERROR", "No cameras available.", null);
        } else {
          finalEventSink.a("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null);
        }
        return;
      }
      default: {
        // Wraps the list under "data" beside "name" = "barcode", replies through e0 when present,
        // then clears e0 so the reply is not sent twice.
        p_2 eventSink = (p_2) target;
        List barcodeMaps = (List) payload;
        J3.p_2 finalScanResult = eventSink.e0;
        if (finalScanResult != null) {
          finalScanResult.d(t_2.e(new V3.f("name", "barcode"), new V3.f("data", barcodeMaps)));
        }
        eventSink.e0 = null;
        return;
      }
    }
  }
}

/*
 * A single handler class whose behavior is chosen by the final kind field, with the untyped
 * context and payload slots holding the state each kind needs. Its roles are: stack-trace
 * trimming; surface-processor callbacks; method-channel and basic-message-channel routing and
 * replies; keyboard-state queries; a use-case attach table keyed by name; a cross-process file
 * lock; trigger-URI retry handling; stream-spec resolution; and a settings-fetch continuation.
 * Each constructor picks a kind and fills the two slots. Each interface method switches on kind or
 * casts the slots to the types its constructor stored, so a method only works on a handler built
 * for it.
 */
package app.platform;

import I1.J7;
import I1.X5;
import I1.b8;
import I1.Tasks;

import J1.R4;

import N1.A1_2;

import app.measurement.core.EventRecorder;
import app.measurement.core.MeasurementLogger;
import app.measurement.core.MeasurementRuntime;
import app.measurement.core.TriggerUriEntry;
import app.tasks.BaseTask;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskContinuation;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchHandler implements TaskContinuation, E2.a_2, E.FutureCallback, K3.n_2, K3.BinaryMessageHandler, K3.MessageReply, O0.KeyboardStateObserver {

    /**
     * Final, and assigned by each constructor. The switch-based callbacks (onSuccess, reply,
     * onMessage, onFailure) branch on it, and their default branches also catch any kind not
     * listed.
     */
    public final int kind;
    /**
     * Meaning depends on kind. Methods cast it without checks, so calling a method on a handler
     * built for another purpose fails with ClassCastException.
     */
    public Object context;
    /**
     * Second per-kind slot, cast the same unchecked way as context.
     */
    public Object payload;

    /**
     * Leaves context null, so lookupValue on such a handler returns null for every key.
     */
    public DispatchHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.context = null;
    }

    /**
     * Static, so a single value is shared by all instances regardless of kind.
     */
    public static J.o_2 sharedCallback;

    /**
     * The second argument is stored in context and the third in payload. The kind-18 reply wrapper
     * built in onMessage() relies on this: reply() reads the codec through context and replies through
     * payload.
     */
    public DispatchHandler(int kind, Object payload, Object context) {
        this.kind = kind;
        this.context = payload;
        this.payload = context;
    }

    /**
     * Sets only kind. The flag is not stored, and both slots stay null.
     */
    public DispatchHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * The first argument goes to payload and the second to context. acquireCrossProcessLock passes
     * the channel first and the lock second, which is the layout releaseCrossProcessLock reads
     * back.
     */
    public DispatchHandler(Object context, Object value, int kind, boolean value1) {
        this.kind = kind;
        this.payload = context;
        this.context = value;
    }

    @Override
    public StackTraceElement[] e(StackTraceElement[] stackTrace) {
        // A trace of at most 1024 frames is returned as is, with no processing. For example, a
        // 300-frame trace comes back as the same array.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        // Requires the array given to the E2.a_2[] constructor. The loop reads index 0, so the
        // array needs at least one element.
        E2.a_2[] preprocessors = (E2.a_2[]) this.payload;
        StackTraceElement[] processed = stackTrace;
        for (int i = 0; i < 1; i++) {
            E2.a_2 preprocessor = preprocessors[i];
            if (processed.length <= 1024) {
                break;
            }
            processed = preprocessor.e(stackTrace);
        }
        // If the trace is still over 1024 frames after the preprocessor, the N2.e_2 built in the
        // constructor gets a final pass. A preprocessor that cuts 5000 frames to 900 ends the
        // method before that pass.
        if (processed.length > 1024) {
            return ((N2.e_2) this.context).e(processed);
        }
        return processed;
    }

    /**
     * Kind 2. The context stage is created here, so callers supply only the preprocessors.
     */
    public DispatchHandler(E2.a_2[] preprocessors) {
        this.kind = 2;
        this.payload = preprocessors;
        this.context = new N2.e_2(6);
    }

    /**
     * Kind 10. Keeps the given result in payload and a new b8 in context, and calls R4.b() during
     * construction.
     */
    public DispatchHandler(A.i_2 result) {
        this.kind = 10;
        this.context = new b8();
        this.payload = result;
        R4.b();
    }

    /**
     * Registers this handler on a method channel chosen by kind: 13 uses "flutter/platform", 16
     * uses "flutter/textinput", and any other kind uses "flutter/localization". The channel is
     * stored in payload before the handler is attached, so payload is already set once calls can
     * arrive.
     */
    public DispatchHandler(B3.BinaryMessenger binaryMessenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 13 -> {
                U2.PlatformChannelHandler handler = new U2.PlatformChannelHandler(8, this);
                K3.i_2 channel =
                        new K3.i_2(
                                binaryMessenger, "flutter/platform", K3.l_2.a);
                payload = channel;
                channel.b(handler);
            }
            case 16 -> {
                A3.i_2 handler = new A3.i_2(12, this);
                K3.i_2 channel =
                        new K3.i_2(
                                binaryMessenger, "flutter/textinput", K3.l_2.a);
                payload = channel;
                channel.b(handler);
            }
            default -> {
                A3.i_2 localeStringHandler = new A3.i_2(7, this);
                K3.i_2 localizationChannel =
                        new K3.i_2(
                                binaryMessenger, "flutter/localization", K3.l_2.a);
                payload = localizationChannel;
                localizationChannel.b(localeStringHandler);
            }
        }
    }

    /**
     * Kind 24. The keyboard manager goes in payload, and context gets a fresh kind-22 handler
     * holding its own ReentrantLock and LinkedHashMap.
     */
    public DispatchHandler(O0.b_2 flutterKeyboardManager) {
        this.kind = 24;
        DispatchHandler rootKeyboardObserver = new DispatchHandler(22);
        payload = flutterKeyboardManager;
        context = rootKeyboardObserver;
    }

    /**
     * A null context gives null for any key. A Map uses get, and a JSONObject uses opt, which
     * returns null for a missing key. Any other context type throws ClassCastException.
     */
    public Object lookupValue(String key) {
        if (context == null) {
            return null;
        }
        if (context instanceof Map) {
            return ((Map) context).get(key);
        } else if (context instanceof JSONObject) {
            return ((JSONObject) context).opt(key);
        } else {
            throw new ClassCastException();
        }
    }

    @Override
    public void onSuccess(Object connection) {
        switch (this.kind) {
            case 9 -> {
                J.n_2 rawSurface = (J.n_2) connection;
                rawSurface.getClass();
                J.SurfaceProcessorNode node = (J.SurfaceProcessorNode) ((A.i_2) this.context).value;
                // A node that has already been released gets the surface closed at once rather
                // than handed over, so the surface is not left open. Otherwise the handoff runs
                // through runOnProcessor, with a release action for the same surface as the second
                // argument.
                if (node.released.get()) {
                    rawSurface.close();
                } else {
                    SurfaceHandoffTask mainThreadAction = new SurfaceHandoffTask(7, node, rawSurface);
                    A.g_2 releaseAction = new A.g_2(9, rawSurface);
                    rawSurface.getClass();
                    node.runOnProcessor(mainThreadAction, releaseAction);
                }
            }
            default -> {
                J.n_2 rawSurface = (J.n_2) connection;
                rawSurface.getClass();
                K.DualSurfaceProcessorNode node = (K.DualSurfaceProcessorNode) ((DualNodeHolder) this.context).node;
                if (node.releasedFlag.get()) {
                    rawSurface.close();
                } else {
                    SurfaceHandoffTask mainThreadAction = new SurfaceHandoffTask(11, node, rawSurface);
                    A.g_2 releaseAction = new A.g_2(9, rawSurface);
                    rawSurface.getClass();
                    node.runOnProcessor(mainThreadAction, releaseAction);
                }
            }
        }
    }

    @Override
    public void reply(Object binaryMessage) {
        switch (this.kind) {
            case 15 -> {
                A.i_2 requestKey = (A.i_2) this.context;
                J3.r_2 config = (J3.r_2) this.payload;
                ((ConcurrentLinkedQueue) requestKey.value).remove(config);
                if (((ConcurrentLinkedQueue) requestKey.value).isEmpty()) {
                    Log.e(
                            "SettingsChannel",
                            "The queue becomes empty after removing config generation "
                                    + config.a);
                }
            }
            default -> {
                B3.f callback = (B3.f) this.payload;
                // Two hops: this.context is the kind-19 handler, and its context is the
                // BasicMessageChannel whose codec encodes the reply.
                callback.a(((K3.MessageCodec) ((A.BasicMessageChannel) ((DispatchHandler) this.context).context).codec)
                        .encodeMessage(binaryMessage));
            }
        }
    }

    @Override
    public void onMessage(ByteBuffer message, B3.f callback) throws v3.a_2, v3.c {
        switch (this.kind) {
            case 19 -> {
                A.BasicMessageChannel acquireAction = (A.BasicMessageChannel) this.context;
                try {
                    ((K3.b_2) this.payload)
                            .a(
                                    ((K3.MessageCodec) acquireAction.codec).decodeMessage(message), new DispatchHandler(18, this, callback));
                } catch (RuntimeException e) {
                    Log.e(
                            "BasicMessageChannel#" + ((String) acquireAction.name),
                            "Failed to handle message",
                            e);
                    // Replies with null so the sender of a failed message is not left waiting for
                    // a reply that will never come.
                    callback.a(null);
                }
            }
            default -> {
                K3.i_2 channel = (K3.i_2) this.context;
                K3.MethodCodec methodCodec = channel.c;
                // Decoding happens before the try block, so a malformed call propagates out of
                // onMessage instead of being turned into an error reply.
                DispatchHandler call = methodCodec.decodeMethodCall(message);
                try {
                    ((K3.n_2) this.payload)
                            .d(call, new J3.p_2(1, this, callback));
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + channel.b, "Failed to handle method call", e);
                    // The error reply carries the exception message and its full stack trace as
                    // text, encoded by the channel's method codec.
                    callback.a(
                            methodCodec.encodeErrorWithStackTrace(
                                    e.getMessage(), Log.getStackTraceString(e)));
                }
            }
        }
    }

    @Override
    public void d(DispatchHandler n, J3.p_2 p) {
        I_2 keyboardSource = (I_2) this.context;

        if ((b1.KeyboardManager) keyboardSource.Y == null) {
            p.d((Map) this.payload);
            return;
        }
        switch ((String) n.payload) {
            case "getKeyboardState" -> {
                try {
                    // Collections.unmodifiableMap returns a read-only view, not a copy, so later
                    // key presses show up through it. Storing it in payload also makes it the map
                    // that the early return sends while Y is null.
                    this.payload =
                            Collections.unmodifiableMap(
                                    ((z3.PressedKeysResponder) ((z3.KeyResponder[]) ((b1.KeyboardManager) keyboardSource.Y).responders)[0]).pressedKeys);
                } catch (IllegalStateException e) {
                    p.a("error", e.getMessage(), null);
                }
                p.d((Map) this.payload);
            }
            default -> p.b();
        }
    }

    /**
     * Merges this request's source and timestamp into the stored table, replacing any
     * timestamp already held for that source. The table is then written back as two parallel
     * arrays. SparseArray keeps its keys in ascending order. For example, {3→100} plus source 5 at
     * 200 gives uriSources [3, 5] and uriTimestamps [100, 200].
     */
    public void flushUris() {
        MeasurementRuntime sdk = (MeasurementRuntime) ((EventRecorder) this.context).host;

        N1.MeasurementPrefs prefs = sdk.prefs;
        // The prefs are checked before the table is read, and checked again before it is written.
        MeasurementRuntime.requireInitialized(prefs);
        SparseArray timestamps = prefs.getTriggerUriTable();

        // SparseArray.put overwrites the value of an existing key, so each source keeps at most
        // one timestamp, and the latest one wins.
        timestamps.put(((TriggerUriEntry) payload).source, ((TriggerUriEntry) payload).timestamp);

        N1.MeasurementPrefs prefs2 = sdk.prefs;

        MeasurementRuntime.requireInitialized(prefs2);

        int[] sources = new int[timestamps.size()];

        long[] uris = new long[timestamps.size()];

        for (int i = 0; i < timestamps.size(); i++) {
            sources[i] = timestamps.keyAt(i);
            // Values are unboxed through a Long cast, so the table must hold Long values or this
            // line throws ClassCastException.
            uris[i] = (Long) timestamps.valueAt(i);
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", sources);
        bundle.putLongArray("uriTimestamps", uris);
        // Writes back the whole table, not just the merged entry, as a Bundle under the two array
        // keys.
        prefs2.triggerUriTable.set(bundle);
    }

    @Override
    public void onFailure(Throwable surfaceProviderThrowable) {
        switch (this.kind) {
            case 9 -> {
                // Here payload is a J.m_2 whose f gives the downstream targets. A
                // CancellationException for target 2 is logged through J7.a without the throwable.
                // Any other failure goes through J7.j with the described targets and the
                // throwable.
                int targets = ((J.m_2) payload).f;
                if (targets == 2 && surfaceProviderThrowable instanceof CancellationException) {
                    J7.a("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    J7.j(
                            "SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + I1.EffectTargets.describe(targets),
                            surfaceProviderThrowable);
                }
            }
            case 17 -> {
                // Same handling as kind 9, logged under the dual-node tag.
                int targets = ((J.m_2) payload).f;
                if (targets == 2 && surfaceProviderThrowable instanceof CancellationException) {
                    J7.a("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                } else {
                    J7.j(
                            "DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: " + I1.EffectTargets.describe(targets),
                            surfaceProviderThrowable);
                }
            }
            // Classification runs only while CLASSIFY_TRIGGER_URI_FAILURES is on, and a throwable with a null
            // message also stays at 2. IllegalStateException, a "garbage collected" message, or a
            // class simply named ServiceUnavailableException gives 1; a SecurityException whose
            // message does not end in READ_DEVICE_CONFIG gives 3. Anything else stays 2.
            default -> {
                // 1 = retriable error, 2 = retry with backoff, 3 = drop the request
                int failureType = 2;
                TriggerUriEntry emptyRegistrationRequest = (TriggerUriEntry) this.payload;
                EventRecorder registerTriggerTask = (EventRecorder) this.context;
                // The worker-thread check runs first. Clearing registrationInFlight lets a later
                // registration start whichever case below is taken.
                registerTriggerTask.checkOnWorkerThread();
                registerTriggerTask.registrationInFlight = false;
                MeasurementRuntime appMeasurementSdk = (MeasurementRuntime) registerTriggerTask.host;
                N1.MeasurementConfig config = appMeasurementSdk.config;
                MeasurementLogger emptyRegistrationRequestr = appMeasurementSdk.logger;
                if (config.isEnabled(null, N1.MeasurementFlag.CLASSIFY_TRIGGER_URI_FAILURES)) {
                    String message = surfaceProviderThrowable.getMessage();
                    // l0 is reset only while classification is enabled. It becomes true only for a
                    // retriable failure whose message contains "Background", for example an
                    // IllegalStateException whose message mentions Background.
                    registerTriggerTask.l0 = false;
                    if (message != null) {
                        if (!(surfaceProviderThrowable instanceof IllegalStateException)
                                && !message.contains("garbage collected")
                                && !"ServiceUnavailableException"
                                .equals(surfaceProviderThrowable.getClass().getSimpleName())) {
                            if (surfaceProviderThrowable instanceof SecurityException
                                    && !message.endsWith("READ_DEVICE_CONFIG")) {
                                failureType = 3;
                            }
                        } else {
                            if (message.contains("Background")) {
                                registerTriggerTask.l0 = true;
                            }
                            failureType = 1;
                        }
                    }
                }
                switch (failureType) {
                    case 1 -> {
                        MeasurementRuntime.requireInitialized(emptyRegistrationRequestr);
                        emptyRegistrationRequestr.warn.logWithTwoValues(
                                "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                                MeasurementLogger.formatValue(appMeasurementSdk.getAppInfo().getAppId()),
                                MeasurementLogger.formatValue(surfaceProviderThrowable.toString()));
                        // A retriable error resets the backoff counter to 1 and re-queues the
                        // request in K() without scheduling a timer here.
                        registerTriggerTask.registrationAttempts = 1;
                        registerTriggerTask.K().add(emptyRegistrationRequest);
                    }
                    // Backoff doubles h0 after each scheduled retry. Starting at 1, the retries
                    // wait 1000, 2000 and 4000 ms. Once h0 exceeds TRIGGER_URI_BACKOFF_LIMIT it drops
                    // back to 1 with no timer, and the request stays queued.
                    case 2 -> {
                        registerTriggerTask.K().add(emptyRegistrationRequest);
                        // With a limit of 3, attempts of 1 and 2 schedule retries. Attempt 4
                        // exceeds the limit, which resets the counter and logs without a delay.
                        if (registerTriggerTask.registrationAttempts
                                > ((Integer) N1.MeasurementFlag.TRIGGER_URI_BACKOFF_LIMIT.get(null)).intValue()) {
                            registerTriggerTask.registrationAttempts = 1;
                            MeasurementRuntime.requireInitialized(emptyRegistrationRequestr);
                            emptyRegistrationRequestr.warn.logWithTwoValues(
                                    "registerTriggerAsync failed. May try later. App ID, throwable",
                                    MeasurementLogger.formatValue(appMeasurementSdk.getAppInfo().getAppId()),
                                    MeasurementLogger.formatValue(surfaceProviderThrowable.toString()));
                        } else {
                            MeasurementRuntime.requireInitialized(emptyRegistrationRequestr);
                            emptyRegistrationRequestr.warn.logWithValues(
                                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                    MeasurementLogger.formatValue(appMeasurementSdk.getAppInfo().getAppId()),
                                    MeasurementLogger.formatValue(String.valueOf(registerTriggerTask.registrationAttempts)),
                                    MeasurementLogger.formatValue(surfaceProviderThrowable.toString()));
                            // The delay uses the counter value from before it doubles. With
                            // attempts at 2, the retry is scheduled for 2000 ms and the counter
                            // becomes 4.
                            int i = registerTriggerTask.registrationAttempts;

                            // The retry object is created on first use and reused for all later
                            // backoffs of this recorder.
                            if (registerTriggerTask.i0 == null) {
                                registerTriggerTask.i0 =
                                        new N1.RegistrationRetry(registerTriggerTask, appMeasurementSdk, 1);
                            }

                            registerTriggerTask.i0.schedule(i * 1000L);
                            // Doubles the counter by adding it to itself, for example 1→2→4. The
                            // limit check above stops growth long before int overflow.
                            registerTriggerTask.registrationAttempts = registerTriggerTask.registrationAttempts + registerTriggerTask.registrationAttempts;
                        }
                    }
                    default -> {
                        MeasurementRuntime.requireInitialized(emptyRegistrationRequestr);
                        emptyRegistrationRequestr.error.logWithTwoValues(
                                "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                                MeasurementLogger.formatValue(appMeasurementSdk.getAppInfo().getAppId()),
                                surfaceProviderThrowable);
                        // flushUris reads the same payload request and EventRecorder context. It
                        // records the dropped request's source and timestamp in the stored table
                        // before moving to the next URI.
                        flushUris();
                        registerTriggerTask.registrationAttempts = 1;
                        registerTriggerTask.registerNextTriggerUri();
                    }
                }
            }
        }
    }

    /**
     * Context is the kind-0 LinkedHashMap from use-case name to a1_2, and payload is the camera id
     * used in the log line. An entry counts only when both its e and f flags hold, and entries are
     * gathered in insertion order.
     */
    public M0_2 getActiveUseCases() {
        M0_2 attachedUseCases =
                new M0_2();
        List<String> useCaseKeys = new ArrayList<>();
        for (Map.Entry<String, a1_2> entry :
                ((LinkedHashMap<String, a1_2>) this.context).entrySet()) {
            a1_2 attachedUseCase = entry.getValue();
            if (attachedUseCase.f && attachedUseCase.e) {
                String name = entry.getKey();
                attachedUseCases.a(
                        attachedUseCase.a);
                useCaseKeys.add(name);
            }
        }
        J7.a("UseCaseAttachState", "Active and attached use case: " + useCaseKeys + " for camera: " + (String) this.payload);
        return attachedUseCases;
    }

    /**
     * Like getActiveUseCases, but each entry needs only the e flag, so its result includes all
     * entries from getActiveUseCases.
     */
    public M0_2 getAllUseCases() {
        M0_2 allUseCases =
                new M0_2();
        List<String> useCaseKeys = new ArrayList();
        for (Map.Entry<String, a1_2> entry :
                ((LinkedHashMap<String, a1_2>) this.context).entrySet()) {
            a1_2 attachedUseCase = entry.getValue();
            if (attachedUseCase.e) {
                allUseCases.a(attachedUseCase.a);
                useCaseKeys.add(entry.getKey());
            }
        }
        J7.a("UseCaseAttachState", "All use case: " + useCaseKeys + " for camera: " + (String) payload);
        return allUseCases;
    }

    /**
     * An unknown id gives false rather than an exception. A known id needs both e and f set.
     */
    public boolean isUseCaseActive(String useCaseId) {
        LinkedHashMap<String, a1_2> map = (LinkedHashMap<String, a1_2>) this.context;
        if (!map.containsKey(useCaseId)) {
            return false;
        }
        return ((a1_2) map.get(useCaseId)).e && ((a1_2) map.get(useCaseId)).f;
    }

    /**
     * An id not already in the map is ignored, so this never adds entries.
     */
    public void updateUseCase(
            String useCaseId,
            SessionConfig useCaseInfo,
            Config mergedConfiga,
            StreamSpec streamSpec,
            List surfaceCofigs) {
        LinkedHashMap<String, a1_2> map = (LinkedHashMap<String, a1_2>) this.context;
        if (!map.containsKey(useCaseId)) {
            return;
        }
        a1_2 newAttachedState =
                new a1_2(
                        useCaseInfo, mergedConfiga, streamSpec, surfaceCofigs);

        a1_2 existingAttachedState =
                (a1_2)
                        map.get(
                                useCaseId);

        // The e and f flags are carried over from the old entry, so replacing the config, stream
        // spec and surfaces leaves the entry's attach and active state as it was.
        newAttachedState.e = existingAttachedState.e;
        newAttachedState.f = existingAttachedState.f;
        map.put(useCaseId, newAttachedState);
    }

    /**
     * Collects the a value of each entry with e set into a fresh list. The unmodifiable wrapper
     * blocks callers from changing it, and later map changes do not show up in it.
     */
    public Collection getAttachedSessionConfigs() {
        List surfaces = new ArrayList<>();
        for (Map.Entry<String, a1_2> entry :
                ((LinkedHashMap<String, a1_2>) this.context).entrySet()) {
            if (entry.getValue().e) {
                surfaces.add(((a1_2) entry.getValue()).a);
            }
        }
        return Collections.unmodifiableCollection(surfaces);
    }

    /**
     * Same filter as getAttachedSessionConfigs, collecting each entry's b value instead.
     */
    public Collection getAttachedUseCaseConfigs() {
        List surfaceConfigs = new ArrayList<>();
        for (Map.Entry<String, a1_2> entry :
                ((LinkedHashMap<String, a1_2>) this.context).entrySet()) {
            if (entry.getValue().e) {
                surfaceConfigs.add(((a1_2) entry.getValue()).b);
            }
        }
        return Collections.unmodifiableCollection(surfaceConfigs);
    }

    /**
     * Keeps input order and duplicates. Strings that J3.j_2.a maps to neither overlay constant add
     * nothing. The handler argument is not read.
     */
    public static ArrayList<J3.j_2> parseSystemOverlays(DispatchHandler handler, JSONArray jsonOverlays)
            throws JSONException {
        ArrayList<J3.j_2> overlays = new ArrayList<>();
        for (int i = 0; i < jsonOverlays.length(); i++) {
            switch (J3.j_2.a(jsonOverlays.getString(i))) {
                case TOP_OVERLAYS -> {
                    overlays.add(J3.j_2.TOP_OVERLAYS);
                }
                case BOTTOM_OVERLAYS -> {
                    overlays.add(J3.j_2.BOTTOM_OVERLAYS);
                }
            }
        }
        return overlays;
    }

    /**
     * org.json's isNull is true for both a missing key and an explicit JSON null, so either one
     * leaves that field null. A present value of the wrong type makes getInt, getString or
     * getBoolean throw JSONException.
     */
    public static i.T0 parseSystemUiStyle(DispatchHandler handler, JSONObject encodedStyleMap)
            throws JSONException {
        Integer statusBarColor =
                !encodedStyleMap.isNull("statusBarColor")
                        ? encodedStyleMap.getInt("statusBarColor")
                        : null;
        J3.d_2 statusBarIconBrightness =
                !encodedStyleMap.isNull("statusBarIconBrightness")
                        ? J3.d_2.a(encodedStyleMap.getString("statusBarIconBrightness"))
                        : null;
        Boolean systemStatusBarContrastEnforced =
                !encodedStyleMap.isNull("systemStatusBarContrastEnforced")
                        ? encodedStyleMap.getBoolean("systemStatusBarContrastEnforced")
                        : null;
        Integer systemNavigationBarColor =
                !encodedStyleMap.isNull("systemNavigationBarColor")
                        ? encodedStyleMap.getInt("systemNavigationBarColor")
                        : null;
        J3.d_2 systemNavigationBarIconBrightness =
                !encodedStyleMap.isNull("systemNavigationBarIconBrightness")
                        ? J3.d_2.a(encodedStyleMap.getString("systemNavigationBarIconBrightness"))
                        : null;
        Integer systemNavigationBarDividerColor =
                encodedStyleMap.isNull("systemNavigationBarDividerColor")
                        ? null
                        : Integer.valueOf(encodedStyleMap.getInt("systemNavigationBarDividerColor"));
        Boolean systemNavigationBarContrastEnforced =
                !encodedStyleMap.isNull("systemNavigationBarContrastEnforced")
                        ? encodedStyleMap.getBoolean("systemNavigationBarContrastEnforced")
                        : null;

        return new i.T0(
                statusBarColor,
                statusBarIconBrightness,
                systemStatusBarContrastEnforced,
                systemNavigationBarColor,
                systemNavigationBarIconBrightness,
                systemNavigationBarDividerColor,
                systemNavigationBarContrastEnforced);
    }

    /**
     * Opens or creates "generatefid.lock" in the app files directory and blocks in channel.lock()
     * until it holds an exclusive lock that other processes also respect. On success, the channel
     * goes in payload and the lock in context. On failure, the method returns null after releasing
     * whatever it had acquired, so callers must handle null.
     */
    public static DispatchHandler acquireCrossProcessLock(Context context) {
        FileLock lock = null;
        FileChannel channel = null;
        try {
            File dir = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile file = new RandomAccessFile(dir, "rw");
            channel = file.getChannel();
            lock = channel.lock();
            return new DispatchHandler(channel, lock, 29, false);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
        }
        // Cleanup runs only on the failure path, because success returns from inside the try
        // block.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Releases the lock before closing the channel it was taken on, and only logs an IOException.
     */
    public void releaseCrossProcessLock() {
        try {
            ((FileLock) this.context).release();
            ((FileChannel) this.payload).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Builds the editing-state map with five fixed keys, boxing the four int positions as Integer
     * values.
     */
    public static HashMap buildEditingState(
            String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap<String, Object> state = new HashMap<>();
        state.put("text", text);
        state.put("selectionBase", selectionBase);
        state.put("selectionExtent", selectionExtent);
        state.put("composingBase", composingBase);
        state.put("composingExtent", composingExtent);
        return state;
    }

    /**
     * Collects the stream specs already in use by the attached use cases. It then asks the
     * camera's supported surface combination for specs for the new use cases, taking into account
     * the surfaces already attached. It returns all specs together with the suggested maximum
     * frame rate.
     */
    public F.UseCaseStreamSpecs resolveStreamSpecs(
            int cameraMode,
            CameraInfo cameraInfoInternal,
            ArrayList useCases,
            ArrayList attachedUseCases,
            CameraConfig cameraConfig,
            Range targetFrameRate,
            boolean optionFlag) {
        ArrayList attachedSurfaceInfos = new ArrayList<>();
        String cameraId = cameraInfoInternal.getCameraId();
        Map attachedStreamSpecs = new LinkedHashMap<>();
        Map surfaceInfoToUseCase = new LinkedHashMap<>();
        int attachedCount = attachedUseCases.size();
        int attachedIndex = 0;
        while (attachedIndex < attachedCount) {
            Object item = attachedUseCases.get(attachedIndex);
            attachedIndex++;
            v.UseCase useCase = (v.UseCase) item;
            StreamSpec attachedSpec = useCase.attachedStreamSpec;
            // Every attached use case must already have a stream spec and a resolution, or the
            // method throws IllegalArgumentException before anything is returned.
            if (attachedSpec == null) {
                throw new IllegalArgumentException(
                        "Attached stream spec cannot be null for already attached use cases.");
            }
            // Context holds the o.G_2 provider of combinations per camera, and it is checked on
            // each attached use case.
            o.G_2 combinationProvider = (o.G_2) this.context;
            if (combinationProvider == null) {
                throw new IllegalStateException("Required value was null.");
            }
            int imageFormat = useCase.config.getInputFormat();
            StreamSpec currentSpec = useCase.attachedStreamSpec;
            Size resolution;
            if (currentSpec != null) {
                resolution = currentSpec.resolution;
            } else {
                resolution = null;
            }
            if (resolution == null) {
                throw new IllegalArgumentException(
                        "Attached surface resolution cannot be null for already attached use cases.");
            }
            StreamUseCase streamUseCase = useCase.config.getStreamUseCase();
            // Looks up the combination table by camera id and passes whether it was found to X5.a
            // before using it.
            o.SupportedSurfaceCombination combinations = (o.SupportedSurfaceCombination) combinationProvider.b.get(cameraId);
            boolean hasCombinations = combinations != null;
            X5.a("No such camera id in supported combination list: ".concat(cameraId), hasCombinations);
            SurfaceSizeDefinition sizeDefinition = combinations.getSizeDefinition(imageFormat);
            SurfaceConfigSource configSource = SurfaceConfigSource.CAPTURE_SESSION_TABLES;
            StreamUseCase defaultStreamUseCase = SurfaceConfig.DEFAULT_STREAM_USE_CASE;
            SurfaceConfig surfaceConfig =
                    I1.SurfaceConfigs.create(imageFormat, resolution, sizeDefinition, cameraMode, configSource, streamUseCase);
            int attachedFormat = useCase.config.getInputFormat();
            StreamSpec specForSize = useCase.attachedStreamSpec;
            Size attachedResolution;
            if (specForSize != null) {
                attachedResolution = specForSize.resolution;
            } else {
                attachedResolution = null;
            }
            h4.NullChecks.checkNotNull(attachedResolution);
            v.DynamicRange dynamicRange = attachedSpec.dynamicRange;
            ArrayList captureTypes = N.StreamSharing.getCaptureTypes(useCase);
            ImplementationOptions implementationOptions = attachedSpec.implementationOptions;
            // Missing options fall back to defaults: session type 0, an unspecified frame rate and
            // stabilization off.
            int sessionType = (Integer) useCase.config.getOption(Config.SESSION_TYPE, 0);
            UseCaseConfig useCaseConfig = useCase.config;
            Range defaultFrameRate = StreamSpec.FRAME_RATE_UNSPECIFIED;
            Range frameRateRange = (Range) useCaseConfig.getOption(Config.FRAME_RATE, defaultFrameRate);
            if (frameRateRange == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Boolean stabilizationValue = (Boolean) useCase.config.getOption(Config.STABILIZATION, Boolean.FALSE);
            Objects.requireNonNull(stabilizationValue);
            boolean stabilization = stabilizationValue;
            AttachedSurfaceInfo surfaceInfo = new AttachedSurfaceInfo(
                    surfaceConfig,
                    attachedFormat,
                    attachedResolution,
                    dynamicRange,
                    captureTypes,
                    implementationOptions,
                    sessionType,
                    frameRateRange,
                    stabilization);
            attachedSurfaceInfos.add(surfaceInfo);
            surfaceInfoToUseCase.put(surfaceInfo, useCase);
            attachedStreamSpecs.put(useCase, attachedSpec);
        }
        // The pair keeps the attached specs (first) and the map from surface info to use case
        // (second) until they are unpacked below.
        Pair pair = new Pair<>(attachedStreamSpecs, surfaceInfoToUseCase);
        Object second = pair.second;
        Map surfaceToUseCase = (Map) second;
        // The default config for each new use case comes from the camera config's factory, or
        // EMPTY if none is set, together with the CameraUseCaseConfigFactory in payload and the
        // target frame rate.
        HashMap useCaseConfigs =
                F.UseCaseUtil.getConfigPairs(useCases, (UseCaseConfigFactory) cameraConfig.getOption(CameraConfig.USE_CASE_CONFIG_FACTORY, UseCaseConfigFactory.EMPTY), (o.CameraUseCaseConfigFactory) this.payload, targetFrameRate);
        String newCameraId = cameraInfoInternal.getCameraId();
        Map suggestedStreamSpecs = new LinkedHashMap<>();
        int maxValue;
        // With no new use cases, only the attached specs are returned and the maximum frame rate
        // is Integer.MAX_VALUE.
        if (!useCases.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap<>();
            LinkedHashMap configToSizes = new LinkedHashMap<>();
            Rect sensorRect = null;
            // A NullPointerException from getSensorRect is swallowed, leaving sensorSize null for
            // the size selector.
            try {
                sensorRect = cameraInfoInternal.getSensorRect();
            } catch (NullPointerException e) {}
            Size sensorSize = sensorRect != null ? C.SizeUtil.sizeOf(sensorRect) : null;
            A.i_2 sizeSelector = new A.i_2(cameraInfoInternal, sensorSize);
            int newCount = useCases.size();
            int newIndex = 0;
            boolean stabilizationOn = false;
            while (newIndex < newCount) {
                Object item = useCases.get(newIndex);
                newIndex++;
                v.UseCase useCase = (v.UseCase) item;
                Object configPair = useCaseConfigs.get(useCase);
                if (configPair == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                F.ConfigPair configs = (F.ConfigPair) configPair;
                Config mergedConfig = useCase.mergeConfigs(cameraInfoInternal, configs.extendedConfig, configs.defaultConfig);
                configToUseCase.put(mergedConfig, useCase);
                configToSizes.put(mergedConfig, sizeSelector.candidateSizes(mergedConfig));
                if (useCase instanceof v.Preview || useCase instanceof N.StreamSharing) {
                    // Overwritten on each Preview or StreamSharing use case, so the last one in
                    // list order decides. A preview with mode 2 followed by stream sharing with
                    // another mode gives false.
                    stabilizationOn = mergedConfig.getPreviewStabilizationMode() == 2;
                }
            }
            o.G_2 combinationProvider = (o.G_2) this.context;
            if (combinationProvider == null) {
                throw new IllegalStateException("Required value was null.");
            }
            Set attachedKeys = surfaceToUseCase.keySet();
            ArrayList attachedSurfaces = new ArrayList<>(attachedKeys);
            int checkCount = useCases.size();
            int checkIndex = 0;
            boolean anyMatches;
            // Stops at the first new use case for which F.UseCaseUtil.capturesVideo holds.
            while (true) {
                if (checkIndex >= checkCount) {
                    anyMatches = false;
                    break;
                }
                Object item = useCases.get(checkIndex);
                checkIndex++;
                if (F.UseCaseUtil.capturesVideo((v.UseCase) item)) {
                    anyMatches = true;
                    break;
                }
            }
            // Passes whether any new config was collected, with the message shown, to X5.a.
            X5.a("No new use cases to be bound.", !configToSizes.isEmpty());
            o.SupportedSurfaceCombination combinations = (o.SupportedSurfaceCombination) combinationProvider.b.get(newCameraId);
            boolean hasCombinations = combinations != null;
            X5.a("No such camera id in supported combination list: ".concat(newCameraId), hasCombinations);
            SuggestedStreamSpecs result = combinations.getSuggestedStreamSpecs(
                    cameraMode, attachedSurfaces, configToSizes, stabilizationOn, anyMatches, optionFlag);
            HashMap newSpecs = result.configSpecs;
            HashMap attachedSpecs = result.attachedSurfaceSpecs;
            maxValue = result.maxFrameRate;
            // Each new use case's merged config must have a suggested spec, or the method throws
            // IllegalArgumentException.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object value = entry.getValue();
                Object spec = newSpecs.get(entry.getKey());
                if (spec == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                suggestedStreamSpecs.put(value, spec);
            }
            for (Map.Entry entry : (Set<Map.Entry>) attachedSpecs.entrySet()) {
                // Suggestions for surfaces that are not among the attached ones are skipped. Known
                // surfaces are mapped back to their use case.
                if (surfaceToUseCase.containsKey(entry.getKey())) {
                    Object attachedUseCase = surfaceToUseCase.get(entry.getKey());
                    if (attachedUseCase == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    suggestedStreamSpecs.put(attachedUseCase, entry.getValue());
                }
            }
        } else {
            maxValue = Integer.MAX_VALUE;
        }
        Object first = pair.first;
        Map existingStreamSpecs = (Map) first;
        // Attached specs are copied first, and suggestions then overwrite them by use case. An
        // attached use case holding S1 with a suggested S2 ends up with S2.
        AbstractMap allStreamSpecs = new LinkedHashMap<>(existingStreamSpecs);
        allStreamSpecs.putAll(suggestedStreamSpecs);
        return new F.UseCaseStreamSpecs(allStreamSpecs, maxValue);
    }

    /**
     * Kind 14. Keeps the PackageManager in payload and registers this handler on
     * "flutter/processtext" with the standard codec. The channel itself is not kept.
     */
    public DispatchHandler(B3.BinaryMessenger binaryMessenger, PackageManager packageManager) {
        this.kind = 14;
        A3.i_2 handler = new A3.i_2(9, this);
        this.payload = packageManager;
        K3.i_2 channel =
                new K3.i_2(binaryMessenger, "flutter/processtext", K3.StandardCodec.INSTANCE);
        channel.b(handler);
    }

    /**
     * Kind 7. Context is an AtomicLong starting at -1, and payload is a telemetry client built
     * with "mlkit:vision" options and default settings.
     */
    public DispatchHandler(Context context) {
        this.kind = 7;
        AtomicLong atomicLong = new AtomicLong(-1);
        this.context = atomicLong;
        u1.ClientOptions options = new u1.ClientOptions("mlkit:vision");
        this.payload =
                new w1.TelemetryClient(context, w1.TelemetryClient.TELEMETRY_API, options, s1.ClientSettings.DEFAULT);
    }

    /**
     * Kind 27. Only context is set, so payload stays null.
     */
    public DispatchHandler(A1_2 owner) {
        this.kind = 27;
        this.context = owner;
    }

    /**
     * Kind 11. Stores the I_2 keyboard source and an empty map, the layout d() reads: it replies
     * with this map until a keyboard-state read replaces it.
     */
    public DispatchHandler(I_2 context) {
        this.kind = 11;
        this.context = context;
        this.payload = new HashMap<>();
    }

    public DispatchHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            // The lock and map make up the root keyboard observer that the kind-24 constructor
            // creates.
            case 22 -> {
                this.payload = new ReentrantLock();
                this.context = new LinkedHashMap();
            }
            default -> {
                // Any other kind fills both slots from DeviceQuirks lookups for the two quirk
                // classes.
                this.payload =
                        G.DeviceQuirks.INSTANCE.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.context =
                        (PreviewGreenTintQuirk) G.DeviceQuirks.INSTANCE.get(PreviewGreenTintQuirk.class);
            }
        }
    }

    /**
     * Kind 0 is the use-case attach table: an empty insertion-ordered map keyed by use-case name,
     * with the camera id in payload for log lines.
     */
    public DispatchHandler(String str) {
        this.kind = 0;
        this.context = new LinkedHashMap<>();
        this.payload = str;
    }

    @Override
    public BaseTask then(Object unused)
            throws InterruptedException, ExecutionException, JSONException {
        D2.SettingsController controller = ((D2.SettingsController) this.context);
        JSONObject settingsJson =
                (JSONObject) ((w2.CrashWorkers) this.payload).networkWorker.executor.submit(new D2.SettingsFetcher(0, this)).get();
        FileWriter writer = null;
        if (settingsJson != null) {
            D2.Settings settings = ((I_2) controller.parser).parseSettings(settingsJson);
            A3.i_2 cacheFile =
                    (A3.i_2) controller.cacheFile;
            long expiresAt = settings.expiresAtMillis;

            // The getClass() call throws NullPointerException if the cache holder is null, before
            // any write. The level value 2 passed to Log.isLoggable is Log.VERBOSE.
            cacheFile.getClass();
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }

            try {
                // The expiry is written into the JSON before it is saved, so the cached copy
                // carries its own expiry time. The same changed object is then logged.
                settingsJson.put("expires_at", expiresAt);
                writer = new FileWriter((File) cacheFile.target);
                writer.write(settingsJson.toString());
                writer.flush();
            } catch (Exception e) {
                // A failed cache write is only logged, and the shared preferences, in-memory
                // settings and task below are still updated.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
            } finally {
                // Closes the writer on every path, including when it was never opened.
                v2.Closeables.closeOrLog(writer, "Failed to close settings writer.");
            }
            D2.SettingsController.logSettings(settingsJson, "Loaded settings: ");
            String instanceIdentifier = ((D2.SettingsRequest) controller.request).instanceId;
            SharedPreferences prefs =
                    ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0);
            SharedPreferences.Editor preferenceEditor = prefs.edit();
            preferenceEditor.putString("existing_instance_identifier", instanceIdentifier);

            // apply() saves the instance identifier asynchronously without blocking this thread.
            preferenceEditor.apply();
            ((AtomicReference) controller.settings).set(settings);
            ((TaskCompletionSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
        }
        return Tasks.forResult(null);
    }

    /**
     * Kind 23. Setting the keyboard source's Y to a wrapper of this handler means that d() on any
     * handler sharing that I_2 stops returning the stored map and starts answering by method name.
     */
    public DispatchHandler(M3.a_2 source, I_2 keyboardSource) {
        this.kind = 23;
        this.payload = source;
        this.context = keyboardSource;
        keyboardSource.Y = new A3.i_2(14, this);
    }
}

/*
 * Runs one of several unrelated deferred actions, chosen by the integer kind, on a target and a
 * payload whose types depend on that kind. The actions cover measurement work (trigger URI
 * registration results, install referrer requests, event interceptor setup, service reset and
 * current-screen calls, job completion), task plumbing (listener callbacks, continuations,
 * callables feeding a completion source), opening an overflow menu popup, and a tag-read callback.
 * Any unlisted kind runs a worker loop that drains tasks from a bounded dispatcher. The
 * constructors only store fields, and run casts them, so a mismatched pairing fails with
 * ClassCastException when run executes.
 */
package app.measurement.tasks;

import app.platform.DispatchHandler;
import app.platform.MenuClickBridge;

import app.binder.BaseBinderProxy;

import app.checks.StateChecks;

import app.concurrent.FutureResults;

import app.coroutines.DispatchFailure;
import app.coroutines.ExceptionHandling;
import app.coroutines.WorkDispatcher;
import app.coroutines.context.EmptyContext;
import app.coroutines.internal.BoundedDispatcher;
import app.coroutines.internal.DispatchSupport;

import app.executors.InlineExecutor;

import app.function.ValueConsumer;

import reader.TagReadListener;

import app.measurement.core.EventRecorder;
import app.measurement.core.JobCallbacks;
import app.measurement.core.MeasurementLogger;
import app.measurement.core.MeasurementRuntime;
import app.measurement.core.MeasurementService;
import app.measurement.core.ReferrerRequest;
import app.measurement.core.ScreenInfo;
import app.measurement.core.ServiceAppInfo;
import app.measurement.core.ServiceConnector;
import app.measurement.core.TriggerUriEntry;
import app.measurement.core.WorkScheduler;

import app.menu.OverflowPopup;
import app.menu.OverflowPresenter;
import app.menu.host.MenuProviderEntry;
import app.menu.model.MenuModel;
import app.menu.model.MenuPopup;

import app.ml.MlTaskException;

import app.tasks.BaseTask;
import app.tasks.CancellationListener;
import app.tasks.CompletionListener;
import app.tasks.ExecutorRegistry;
import app.tasks.TaskCallbackRunner;
import app.tasks.TaskCompletionSource;
import app.tasks.TaskContinuation;
import app.tasks.TaskExecutionException;
import app.tasks.TaskImpl;

import app.library.version.ObjectRef;

import app.text.ToStringBuilder;
import app.text.parts.ValueEntry;

import android.app.Service;
import android.app.job.JobParameters;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.measurement.B_2;
import com.google.android.gms.internal.measurement.y_2;
import com.google.android.gms.internal.measurement.z_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A helper class to implement async tasks. */
public final class TaskRunner implements Runnable {

  /**
   * Object the selected action works on, such as a handler, request, connector or dispatcher; run
   * casts it to the type that the kind expects.
   */
  public final Object target;

  /**
   * Not final because the dispatcher loop replaces it with each next task it fetches, so a
   * re-dispatched runner resumes with the pending task.
   */
  public Object payload;
  /**
   * Kinds 0 to 11 have their own branches in run; any other value takes the dispatcher worker
   * loop.
   */
  public final int kind;

  /**
   * Stores the values without checks, so a wrong type only shows up when run executes.
   */
  public TaskRunner(int kind, Object payload, Object target) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }

  @Override
  public void run() {
    switch (this.kind) {
      case 0:
        {
          DispatchHandler _this = (DispatchHandler) this.target;
          TriggerUriFuture registrationTask = (TriggerUriFuture) this.payload;
          // An ExecutionException is unwrapped to its cause before reaching onFailure, while
          // runtime exceptions and errors go through as they are; either way the success
          // bookkeeping below is skipped.
          try {
            FutureResults.getDone(registrationTask);
          } catch (ExecutionException e) {
            _this.onFailure(e.getCause());
            return;
          } catch (RuntimeException | Error e) {
            _this.onFailure(e);
            return;
          }
          // On success the in-flight flag is cleared and the attempt count goes back to 1 before
          // the next URI is started, so registrations proceed one at a time and each begins with a
          // fresh count.
          EventRecorder recorder = (EventRecorder) _this.context;
          recorder.checkOnWorkerThread();
          _this.flushUris();
          recorder.registrationInFlight = false;
          recorder.registrationAttempts = 1;
          MeasurementLogger logger = ((MeasurementRuntime) recorder.host).logger;
          MeasurementRuntime.requireInitialized(logger);
          logger.verbose.logWithValue(((TriggerUriEntry) _this.payload).uri, "Successfully registered trigger URI");
          recorder.registerNextTriggerUri();
          return;
        }
      case 1: {
        ReferrerRequest request = (ReferrerRequest) this.target;
        MeasurementRuntime runtime = request.client.runtime;
        WorkScheduler scheduler = runtime.scheduler;
        // The worker-thread assertion runs before any binder work, so this blocking call never
        // runs on another thread unnoticed.
        MeasurementRuntime.requireInitialized(scheduler);
        scheduler.assertOnWorkerThread();
        // The request bundle carries only the package name of the request.
        Bundle bundle = new Bundle();
        bundle.putString("package_name", request.packageName);
        B_2 referrerService = (B_2) this.payload;
        try {
          BaseBinderProxy proxy = (z_2) referrerService;
          Parcel data = proxy.obtainRequest();
          y_2.b(data, bundle);
          Parcel reply = proxy.transactForReply(data, 1);
          Bundle bundle2 = (Bundle) y_2.a(reply, Bundle.CREATOR);
          // The reply is recycled only after the bundle has been read out of it.
          reply.recycle();
          // A null reply bundle and any exception are only logged; neither stops the branch.
          if (bundle2 == null) {
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.requireInitialized(logger);
            logger.error.log("Install Referrer Service returned a null response");
          }
        } catch (Exception e) {
          MeasurementLogger logger = runtime.logger;
          MeasurementRuntime.requireInitialized(logger);
          logger.error.logWithValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
        }
        WorkScheduler finalScheduler = runtime.scheduler;
        MeasurementRuntime.requireInitialized(finalScheduler);
        finalScheduler.assertOnWorkerThread();
        throw new IllegalStateException("Unexpected call on client side");
      }
      case 2: {
        MeasurementRuntime runtime = ((AppMeasurementDynamiteService) this.target).a;
        EventRecorder recorder = runtime.eventRecorder;
        MeasurementRuntime.requireComponent(recorder);
        DispatchHandler interceptor = (DispatchHandler) this.payload;
        // Thread and initialization checks come before the stored interceptor is read or replaced.
        recorder.checkOnWorkerThread();
        recorder.checkInitialized();
        DispatchHandler dispatchHandler = recorder.eventInterceptor;
        // Setting the same interceptor again skips the check; a different one reaches the check,
        // whose condition is that none is stored yet. This holds even when the new value is null.
        if (interceptor != dispatchHandler) {
          StateChecks.checkState("EventInterceptor already set.", dispatchHandler == null);
        }
        recorder.eventInterceptor = interceptor;
        return;
      }
      case 3:
        {
          ServiceConnector connector = (ServiceConnector) this.target;
          MeasurementService service = connector.service;
          MeasurementRuntime runtime = (MeasurementRuntime) connector.host;
          // With no connected service, the branch only logs and records no activity.
          if (service == null) {
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.requireInitialized(logger);
            logger.error.log("Failed to reset data on the service: not connected to service");
          } else {
            try {
              // A RemoteException is logged, but recordActivity still runs afterwards.
              service.resetData((ServiceAppInfo) this.payload);
            } catch (RemoteException e) {
              MeasurementLogger logger = runtime.logger;
              MeasurementRuntime.requireInitialized(logger);
              logger.error.logWithValue(e, "Failed to reset data on the service: remote exception");
            }
            connector.recordActivity();
          }
        }
        return;
      case 4: {
        ServiceConnector connector = (ServiceConnector) target;
        MeasurementService service = connector.service;
        MeasurementRuntime runtime = (MeasurementRuntime) connector.host;
        // Activity is recorded only after the service call succeeds, because recordActivity sits
        // inside the try.
        if (service == null) {
          MeasurementLogger logger = runtime.logger;
          MeasurementRuntime.requireInitialized(logger);
          logger.error.log("Failed to send current screen to service");
        } else {
          try {
            ScreenInfo screen = (ScreenInfo) payload;
            // A null screen is sent as instance id 0 with null name and class, still tagged with
            // the package name.
            if (screen == null) {
              service.setCurrentScreen(0L, null, null, runtime.context.getPackageName());
            } else {
              service.setCurrentScreen(screen.instanceId, screen.screenName, screen.screenClass, runtime.context.getPackageName());
            }
            connector.recordActivity();
          } catch (RemoteException e) {
            MeasurementLogger logger = runtime.logger;
            MeasurementRuntime.requireInitialized(logger);
            logger.error.logWithValue(e, "Failed to send current screen to the service");
          }
        }
        return;
      }
      case 5: {
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        // The payload reference holds the service, which must implement JobCallbacks, and the
        // target holds the parameters of the job being finished.
        ObjectRef serviceRef = (ObjectRef) this.payload;
        JobParameters jobParameters = (JobParameters) this.target;
        ((JobCallbacks) ((Service) serviceRef.value)).onJobDone(jobParameters);
        return;
      }
      case 6: {
        // The listener runs while the runner's handle lock is held, so it never overlaps other
        // code that locks the same handle.
        synchronized (((TaskCallbackRunner) this.target).handle) {
          ((CompletionListener) ((TaskCallbackRunner) this.target).listener).onComplete((BaseTask) this.payload);
        }
        return;
      }
      case 7: {
        TaskCallbackRunner _this = (TaskCallbackRunner) this.target;
        TaskImpl task;
        try {
          BaseTask source = (BaseTask) this.payload;
          // The continuation receives the source task's result and must return a task, which this
          // runner then follows.
          Object result = ((TaskContinuation) _this.handle).then(source.getResult());
          task = (TaskImpl) result;
        } catch (TaskExecutionException e) {
          // A TaskExecutionException is unwrapped only when its cause is an Exception; otherwise
          // the wrapper itself is reported.
          if (e.getCause() instanceof Exception) {
            _this.setException((Exception) e.getCause());
          } else {
            _this.setException(e);
          }
          return;
        } catch (CancellationException unused) {
          _this.cancel();
          return;
        } catch (Exception e) {
          _this.setException(e);
          return;
        }
        // A null continuation result fails the runner with a NullPointerException instead of being
        // followed.
        if (task == null) {
          _this.setException(new NullPointerException("Continuation returned null"));
          return;
        }
        // Registers this runner for success, failure and cancellation of the returned task with
        // the immediate executor. flushListeners then delivers any outcome already reached.
        InlineExecutor executor = ExecutorRegistry.immediate;
        task.addOnSuccessListener(executor, _this);
        task.addOnFailureListener(executor, _this);
        task.listenerQueue.add(new TaskCallbackRunner((Executor) executor, (CancellationListener) _this));
        task.flushListeners();
        return;
      }
      case 8: {
        ((ValueConsumer) this.payload).accept(this.target);
        return;
      }
      case 9: {
        Callable<?> callable = (Callable<?>) this.payload;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
        Object result = null;
        // An MlTaskException is passed on unchanged, and any other Exception is wrapped in one.
        // Errors are not caught, and a null result is set like any other.
        try {
          result = callable.call();
        } catch (MlTaskException mlException) {
          taskCompletionSource.setException(mlException);
          return;
        } catch (Exception internalException) {
          MlTaskException mlException = new MlTaskException(
              "Internal error has occurred when executing ML Kit tasks", internalException);
          taskCompletionSource.setException(mlException);
          return;
        }
        taskCompletionSource.setResult(result);
        return;
      }
      case 10: {
        OverflowPresenter _this = (OverflowPresenter) this.target;
        OverflowPopup popup = (OverflowPopup) this.payload;
        MenuModel menu = _this.menu;
        // Menu providers get onPrepareMenu before the popup opens, unless the presenter reached
        // through the toolbar already has an overflow popup showing.
        if (menu != null) {
          ObjectRef menuView = menu.menuView;
          if (menuView != null) {
            MenuClickBridge listener = ((ActionMenuView) menuView.value).u0;
            if (listener != null) {
              Toolbar toolbar = (Toolbar) listener.owner;
              OverflowPresenter expandedMenu = toolbar.b0.t0;
              MenuPopup shownPopup;
              if (expandedMenu == null || (shownPopup = expandedMenu.overflowPopup) == null || !shownPopup.isShowing()) {
                // The copy-on-write list iterates over a snapshot, so providers that change the
                // list during onPrepareMenu do not disturb this loop.
                Iterator it =
                    ((CopyOnWriteArrayList) toolbar.H0.Y).iterator();
                while (it.hasNext()) {
                  ((MenuProviderEntry) it.next()).onPrepareMenu(menu);
                }
              }
            }
          }
        }
        View anchorView = _this.hostView;
        // The popup is touched only while the host view is attached to a window. A popup already
        // showing is just recorded, one without an anchor is left alone, and pendingOpen is
        // cleared on every exit.
        if (anchorView != null && anchorView.getWindowToken() != null) {
          if (popup.isShowing()) {
            _this.overflowPopup = popup;
          } else if (popup.anchor != null) {
            popup.show(0, 0, false, false);
            _this.overflowPopup = popup;
            _this.pendingOpen = null;
            return;
          }
        }
        _this.pendingOpen = null;
        return;
      }
      case 11:
        ((TagReadListener) this.target).callback.onResult((AbstractList) this.payload);
        return;
      default:
        {
          int loop = 0;
          // Each task's Throwable goes to the exception handler with an empty context, so one
          // failing task does not stop the loop; a null next task ends it.
          try {
            while (true) {
              try {
                ((Runnable) this.payload).run();
              } catch (Throwable x) {
                ExceptionHandling.handleException(EmptyContext.INSTANCE, x);
              }

              Runnable next = ((BoundedDispatcher) this.target).nextTask();
              if (next == null) {
                return;
              }
              this.payload = next;

              // After 16 tasks in a row, hand the worker back if the dispatcher asks for it.
              if (++loop >= 16) {
                // The loop counter is never reset, so every task after the 16th repeats this
                // check. Tasks 1 to 15 never ask, and from the 16th on the dispatcher is asked
                // after each one.
                BoundedDispatcher task = (BoundedDispatcher) this.target;
                WorkDispatcher dispatcher = task.dispatcher;

                boolean needed;
                try {
                  needed = dispatcher.needsDispatch(task);
                } catch (Throwable x) {
                  // A failure inside needsDispatch is wrapped with the dispatcher and task so the
                  // caller sees which dispatch failed.
                  throw new DispatchFailure(x, dispatcher, task);
                }

                if (needed) {
                  BoundedDispatcher current = (BoundedDispatcher) this.target;
                  // Re-dispatches this same runner, whose payload already holds the fetched task,
                  // then returns so the current thread is released.
                  DispatchSupport.dispatchSafely(current.dispatcher, current, this);
                  return;
                }
              }
            }
          } catch (Throwable failure) {
            // Any Throwable escaping the loop first lowers the running-worker count under the
            // worker lock, so the count stops including this worker, then it is rethrown.
            BoundedDispatcher task = (BoundedDispatcher) this.target;
            synchronized (task.workerLock) {
              BoundedDispatcher.RUNNING_WORKERS.decrementAndGet(task);
            }

            throw failure;
          }
        }
    }
  }

  @Override
  public String toString() {
    // Only kind 0 gets a custom description, made of the class's simple name and the handler;
    // every other kind uses Object.toString.
    switch (this.kind) {
      case 0: {
        ToStringBuilder builder = new ToStringBuilder(TaskRunner.class.getSimpleName());
        DispatchHandler handler = (DispatchHandler) this.target;
        // The new entry is linked after the builder's current tail and then becomes the tail, so
        // the handler is appended after any existing entries.
        ValueEntry entry = new ValueEntry(1);
        ((ValueEntry) builder.tail).next = entry;
        builder.tail = entry;
        entry.value = handler;

        return builder.toString();
      }
      default:
        return super.toString();
    }
  }

  public TaskRunner(ReferrerRequest request, B_2 referrerService, ReferrerRequest sameRequest) {
    // Builds a kind 1 runner with the request as target and the referrer service as payload.
    this.kind = 1;
    this.target = request;
    this.payload = referrerService;
  }

  /**
   * Takes the target before the payload, the reverse of the first constructor's order.
   */
  public TaskRunner(Object target, Object payload, int kind, boolean flag) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  public TaskRunner(ServiceConnector connector, ScreenInfo screen) {
    this.kind = 4;
    this.target = connector;
    // The connector is checked right after it is stored, so a null one fails here rather than in
    // run; a null screen stays allowed.
    Objects.requireNonNull(connector);
    this.payload = screen;
  }
}

/*
 * On start, posts a TaskRunner to the main looper with a reference to this service and the job
 * parameters. The job stays running until onJobDone.
 */
package app.measurement.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Handler;
import app.library.version.ObjectRef;
import app.measurement.tasks.TaskRunner;

/** The upload job; TaskRunner 5 reports it done. */
public final class MeasurementJobService extends JobService implements JobCallbacks {

  public boolean onStartJob(JobParameters params) {
    ObjectRef ref = new ObjectRef();
    ref.value = this;
    new Handler(getMainLooper()).post(new TaskRunner(5, ref, params));
    return true;
  }

  public boolean onStopJob(JobParameters params) {
    // Returning false means a stopped job is not rescheduled.
    return false;
  }

  public void onJobDone(JobParameters params) {
    jobFinished(params, false);
  }
}

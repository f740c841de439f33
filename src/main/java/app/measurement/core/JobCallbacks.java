/*
 * Lets a task report back to its service that the job is done.
 */
package app.measurement.core;

import android.app.job.JobParameters;

public interface JobCallbacks {

  void onJobDone(JobParameters params);
}

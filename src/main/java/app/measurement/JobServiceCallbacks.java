package app.measurement;

import android.app.job.JobParameters;

/**
 * What the measurement job service offers its helper.
 */
public interface JobServiceCallbacks {

    /** Reports the job as finished. */
    void c(JobParameters params);
}

/*
 * Static helpers that return, straight from a JobScheduler job's parameters, the content
 * authorities and URIs whose changes triggered the job. Both values are null when the job was not
 * started by a content change.
 */
package app.core;

import android.app.job.JobParameters;
import android.net.Uri;

public abstract class JobTriggers {
    public static String[] triggeredAuthorities(JobParameters params) {
        return params.getTriggeredContentAuthorities();
    }

    public static Uri[] triggeredUris(JobParameters params) {
        return params.getTriggeredContentUris();
    }
}

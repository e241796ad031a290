/*
 * Static pass-through that returns the network from JobParameters.getNetwork for a scheduled job.
 */
package app.core;

import android.app.job.JobParameters;
import android.net.Network;

public abstract class JobNetworkUtils {
    public static Network getNetwork(JobParameters jobParameters) {
        return jobParameters.getNetwork();
    }
}

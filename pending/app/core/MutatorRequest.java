/*
 * Plain holder that pairs a Compose MutatePriority with a coroutine Job; it has no behavior of its
 * own.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

import kotlinx.coroutines.Job;

public final class MutatorRequest {
    public final MutatePriority priority;
    public final Job job;

    public MutatorRequest(MutatePriority mutatePriority, Job job) {
        this.priority = mutatePriority;
        this.job = job;
    }
}

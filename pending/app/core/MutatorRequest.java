package app.core;

import androidx.compose.foundation.MutatePriority;

import app.core.n54;

/**
 * Pairs a mutation priority with the job that runs under it.
 */
public final class MutatorRequest {
    public final MutatePriority priority;
    public final n54 job;

    public MutatorRequest(MutatePriority mutatePriority, n54 job) {
        this.priority = mutatePriority;
        this.job = job;
    }
}

/*
 * Pairs a MutatePriority with a MutationJob, both final fields set once by the constructor.
 */
package app.core;

import androidx.compose.foundation.MutatePriority;

public final class PriorityMutator {
    public final MutatePriority priority;
    public final MutationJob job;

    public PriorityMutator(MutatePriority priority, MutationJob job) {
        this.priority = priority;
        this.job = job;
    }
}

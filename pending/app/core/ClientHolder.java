/*
 * Carries a TaskCompletion in a public final field on top of zbq.
 */
package app.core;

import com.google.android.gms.internal.auth_api.zbq;

public final class ClientHolder extends zbq {
    public final TaskCompletion client;

    public ClientHolder(TaskCompletion client) {
        super();
        this.client = client;
    }
}

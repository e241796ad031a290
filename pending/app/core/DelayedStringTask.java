/*
 * Runnable that carries one string and a kind, so a single static call can be deferred to whatever
 * thread runs it. Kind 0 calls AnalyticsUserIDStore.b with the string, and any other kind calls
 * CodelessManager.a.
 */
package app.core;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.codeless.CodelessManager;

public final class DelayedStringTask implements Runnable {
    public final int kind;
    public final String value;

    public DelayedStringTask(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = this.value;
                AnalyticsUserIDStore.b(str);
                return;
            default:
                String str2 = this.value;
                CodelessManager.a(str2);
                return;
        }
    }
}

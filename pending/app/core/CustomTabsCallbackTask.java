/*
 * Runnable that forwards a Bundle to one of four methods on the session token's callback, chosen
 * by opcode. Opcodes 0, 1 and 2 select deliverExtras, forwardExtras and postExtras; any other
 * value selects sendExtras. A RemoteException from the callback is logged and swallowed, so run
 * never passes it on to the executor.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class CustomTabsCallbackTask implements Runnable {
    public final int opcode;
    public final CustomTabsSessionHolder session;
    public final Bundle extras;

    /**
     * Parameter order differs from field order: opcode comes last here.
     */
    public CustomTabsCallbackTask(CustomTabsSessionHolder session, Bundle extras, int opcode) {
        this.opcode = opcode;
        this.session = session;
        this.extras = extras;
    }

    @Override
    public final void run() {
        int opcode = this.opcode;
        Bundle extras = this.extras;
        CustomTabsSessionHolder session = this.session;
        switch (opcode) {
            case 0:
                SessionToken token = session.token;
                // getClass acts as a null check, throwing NullPointerException when the session
                // has no token, before the callback is touched.
                token.getClass();

                // The callback holder is cast to CallbackWrapper; any other type fails with a
                // ClassCastException, which is not caught.
                try {
                    ((CallbackWrapper) token.callbackHolder).callback.deliverExtras(extras);
                } catch (RemoteException e) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
                break;
            case 1:
                token = session.token;
                token.getClass();

                try {
                    ((CallbackWrapper) token.callbackHolder).callback.forwardExtras(extras);
                } catch (RemoteException e) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
                break;
            case 2:
                token = session.token;
                token.getClass();

                try {
                    ((CallbackWrapper) token.callbackHolder).callback.postExtras(extras);
                } catch (RemoteException e) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
                break;
            default:
                token = session.token;
                token.getClass();

                try {
                    ((CallbackWrapper) token.callbackHolder).callback.sendExtras(extras);
                } catch (RemoteException e) {
                    Log.e("CustomTabsSessionToken", "RemoteException during ICustomTabsCallback transaction");
                }
        }

    }
}

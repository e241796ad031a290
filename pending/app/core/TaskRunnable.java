/*
 * A single Runnable whose kind picks one of several UI, storage or service actions to perform on
 * target. The target is cast to the type that kind expects, so a kind paired with the wrong target
 * type throws ClassCastException. Kinds from 8 upward all take the default branch.
 */
package app.core;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Iterator;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                SideSheetState sideSheetState = (SideSheetState) obj;
                // The flag is cleared first so that a later settle step can be posted again.
                sideSheetState.settlingPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetState.behavior;
                SideSheetSlot sideSheetSlot = sideSheetBehavior.i;
                // When the slot reports that settling should continue, settling is resumed toward
                // the same target state. Otherwise, and only if the behavior's h equals 2,
                // targetState is handed to z.
                if (sideSheetSlot == null || !sideSheetSlot.shouldContinue()) {
                    SideSheetBehavior sideSheetBehavior2 = (SideSheetBehavior) sideSheetState.behavior;
                    if (sideSheetBehavior2.h == 2) {
                        sideSheetBehavior2.z(sideSheetState.targetState);
                        return;
                    }
                    return;
                }
                sideSheetState.continueSettling(sideSheetState.targetState);
                return;
            case 1:
                ((ClearTextIconDelegate) obj).animateToggle(true);
                return;
            case 2:
                PopupController popupController = (PopupController) obj;
                boolean isPopupShowing = popupController.autoCompleteView.isPopupShowing();
                // updatePopupState runs before popupShowing is updated, so during that call the
                // field still holds the previous state.
                popupController.updatePopupState(isPopupShowing);
                popupController.popupShowing = isPopupShowing;
                return;
            case 3:
                ((TextInputLayout) obj).d.requestLayout();
                return;
            case 4:
                com.google.firebase.installations.a installations = (com.google.firebase.installations.a) obj;
                Object lock = com.google.firebase.installations.a.m;
                // Calls a(false) on the installations target.
                installations.a(false);
                return;
            case 5:
                PreferenceStore preferenceStore = (PreferenceStore) obj;
                // Holding the queue's lock keeps the snapshot consistent with any code that locks
                // the same queue while changing it.
                synchronized (preferenceStore.queue) {
                    SharedPreferences.Editor editor = preferenceStore.preferences.edit();
                    String str = preferenceStore.key;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = ((ArrayDeque) preferenceStore.queue).iterator();
                    // Each entry is followed by the separator, so entries "a" and "b" with ","
                    // become "a,b,".
                    while (it.hasNext()) {
                        ((StringBuilder) sb).append((String) it.next());
                        ((StringBuilder) sb).append(preferenceStore.separator);
                    }
                    // commit writes synchronously on this runnable's thread.
                    editor.putString(str, sb.toString()).commit();
                }
                return;
            case 6:
                IntentWakeLock intentWakeLock = (IntentWakeLock) obj;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentWakeLock.intent.getAction() + " Releasing WakeLock.");
                // Completing with null signals the waiter once processing has run past its time
                // limit.
                intentWakeLock.completion.complete(null);
                return;
            case 7:
                RemoteSecurityClient remoteSecurityClient = (RemoteSecurityClient) obj;
                RemoteSecurityClient sharedClient = RemoteSecurityClient.instance;
                remoteSecurityClient.disconnect();
                return;
            default:
                RemoteSecurityClient client = ((com.dorrarex.remote.security_service.SecurityServiceConnection) obj).owner;
                // Every listener registered in the client's services map is given the client's
                // current remote service.
                for (Listener2 listener : (Collection<Listener2>) client.services.values()) {
                    listener.onServiceConnected(client.remoteService);
                }
                return;
        }
    }
}

/*
 * Reacts to a notification-dismissal broadcast: when both context and intent are present, it
 * fetches the calling interactor from the component holder. Only the delete action ends the
 * current ktag calling session; any other action still triggers the lookup but changes nothing.
 */
package com.dorrarex.petka.domain.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorrarex.petka.PetkaApplication
import com.dorrarex.petka.di.PetkaComponentHolder
import app.core.KtagsCallingInteractor as KtagCallingInteractor
import app.core.KtagCallingCollectorScope
import java.util.Objects

class NotificationDeleteReceiver : BroadcastReceiver() {
    /**
     * Set inside onReceive, so reading it before a broadcast has been handled throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ktagsCallingInteractor: KtagCallingCollectorScope

    override fun onReceive(context: Context?, intent: Intent?) {
        Objects.toString(intent)

        val applicationContext = context?.applicationContext

        if (intent != null && applicationContext != null) {
            applicationContext as PetkaApplication
            // Static read that makes sure the application class is initialized
            PetkaApplication.deleteNotificationIntentRequestCode
            ktagsCallingInteractor = PetkaComponentHolder.requireComponent().ktagsCallingInteractorProvider.get() as KtagCallingCollectorScope

            if (intent.action == "KTAG_CALLING_NOTIFICATION_DELETE") {
                (ktagsCallingInteractor as KtagCallingInteractor).endKtagCalling()
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}

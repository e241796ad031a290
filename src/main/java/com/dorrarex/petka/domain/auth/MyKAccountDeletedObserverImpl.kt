/*
 * Reacts to the account being deleted on the server once the agreements are accepted.
 * startObserving launches one coroutine in the application scope that first waits for
 * agreementsAccepted to emit true and then collects the connection events. For each event that is
 * an UnregisteredState issued by the server, it reports analytics, posts a notification that opens
 * MainActivity, and calls unregister on the connection interactor. The interactors come from
 * providers: the connection interactor is fetched only after the agreements are accepted, and the
 * analytics interactor only when a deletion arrives. Each call to startObserving launches its own
 * collector.
 */
package com.dorrarex.petka.domain.auth

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.core.InitializationInteractorHelper
import app.core.MyKAccountDeletedObserver
import app.core.MyKAnalyticsInteractor
import app.core.MykConnectionInteractor
import app.core.NotificationsInteractor
import app.core.UnregisteredState
import com.dorrarex.petka.data.notifications.NotificationsRepositoryImpl
import com.dorrarex.petka.domain.notifications.NotificationsInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.auth.MykConnectionInteractorImpl
import com.dorrarex.platform.components.myk.core.domain.models.MykConnectionStatusChangeReason
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.R
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class MyKAccountDeletedObserverImpl(
    private val applicationScope: CoroutineScope,
    private val mykConnectionInteractorProvider: Provider<MykConnectionInteractor>,
    private val initializationInteractorHelper: InitializationInteractorHelper,
    // Asked only when an account is deleted: MyKAnalyticsInteractorImpl waits in pending/ (its auth result types are in no file).
    private val myKAnalyticsInteractor: Provider<MyKAnalyticsInteractor>,
    private val notificationsInteractor: NotificationsInteractor
) : MyKAccountDeletedObserver {
    /**
     * Returns at once. The launched work keeps running until applicationScope is cancelled.
     */
    override fun startObserving() {
        applicationScope.launch {
            // Wait until the agreements have been accepted
            initializationInteractorHelper.agreementsAccepted
                .filter { it }
                .first()

            // Because of apply, the unregister call below is made on this connection interactor.
            mykConnectionInteractorProvider.get().apply {
                // collectLatest cancels the handling of an earlier emission if a new one arrives
                // before that handling completes.
                // The account deleted on the server: the account core reports it unregistered by the server.
                (this as MykConnectionInteractorImpl).events.filter { it is UnregisteredState && it.reason == MykConnectionStatusChangeReason.IssuedByServer }.collectLatest {
                    // Analytics is reported first, before the notification is built and before
                    // unregister runs.
                    myKAnalyticsInteractor.get().accountDeleted()

                    // The application context and the notification manager are both taken from the
                    // repository behind the notifications interactor.
                    val repository = (notificationsInteractor as NotificationsInteractorImpl).notificationsRepository as NotificationsRepositoryImpl
                    val context = repository.applicationContext
                    // The request code is fixed at 0 and FLAG_UPDATE_CURRENT is set, so a repeated
                    // event reuses and updates the same PendingIntent rather than creating a new
                    // one.
                    val pendingIntent = PendingIntent.getActivity(
                        context,
                        0,
                        MainActivity.createIntent(context),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val title = context.resources.getString(R.string.account_was_deleted_notification_title)
                    val subtitle = context.resources.getString(R.string.account_was_deleted_notification_subtitle)
                    // Auto-cancel removes the notification once it is tapped. DEFAULT_ALL asks for
                    // the default sound, vibration and lights.
                    val notification = NotificationCompat.Builder(context, "2")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setContentText(subtitle)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setPriority(NotificationCompat.PRIORITY_LOW)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .build()
                    // The notification id is fixed, so a later deletion replaces the shown
                    // notification instead of adding a second one. If notificationManager is null,
                    // nothing is shown, but unregister still runs.
                    repository.notificationManager?.notify(12, notification)

                    unregister()
                }
            }
        }
    }
}

package app.core

import android.content.Context
import com.dorrarex.data.cloud_messaging.ServiceSource
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The push services: switching one on, its token, and what it delivers.
 */
interface CloudMessagingApi {
    /** New tokens (CloudMessagingResult) as the services report them. */
    val tokenUpdates: BleEventChannel

    /** Incoming messages (RemoteMessageSource). */
    val remoteMessages: BleEventChannel

    fun enableService(context: Context, serviceSource: ServiceSource): Completable

    fun requestToken(serviceSource: ServiceSource): Single<String>
}

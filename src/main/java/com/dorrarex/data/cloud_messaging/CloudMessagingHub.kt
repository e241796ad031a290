/*
 * Central singleton for push messaging: the Firebase and Huawei services push tokens and messages
 * into its channels, and it keeps a set of enabled sources, locked on the set itself, that
 * requestToken checks first.
 */
package com.dorrarex.data.cloud_messaging

import android.content.Context
import app.core.BleEventChannel
import app.core.CloudMessagingApi
import app.core.LoggerFactory
import app.core.ServiceSourceUpdateTask
import io.reactivex.Completable
import io.reactivex.Single

object CloudMessagingHub : CloudMessagingApi {
  
  override val tokenUpdates: BleEventChannel =
      BleEventChannel(21)
  override val remoteMessages: BleEventChannel =
      BleEventChannel(21)
  val enabledServices: MutableSet<ServiceSource> = LinkedHashSet()

  var appContext: Context? = null
  
  override fun enableService(context: Context, serviceSource: ServiceSource): Completable {
    appContext = context.applicationContext
    // The update task's Boolean passes the identity filter only when true; false yields an empty
    // Maybe, so flatMapCompletable never switches the service and the result just completes.
    return Single
        .fromCallable(
            ServiceSourceUpdateTask(
                serviceSource,
            )
        )
        .filter(SetEnabledIdentityFunction)
        .flatMapCompletable(
            SetEnabledCompletableFunction(
                serviceSource,
                true,
            )
        )
  }

  override fun requestToken(serviceSource: ServiceSource): Single<String> {
    val enabled = synchronized(this.enabledServices) {
      this.enabledServices.contains(serviceSource)
    }

    // A disabled source comes back as an error Single rather than a thrown exception.
    if (!enabled) {
      val exception = IllegalStateException("To request a token service must be enabled first: $serviceSource")
      return Single.error(exception)
    }

    // Exhaustive over both enum values, so a new source needs a branch here.
    return when (serviceSource) {
      ServiceSource.FIREBASE -> Single.create(LoggerFactory(6))
      ServiceSource.HUAWEI -> Single.create(LoggerFactory(5))
    }
  }
}

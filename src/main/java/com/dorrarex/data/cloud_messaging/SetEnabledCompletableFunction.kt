/*
 * Builds the Completable that switches a provider on or off, ignoring its Boolean input: Firebase
 * goes through a deferred callable, Huawei through a create-based subscribe.
 */
package com.dorrarex.data.cloud_messaging

import app.core.HuaweiSetEnabledOnSubscribe
import app.core.SetAutoInitCallable
import io.reactivex.Completable

internal class SetEnabledCompletableFunction(
    private val serviceSource: ServiceSource,
    private val enable: Boolean) : (Boolean) -> Completable {
  
  override fun invoke(value: Boolean): Completable {
    val service = serviceSource
    val enabled = enable
    // Errors from either branch reach SetEnabledErrorHandler, which reverses the set entry.
    return when (service) {
      ServiceSource.FIREBASE -> Completable.defer(SetAutoInitCallable(enabled))
      ServiceSource.HUAWEI -> Completable.create(HuaweiSetEnabledOnSubscribe(enabled))
    }.doOnError(
        SetEnabledErrorHandler(
            serviceSource,
            enable,
        )
    )
  }
}

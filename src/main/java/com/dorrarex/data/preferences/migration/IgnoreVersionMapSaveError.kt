/*
 * Error callback that discards whatever throwable it gets.
 */
package com.dorrarex.data.preferences.migration

internal object IgnoreVersionMapSaveError : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    // swallow
  }
}

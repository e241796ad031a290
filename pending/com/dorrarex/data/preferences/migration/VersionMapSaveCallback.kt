/*
 * Callback that takes a subscription handle and is built around a map from string keys to integer
 * versions.
 */
package com.dorrarex.data.preferences.migration

import app.core.SubscriptionHandle

internal class VersionMapSaveCallback(
    private val versionMap: Map<String, Int>
) : (SubscriptionHandle) -> Unit {

  override fun invoke(subscription: SubscriptionHandle) {
    
  }
}

/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to the hub: wrapped messages go to
 * remoteMessages, new tokens tagged with their source go to tokenUpdates.
 */
package com.dorrarex.data.fcm

import android.os.Bundle
import app.core.CloudMessagingResult
import app.core.FirebaseRemoteMessage
import com.google.firebase.messaging.RemoteMessage
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.data.cloud_messaging.ServiceSource

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
  
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Delivered priority wins; if absent, a priority_reduced flag of "1" gives null, else the
    // original priority.
    val deliveredPriorityValue: String? = (remoteMessage.toIntent().extras ?: Bundle()).run {
      getString("google.delivered_priority")
          ?: if ("1" == getString("google.priority_reduced")) {
            null
          } else {
            getString("google.priority")
          }
    }

    // The priority is read but not used further.
    if ("high" != deliveredPriorityValue) {
      "normal" == deliveredPriorityValue
    }
    
    val remoteMessageApi = FirebaseRemoteMessage(remoteMessage)
    CloudMessagingHub.remoteMessages.send(remoteMessageApi)
  }
  
  override fun onNewToken(token: String) {
    // The FIREBASE tag lets token subscribers tell the two providers apart.
    val tokenUpdate = CloudMessagingResult(token, ServiceSource.FIREBASE)
    CloudMessagingHub.tokenUpdates.send(tokenUpdate)
  }
}

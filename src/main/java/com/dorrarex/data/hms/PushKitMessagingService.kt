/*
 * Huawei Push Kit counterpart of the Firebase service, forwarding wrapped messages and
 * HUAWEI-tagged tokens to the same hub channels, so subscribers see one stream for both providers.
 */
package com.dorrarex.data.hms

import app.core.CloudMessagingResult
import app.core.HuaweiRemoteMessage
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.data.cloud_messaging.ServiceSource

class PushKitMessagingService : HmsMessageService() {
  
  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    val remoteMessageApi = HuaweiRemoteMessage(remoteMessage)
    CloudMessagingHub.remoteMessages.send(remoteMessageApi)
  }
  
  override fun onNewToken(token: String) {
    val tokenUpdate = CloudMessagingResult(token, ServiceSource.HUAWEI)
    CloudMessagingHub.tokenUpdates.send(tokenUpdate)
  }
}

// Stand-in for HMS Push Kit (not served by any registry): the members this app calls, plain.
package com.huawei.hms.push

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** Base of the service that receives Push Kit messages and tokens. */
open class HmsMessageService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}

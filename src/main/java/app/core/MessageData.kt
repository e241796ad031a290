/*
 * Lets app.core code refer to the cloud messaging layer's remote message data by a shorter name.
 */
package app.core

import com.dorrarex.data.cloud_messaging.RemoteMessageData

typealias MessageData = RemoteMessageData

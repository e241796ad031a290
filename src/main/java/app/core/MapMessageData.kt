/*
 * A shorter name in app.core for RemoteMessageData.Mapping.
 */
package app.core

import com.dorrarex.data.cloud_messaging.RemoteMessageData

typealias MapMessageData = RemoteMessageData.Mapping

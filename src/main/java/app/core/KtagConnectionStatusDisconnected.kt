package app.core

import android.os.SystemClock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Disconnected KTag state
 *
 * @property elapsedTime Value of [SystemClock.elapsedRealtime]; defaults to the time of creation.
 */
@Serializable
@SerialName("com.dorrarex.platform.components.bletags.ktag.data.KtagConnectionStatus.Disconnected")
internal class KtagConnectionStatusDisconnected(
    val elapsedTime: Long = SystemClock.elapsedRealtime(),
)

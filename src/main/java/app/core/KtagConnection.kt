package app.core

import com.dorrarex.platform.components.bletags.ktag.data.KtagSound

/**
 * One tag's connection: the link, authentication and the tag's commands.
 */
interface KtagConnection {
    val address: String

    suspend fun auth()

    suspend fun clear()

    suspend fun close()

    suspend fun disconnect()

    suspend fun getBatteryVoltage(): Float

    suspend fun readRssi(): Int?

    suspend fun goToSleep()

    suspend fun playSound(sound: KtagSound?)

    suspend fun playContinuousSound()
}

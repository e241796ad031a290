package app.core

import com.dorrarex.platform.components.bletags.ktag.data.KtagSound

/**
 * Beeps the tag (its pairing sound) over an authenticated connection, trying up to [attempts]
 * times; [onAttempt] runs before each try. True once the tag played the sound.
 */
suspend fun KtagInteractor.beepWithRetry(
    address: String,
    key: ByteArray,
    suffix: ByteArray,
    attempts: Int,
    onAttempt: () -> Unit,
): Boolean {
    repeat(attempts) {
        onAttempt()
        if (connectToTag(address, key, suffix, 30_000L) { it.playSound(KtagSound.PairSuccess) }) return true
    }
    return false
}

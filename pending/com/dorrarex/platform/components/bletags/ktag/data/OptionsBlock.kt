/*
 * Reads the tag's option flags. One request is written to the Chipolo characteristic, the first
 * byte of the first parsed reply is taken, and two booleans are derived from its high bits into
 * KtagOptions.
 */
package com.dorrarex.platform.components.bletags.ktag.data

import app.core.ByteArrays
import app.core.KtagOptions
import app.core.Logger2
import app.core.PrefixedPayload
import app.core.parseResults

internal class OptionsBlock {
    suspend operator fun invoke(self: KtagConnectionImpl): KtagOptions {
        Logger2.debug("[Ktag]", "${self.address} KtagConnectionImpl.getOptions()")
        val request = PrefixedPayload(0xff, ByteArrays.bytesOf(8))
        val chipoloCharacteristic = self.findChipoloCharacteristic()

        val optionsResult =
            self.writeToCharacteristicsAndWaitNotification(
                chipoloCharacteristic,
                self.notifications,
                listOf(request.encodeWithHeader()),
                null,
            ).parseResults()

        Logger2.info(
            "[Ktag]",
            "${self.address} KtagConnectionImpl.getOptions() result $optionsResult",
        )

        // An absent or empty first payload throws CannotGetOptions rather than yielding default
        // options.
        val rawOptionsBS =
            optionsResult.firstOrNull()?.payload?.takeIf { !it.isEmpty() }
                ?: throw KtagConnectionException.CannotGetOptions()

        // Masking gives 0..255 so the shifts below see the unsigned value.
        val rawOptions = ByteArrays.firstByte(rawOptionsBS).toInt().and(0xff)

        // LED is enabled when bit 7 is clear; panic is reported when any of bits 5 to 7 is set, so
        // 0x80 gives LED off and panic on, and 0x20 gives LED on and panic on.
        val options =
            KtagOptions(
                isLedEnabled = rawOptions.shr(7) == 0,
                isPanicModeEnabled = rawOptions.shr(5) != 0,
            )

        Logger2.info("[Ktag]", "${self.address} KtagConnectionImpl.getOptions() options $options")

        return options
    }
}

/*
 * Chooses the sound button content to draw inside a ScaleEffectProvider scope from the stored
 * SoundButtonType, wrapping each choice in its own replaceable group so the two branches do not
 * share composition slots.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import androidx.compose.runtime.Composer
import app.core.ScaleEffectProvider
import app.core.SoundData
import kotlin.jvm.internal.Lambda

internal class SoundButtonBodyLambda(
    private val soundButtonType: SoundButtonType,
    private val soundData: SoundData
) : Lambda<Unit>(3), Function3<ScaleEffectProvider, Composer, Int, Unit> {

    override fun invoke(buttonScope: ScaleEffectProvider, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the scope bits under mask 0xe unset, the composer is asked whether
        // buttonScope changed, adding 4 if it did and 2 if not.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(buttonScope)) 4 else 2
        }
        // Skipping needs 18 under mask 0x5b; for example, changed 0 with an unchanged scope gives
        // dirty 2, which masks to 2, so the content still runs.
        if ((dirty and 0x5b) == 18) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        when (soundButtonType) {
            SoundButtonType.Small -> {
                composer.startReplaceableGroup(1958943586)
                SmallSoundButtonContent(soundData, null, composer, 8, 2)
                composer.endReplaceableGroup()
            }
            SoundButtonType.Big -> {
                composer.startReplaceableGroup(1958943663)
                // Only the scope bits of dirty are forwarded, with 0x40 added; the modifier is
                // null and the default mask is 2, as in the Small call.
                buttonScope.BigSoundButtonContent(soundData, null, composer, (dirty and 0xe) or 0x40, 2)
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(1958943712)
                composer.endReplaceableGroup()
            }
        }
    }
}

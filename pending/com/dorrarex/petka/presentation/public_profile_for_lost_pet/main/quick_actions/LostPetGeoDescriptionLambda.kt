/*
 * Re-runs LostKtagGeoDescription with a captured map description wherever a (Composer, Int) ->
 * Unit callback is expected.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.LostKtagMapDescription

/** The (composer, changed): Unit thunk that renders [LostKtagGeoDescription] again. */
internal class LostPetGeoDescriptionLambda(
    private val mapDescription: LostKtagMapDescription,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Ignores the incoming flags; the captured changed value gets its lowest bit set (6
        // becomes 7) before BitPacking.updateChangedFlags.
        LostKtagGeoDescription(
            mapDescription = mapDescription,
            composer = composer,
            changed = BitPacking.updateChangedFlags(changed or 0x1)
        )
    }
}

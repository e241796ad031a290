package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ComponentContext2
import app.core.Modifier2
import ru.drabeno.core.navigation.screen.a

class ThirdPartyCodeComponentScreen(sa: ComponentContext2) : a(sa) {

    override fun a(modifier: Modifier2, d_2: d?, i: Int) {
        val endRestartGroup = d_2 as e
        endRestartGroup.a0(-1811140617)
        // When the caller left bits 1..3 zero, they become 4 or 2 from e.g(modifier); bits 4..6
        // likewise get 32 or 16 from e.g(this).
        var changedSnapshot: Int = if ((i and 0xe) == 0) {
            (if (endRestartGroup.g(modifier)) 4 else 2) or i
        } else {
            i
        }
        if ((i and 0x70) == 0) {
            changedSnapshot = changedSnapshot or (if (endRestartGroup.g(this)) 32 else 16)
        }
        if ((changedSnapshot and 0x5b) == 18 && endRestartGroup.y()) {
            endRestartGroup.S()
        } else {
            // Bits 1..3 move up to 4..6, the callee's modifier slot, for example 4 shl 3 = 32; the
            // onBack slot is left zero.
            ThirdPartyCodeScreen(
                changedSnapshot shl 3 and 0x70,
                0,
                endRestartGroup,
                modifier,
                ThirdPartyCodeComponentRenderOnBack(c_3.i())
            )
        }
        val ending = endRestartGroup.s()
        if (ending != null) {
            // The restart reuses the caller's i, not the computed flags.
            ending.d_2 = ThirdPartyCodeComponentRenderUpdate(this, modifier, i)
        }
    }
}

/*
 * A snackbar message type whose duration is always SnackbarDuration.Short and whose render method
 * draws OwnerProfileContactInfoChangedSnackbar, forwarding the caller's modifier.
 */
package com.dorrarex.petka.presentation.shared.edit_contact_info

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import app.core.BitPacking
import app.core.MessageId
import app.core.Modifier2

class OwnerContactInfoDataChangedSnackbarVisuals : MessageId() {
    @JvmField
    val snackbarDuration: SnackbarDuration = SnackbarDuration.Short

    override val duration: SnackbarDuration
        get() = snackbarDuration

    override fun render(modifier: Modifier2, composer: d, changed: Int) {
        val composerImpl = composer as e
        composerImpl.a0(-952085445)
        val dirty: Int = if ((changed and 0xe) == 0) {
            (if (composerImpl.g(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((dirty and 0xb) == 2 && composerImpl.y()) {
            composerImpl.S()
        } else {
            // dirty and 14 keeps only slot 0, the modifier's bits 1 to 3. Passing defaultBits 0
            // means the given modifier is always used rather than ModifierCompanion.INSTANCE.
            OwnerProfileContactInfoChangedSnackbar(dirty and 14, 0, composerImpl, modifier)
        }
        val scopeUpdate: e0? = composerImpl.s()
        if (scopeUpdate != null) {
            scopeUpdate.d_2 = { composerArg, _ ->
                render(modifier, composerArg, BitPacking.packBits(changed or 1))
            }
        }
    }
}

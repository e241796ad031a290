/*
 * Default dismiss-lock counter factory: each call returns l0.a(0), a holder that starts at zero.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.l0
import app.core.IntStateHolder

internal object LocalIsDismissibleDefault : () -> IntStateHolder {
    override fun invoke(): IntStateHolder = l0.a(0)
}

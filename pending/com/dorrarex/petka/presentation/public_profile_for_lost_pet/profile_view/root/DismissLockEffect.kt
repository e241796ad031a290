/*
 * Compose disposable-effect body that adds one to the shared dismiss-lock counter when it starts,
 * then returns an IntStateDisposal holding that same counter and the step of 1.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.p0
import app.core.EffectDisposal
import app.core.EmptyPlaceholder
import app.core.IntStateDisposal
import app.core.IntStateHolder

internal class DismissLockEffect(
    private val isDismissible: IntStateHolder
) : (EmptyPlaceholder) -> EffectDisposal {
    override fun invoke(disposableEffectScope: EmptyPlaceholder): EffectDisposal {
        // Counts the screens that currently forbid dismissing the sheet
        (isDismissible as p0).l(isDismissible.j() + 1)
        return IntStateDisposal(isDismissible, 1)
    }
}

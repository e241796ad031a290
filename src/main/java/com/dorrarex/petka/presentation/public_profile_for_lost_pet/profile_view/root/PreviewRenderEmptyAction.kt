/*
 * Callback object whose invocation does nothing and returns Unit.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

internal object PreviewRenderEmptyAction : () -> Unit {
    override fun invoke() = Unit
}

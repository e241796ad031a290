/*
 * Binds a LostPetsState, so that calling this function object calls its onBack.
 */
package com.dorrarex.petka.presentation.about.about_screen

import app.core.LostPetsState

internal class AboutContentOnBackReference(
    private val receiver: LostPetsState
) : () -> Unit {
    override fun invoke() {
        receiver.onBack()
    }
}

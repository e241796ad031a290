/*
 * Does nothing when invoked; serves as the Big preview button's lambda.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import kotlin.jvm.internal.Lambda

internal object SoundButtonPreviewNoOpBig : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() = Unit
}

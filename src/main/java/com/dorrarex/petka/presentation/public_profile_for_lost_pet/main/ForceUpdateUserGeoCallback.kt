/*
 * Wraps onForceUpdateUserGeo as a no-argument lambda that forwards each call to it unchanged.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import kotlin.Unit
import kotlin.jvm.internal.Lambda

internal class ForceUpdateUserGeoCallback(
    private val onForceUpdateUserGeo: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() = onForceUpdateUserGeo()
}

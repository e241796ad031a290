package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.CoroutineScopeHolder2

/**
 * A suspending extension that returns immediately without using the holder.
 */
private suspend fun CoroutineScopeHolder2.emptyScopeAction() = Unit

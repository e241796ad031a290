/*
 * Suspending CoroutineScope extension that does nothing and returns Unit at once.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.emptyScopeAction() = Unit

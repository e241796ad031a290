/*
 * Suspending block with a CoroutineScope receiver whose body returns without doing anything.
 */
package com.dorrarex.petka.presentation.main_screen

import kotlinx.coroutines.CoroutineScope

object StartupCoroutine : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
    }
}

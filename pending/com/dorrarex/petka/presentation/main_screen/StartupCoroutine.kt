package com.dorrarex.petka.presentation.main_screen

import app.core.CoroutineScopeHolder2

/**
 * Empty body: returns at once without suspending or using the receiver.
 */
object StartupCoroutine : suspend CoroutineScopeHolder2.() -> Unit {
    override suspend fun invoke(receiver: CoroutineScopeHolder2) {
    }
}

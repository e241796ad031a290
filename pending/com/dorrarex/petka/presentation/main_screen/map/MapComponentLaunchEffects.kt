/*
 * Reruns effect collection each time the lifecycle becomes active, cancelling it on leaving.
 */
package com.dorrarex.petka.presentation.main_screen.map

import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

internal suspend fun MapComponentImpl.launchEffects() {
    lifecycle.repeatOnLifecycle {
        collectEffects()
    }
}

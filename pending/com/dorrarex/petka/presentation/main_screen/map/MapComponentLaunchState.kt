/*
 * Collects map state only while resumed; collection is cancelled on pause and restarted on each
 * resume.
 */
package com.dorrarex.petka.presentation.main_screen.map

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle

internal suspend fun MapComponentImpl.launchState() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectState()
    }
}

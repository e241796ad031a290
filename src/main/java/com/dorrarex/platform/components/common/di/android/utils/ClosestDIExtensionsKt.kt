package com.dorrarex.platform.components.common.di.android.utils

import android.content.Context
import app.core.DiContainer
import org.kodein.di.android.closestDI

/**
 * Returns the closest [DiContainer] for this context.
 */
fun Context.getClosestDI(): DiContainer {
    // The lambda supplies this context as the starting point of the lookup.
    val di: DiContainer by closestDI { this }
    return di
}

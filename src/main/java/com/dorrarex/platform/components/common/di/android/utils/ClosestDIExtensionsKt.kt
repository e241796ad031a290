package com.dorrarex.platform.components.common.di.android.utils

import android.content.Context
import org.kodein.di.DI
import org.kodein.di.android.closestDI

/**
 * Returns the closest [DI] for this context.
 */
fun Context.getClosestDI(): DI {
    // The lambda supplies this context as the starting point of the lookup.
    val di: DI by closestDI { this }
    return di
}

/*
 * Observation needs both background work and GPS enabled; either false blocks it.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal val rssiFlowCombiner: suspend (Boolean, Boolean) -> Boolean =
    { isBackgroundWorkAllowed, isGpsEnabled -> isBackgroundWorkAllowed && isGpsEnabled }

/*
 * Defers reading the animated departure progress until the returned lambda is called.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.State

private fun departureCheckmarkProgress(
    departureCheckmarkProgressAnimationDelegate: State<Float>
): () -> Float = { departureCheckmarkProgressAnimationDelegate.value }

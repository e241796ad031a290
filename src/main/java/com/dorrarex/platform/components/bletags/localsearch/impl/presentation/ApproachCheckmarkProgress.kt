/*
 * Defers reading the animated approach progress until the returned lambda is called.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.State

private fun approachCheckmarkProgress(
    approachCheckmarkProgressAnimationDelegate: State<Float>
): () -> Float = { approachCheckmarkProgressAnimationDelegate.value }

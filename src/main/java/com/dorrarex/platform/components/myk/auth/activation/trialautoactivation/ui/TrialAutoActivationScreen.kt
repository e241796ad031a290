/*
 * Fills all the space it is given with an empty box for the trial auto-activation screen, drawing
 * no content of its own.
 */
package com.dorrarex.platform.components.myk.auth.activation.trialautoactivation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.TrialAutoActivationComponent

@Composable
fun TrialAutoActivationScreen(
    component: TrialAutoActivationComponent,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then fillMaxSize is chained after it.
    Box(modifier = modifier.fillMaxSize()) {
    }
}

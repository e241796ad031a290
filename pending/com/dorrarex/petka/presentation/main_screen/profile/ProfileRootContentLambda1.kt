/*
 * Renders the created screen instance by casting it to ComposableScreen and calling Render with
 * Modifier2. Any other instance type throws.
 */
package com.dorrarex.petka.presentation.main_screen.profile

import androidx.compose.runtime.Composable
import app.core.ComposableScreen
import app.core.CreatedEvent
import app.core.Modifier2

internal val profileRootContentLambda1: @Composable (CreatedEvent) -> Unit = { event ->
    val screen = event.instance as ComposableScreen
    screen.Render(Modifier2)
}

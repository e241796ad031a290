/*
 * Keeps a nested child stack built by childNavigationStack with WelcomeNavigationHost and a
 * one-entry list holding WelcomeComponentScreenParams. Render draws the stack's active child
 * through Decompose Children.
 */
package com.dorrarex.petka.presentation.frw.welcome.host

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.WelcomeNavigationHost
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreenParams
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.screen.BaseScreen

internal class WelcomeHostScreen(context: NavigatorContextDelegate) : BaseScreen(context) {
    private val childStack = childNavigationStack(WelcomeNavigationHost) {
        listOf(WelcomeComponentScreenParams)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        Children(
            stack = childStack,
            modifier = modifier,
            animation = stackAnimation(fade() + scale()),
        ) {
            // The child gets fillMaxSize, not the incoming modifier; the outer modifier is applied
            // once, to Children.
            it.instance.Render(modifier = Modifier.fillMaxSize())
        }
    }
}

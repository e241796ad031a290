package com.dorrarex.petka.presentation.frw.welcome.host

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ChildStackContent
import app.core.NavigatorContextDelegate
import app.core.WelcomeNavigationHost
import app.core.fade
import app.core.plus
import app.core.scale
import app.core.stackAnimation
import com.dorrarex.petka.presentation.frw.welcome.WelcomeComponentScreenParams
import ru.drabeno.core.navigation.host.childStack
import ru.drabeno.core.navigation.screen.Screen

/**
 * Hosts the welcome flow in its own child stack, which starts with a single
 * WelcomeComponentScreenParams entry.
 */
internal class WelcomeHostScreen(context: NavigatorContextDelegate) : Screen(context) {
    private val childStack = childStack(WelcomeNavigationHost) {
        listOf(WelcomeComponentScreenParams)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        ChildStackContent(
            childStack = childStack,
            modifier = modifier,
            animation = stackAnimation(fade() + scale()),
        ) {
            // The child gets `w.c`, not the incoming modifier; the outer modifier is applied once,
            // to ChildStackContent.
            it.instance.Render(modifier = w.c)
        }
    }
}

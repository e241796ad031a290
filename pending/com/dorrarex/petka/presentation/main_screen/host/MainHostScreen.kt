/*
 * Shows a navigation child stack as animated content: when the active child changes, the outgoing
 * and incoming screens fade and scale, and the current child draws itself through its own Render.
 * The preview wraps this in the UI kit theme and takes the stack as a parameter.
 */
package com.dorrarex.petka.presentation.main_screen.host

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.stack.animation.plus
import com.arkivanov.decompose.extensions.compose.stack.animation.scale
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import ru.drabeno.core.navigation.screen.BaseScreen

@Composable
fun MainHostScreen(
    stack: Value<ChildStack<*, BaseScreen>>,
    modifier: Modifier = Modifier,
) {
    // Children follows the stack Value, so each push or pop recomposes the content and runs the
    // fade-plus-scale transition.
    Children(
        stack = stack,
        modifier = modifier,
        animation = stackAnimation(fade() + scale()),
        content = { childScreen ->
            childScreen.instance.Render(Modifier)
        },
    )
}

@Preview
@Composable
private fun MainHostScreenPreview(stack: Value<ChildStack<*, BaseScreen>>) {
    UiKitTheme {
        MainHostScreen(stack = stack)
    }
}

/*
 * Composable function object whose output depends on the shared gesturesEnabled state. While that
 * state is true, it hands the theme's dragHandle color and the current composer to i.a_3.a. While
 * it is false, this call emits nothing.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.material3.i
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core.MutableState
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal class KBottomSheetLambda2(
    private val gesturesEnabled: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Shown only while gestures are enabled.
        if (gesturesEnabled.value) {
            // The color is read through LocalUiKitColors.current inside this call, so it follows
            // whichever theme provides it at this point of the tree.
            val localUiKitColors = LocalUiKitColors.current
            i.a_3.a(
                0.0f,
                0.0f,
                196608,
                15,
                localUiKitColors.dragHandle,
                currentComposer,
                null,
                null,
            );
        }
    }
}

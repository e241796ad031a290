package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

internal class KBottomSheetLambda2(
    private val gesturesEnabled: MutableState<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Shown only while gestures are enabled.
        if (gesturesEnabled.value) {
            val localUiKitColors = LocalUiKitColors.current
            BottomSheetDefaults.DragHandle(
                color = localUiKitColors.dragHandle,
            )
        }
    }
}

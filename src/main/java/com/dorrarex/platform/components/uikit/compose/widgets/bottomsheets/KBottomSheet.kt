package com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

    /**
     * Shows a modal bottom sheet. Omitted values become: modifier to the companion, both flags to
     * true, dismiss to a no-op, content to the shared empty lambda. While gestures are disabled the
     * sheet shows no drag handle and refuses every change of its value.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun KBottomSheet(
        modifier: Modifier = Modifier,
        isGesturesEnabled: Boolean = true,
        skipPartiallyExpanded: Boolean = true,
        onDismissRequest: () -> Unit = KBottomSheetLambda1,
        content: @Composable ColumnScope.() -> Unit = {},
    ) {
            // The saveable state gets no input keys. Its first value comes from the provider built
            // from isGesturesEnabled.
            val gesturesEnabled = rememberSaveable(init = remember(isGesturesEnabled) { KBottomSheetGesturesEnabledLambda(isGesturesEnabled) })
            // Keyed on the state instance, so the confirm callback always refers to the current
            // state object.
            val confirmValueChange = remember(gesturesEnabled) { KBottomSheetSheetStateLambda(gesturesEnabled) }
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange)
            val colors = LocalUiKitColors.current
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                modifier = modifier,
                sheetState = sheetState,
                // Both top corners use the same value of 16.
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = colors.sheetBackground,
                contentColor = colors.textPrimary,
                scrimColor = colors.scrim,
                dragHandle = {
                    // Shown only while gestures are enabled.
                    if (gesturesEnabled.value) {
                        BottomSheetDefaults.DragHandle(color = colors.dragHandle)
                    }
                },
                content = content,
            )
    }

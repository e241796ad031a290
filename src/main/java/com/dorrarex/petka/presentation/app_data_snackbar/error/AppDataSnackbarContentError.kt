/*
 * Draws the error snackbar: a rounded Material3 Snackbar in UiKitTheme colours holds a row with a
 * warning icon and the error text. Below the row, a retry button on the right calls onReload. The
 * callback is the only input besides the modifier, and the private preview renders it with an
 * empty callback.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
fun AppDataSnackbarContentError(
    onReload: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 8 dp corners and the container and content colours come from here, so the inner Text
    // colours only need to restate or override them.
    Snackbar(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        containerColor = UiKitTheme.colors.snackbarBackground,
        contentColor = UiKitTheme.colors.snackbarContent,
    ) {
        // Dp.Unspecified lifts the minimum touch target size, so the action button keeps its compact size
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // fillMaxWidth gives the column the snackbar's full width, which lets the button's
            // Alignment.End push it to the right edge; the 6 dp top padding spaces the row from
            // the snackbar's top.
            Column(modifier = Modifier.fillMaxWidth().padding(top = 6.dp)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 24 dp box minus 2 dp padding on each side leaves 20 dp for the drawn
                    // icon; the row's 12 dp spacing separates it from the text.
                    Image(
                        modifier = Modifier.size(24.dp).padding(2.dp),
                        painter = painterResource(R.drawable.icv_exclamation_mark_filled),
                    )
                    Text(
                        text = stringResource(R.string.app_data_snackbar_error),
                        style = UiKitTheme.typography.footNoteRegular,
                        color = UiKitTheme.colors.snackbarContent,
                    )
                }
                // Because the minimum touch size is lifted above, the button's height is the
                // label's line height plus the 11 dp top and bottom padding; RectangleShape gives
                // its pressed state square corners.
                TextButton(
                    onClick = onReload,
                    modifier = Modifier.align(Alignment.End),
                    shape = RectangleShape,
                    contentPadding = PaddingValues(16.dp, 11.dp, 16.dp, 11.dp),
                ) {
                    Text(
                        text = stringResource(R.string.app_data_snackbar_try_again),
                        style = UiKitTheme.typography.footNoteSemiBold,
                        color = UiKitTheme.colors.snackbarAction,
                    )
                }
            }
        }
    }
}

/**
 * Wrapping in UiKitTheme lets the UiKitTheme colours and typography read by the content resolve
 * during preview.
 */
@Composable
private fun AppDataSnackbarContentErrorPreview() {
    UiKitTheme {
        AppDataSnackbarContentError(onReload = {})
    }
}

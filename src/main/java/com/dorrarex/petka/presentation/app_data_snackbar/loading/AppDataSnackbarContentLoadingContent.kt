/*
 * Draws a fixed loading snackbar: a Material3 Snackbar holding a row with a small spinner and a
 * fetch-status text, both tinted with the theme's snackbar content colour. It takes no state and
 * no callbacks, and the caller's modifier reaches only the outer Snackbar.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.loading

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Snackbar content shown while app data is being fetched: a progress indicator followed by a text.
 */
@Composable
fun AppDataSnackbarContentLoading(
    modifier: Modifier = Modifier,
) {
    // Only this call gets the caller's modifier; the children build fresh Modifiers, so outside
    // sizing or padding does not leak into the row.
    Snackbar(modifier = modifier) {
        Row(
            modifier = Modifier.padding(vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A 24dp box with 2dp inner padding leaves a 20dp spinner with a 2dp stroke; no
            // progress value is passed, so it spins indefinitely.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(24.dp)
                    .padding(2.dp),
                color = UiKitTheme.colors.snackbarContent,
                strokeWidth = 2.dp
            )
            // weight(1f) gives the text whatever width the spinner leaves, so long text wraps
            // rather than pushing the spinner out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp),
                text = stringResource(id = R.string.app_data_snackbar_fetching),
                style = UiKitTheme.typography.footNoteRegular,
                color = UiKitTheme.colors.snackbarContent
            )
        }
    }
}

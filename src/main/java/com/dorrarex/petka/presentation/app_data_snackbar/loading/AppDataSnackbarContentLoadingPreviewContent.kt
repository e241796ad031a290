/*
 * IDE preview of the loading snackbar, wrapped in UiKitTheme so its themed colours and typography
 * resolve.
 */
package com.dorrarex.petka.presentation.app_data_snackbar.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

@Composable
@Preview
private fun AppDataSnackbarContentLoadingPreview() {
    UiKitTheme {
        AppDataSnackbarContentLoading()
    }
}

/*
 * Holds two composable lambdas: one lays out a placeholder text column, and the other shows
 * PetKaBottomSheetDialog with that column as its content.
 */
package com.dorrarex.petka.presentation.components.bottom_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal object PetKaBottomSheetDialogLambdas {
    /**
     * The 108.dp vertical padding above and below gives the centred label some height inside the
     * sheet.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 24.dp, vertical = 108.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "BottomSheetContent",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * The dismiss callback is empty, so this dialog ignores dismiss requests and does not close
     * itself.
     */
    val lambda2: @Composable () -> Unit = {
        PetKaBottomSheetDialog(
            onDismissRequest = {},
            content = lambda1
        )
    }
}

/*
 * Draws the license card as a Material 3 Card with 8 dp rounded corners, the UI kit's card
 * background colour and zero elevation. Its column content is handed to LicenseCardTextContent.
 */
package com.dorrarex.platform.components.myk.auth.cards.license.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

@Composable
fun LicenseCard(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = LocalUiKitColors.current.cardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // The Card's ColumnScope receiver is passed in because LicenseCardTextContent is invoked
        // as a function object that takes it.
        LicenseCardTextContent(this)
    }
}

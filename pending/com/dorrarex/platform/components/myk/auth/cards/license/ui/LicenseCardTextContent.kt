/*
 * Renders the license card's description as one Text inside a Column padded 24 dp on every side.
 * The string comes from the current localized strings, and the style and colour come from the UI
 * kit's composition locals.
 */
package com.dorrarex.platform.components.myk.auth.cards.license.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.core.localizedString
import com.dorrarex.platform.components.myk.auth.common.MykStringsHolder
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

internal object LicenseCardTextContent {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(modifier = Modifier.padding(24.dp)) {
            // Reading these composition locals ties the text to whatever strings, typography and
            // colours are provided at this point of the tree.
            val text = localizedString(MykStringsHolder.localStrings.current.mykCardDescription)
            val style = LocalUiKitTypography.current.captionRegular
            val color = LocalUiKitColors.current.textPrimary
            Text(
                text = text,
                style = style,
                color = color
            )
        }
    }

}

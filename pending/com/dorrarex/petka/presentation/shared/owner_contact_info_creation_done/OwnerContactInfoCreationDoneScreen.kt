package com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.petka.presentation.components.LocalSystemBarsInsets
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL
import app.core.BasicShapes
import app.core.ColorTools
import app.core.InsetSides
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.PainterResources
import app.core.SidedWindowInsets
import app.core.StringResources
import app.core.TextAlignment
import app.core.ThemedValues

/**
 * Image and texts are centred in the space above, and the continue button is pinned at the bottom.
 */
@Composable
fun OwnerContactInfoCreationDoneScreen(
    onContinue: () -> Unit,
    modifier: Modifier2 = ModifierCompanion
) {
    val insets = LocalSystemBarsInsets.current
    // Only the given sides of the system bar insets are applied
    val mask = SidedWindowInsets(insets, InsetSides.horizontal or 0x20)
    // The background is set before the inset padding, so it also fills the area behind the system
    // bars.
    val bg = modifier
        .background(ThemedValues.colors.background, BasicShapes.rectangle)
        .padding(mask.asPaddingValues())
    // Adds 24dp of content padding inside the insets.
    val m_base = bg
        .padding(24.dp)
    Column(
        modifier = m_base,
        verticalArrangement = androidx.compose.foundation.layout.c.c,
        horizontalAlignment = ColorTools.start
    ) {
        // weight(1f) makes this column take all the height the button leaves free, which keeps the
        // button at the bottom edge.
        Column(
            ModifierCompanion.fillMaxWidth().weight(1.0f),
            verticalArrangement = androidx.compose.foundation.layout.c.e,
            horizontalAlignment = ColorTools.centerHorizontally
        ) {
            Image(
                modifier = ModifierCompanion.fillMaxWidth(),
                painter = PainterResources.load(R.drawable.img_owner_profile_creation_done)
            )
            // The test tag lets UI tests check the title.
            Text(
                text = StringResources.load(R.string.owner_profile_creation_done_title),
                modifier = ModifierCompanion
                    .padding(top = 24.dp)
                    .testTag("DoneScreen_mainText"),
                color = ThemedValues.colors.textPrimary,
                textAlign = TextAlignment(3),
                style = ThemedValues.typography.title
            )
            Text(
                text = StringResources.load(R.string.owner_profile_creation_done_subtitle),
                modifier = ModifierCompanion.padding(top = 8.dp),
                color = ThemedValues.colors.textSecondary,
                textAlign = TextAlignment(3),
                style = ThemedValues.typography.body
            )
        }
        kasperskyButtonMainPrimaryL(
            modifier = ModifierCompanion
                .fillMaxWidth()
                .testTag("ContactInfoCreationDone_continueButtonTag"),
            title = StringResources.load(R.string.owner_profile_creation_done_button),
            onClick = onContinue
        )
    }
}

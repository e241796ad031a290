/*
 * Draws the inside of one license card as a column: an optional icon, a title, a label line, a
 * subtitle, a fixed disclaimer and a button that passes the license to onClick. LicenseItem and
 * PlainLicenseItem are the only subtypes handled; each type branch throws
 * NoWhenBranchMatchedException for any other. A PlainLicenseItem uses label() as its title and
 * leaves the label and subtitle lines empty. A LicenseItem takes its title from titleRes, shows
 * label() and subtitle below it, and adds an icon.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.myk.auth.presentation.R
import com.dorrarex.platform.components.uikit.compose.widgets.Buttons
import app.core.Alignments
import app.core.BoxedColor
import app.core.ButtonStyles
import app.core.CardScope
import app.core.ColumnLayout
import app.core.ComposeHelpers
import app.core.EmptyModifier
import app.core.LicenseItem
import app.core.LicenseListItem
import app.core.MainButtonColors
import app.core.NodeApplier
import app.core.Painters
import app.core.PlainLicenseItem
import app.core.Strings
import app.core.ThemeAccess
import app.core.UiResources
import kotlin.NoWhenBranchMatchedException

internal class LicenceItemContent(
    private val license: LicenseListItem,
    private val onClick: (LicenseListItem) -> Unit
) : (CardScope, d, Int) -> Unit {
    override fun invoke(receiver: CardScope, composer: d, changed: Int) {
        // The body is skipped only when the bits under mask 0x51 equal 0x10 and y() returns true.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val baseModifier = EmptyModifier
        // The column gets 16 from a.t, while the icon and texts below use 8.
        val columnModifier = androidx.compose.foundation.layout.a.t(baseModifier, 16f)
        val license = license
        val onClick = onClick
        val measurePolicy = ColumnLayout.columnMeasurePolicy(androidx.compose.foundation.layout.c.c, Alignments.horizontalStart, composer, 0)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialize = androidx.compose.ui.b.c(composer, columnModifier)
        val constructor = androidx.compose.ui.node.d.b
        // Any applier other than a NodeApplier leads to c.b() and a NullPointerException before
        // the column node is started.
        if (composerImpl.a_3 !is NodeApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        // After the node is created or reused, the measure policy, local map, hash (only when O is
        // true or K() differs) and modifier are written in that order.
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.m0()
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materialize, androidx.compose.ui.node.d.d)
        // The icon is emitted inside its own group, closed by q(false), so the slot layout is the
        // same whether or not an icon is drawn.
        composerImpl.Z(-1654708639)
        val isLicenseItem = license is LicenseItem
        // Only a LicenseItem has an icon. A PlainLicenseItem shows no image.
        if (isLicenseItem) {
            val painter = Painters.painterResource((license as LicenseItem).icon, composer, 0)
            androidx.compose.foundation.c.c(0.0f, 440, 120, composer, null, androidx.compose.foundation.layout.a.t(baseModifier, 8f),
                null, painter, null, null)
        }
        composerImpl.q(false)
        // The title choice is wrapped in a separate group for the same reason as the icon.
        composerImpl.Z(-1654708323)
        val title: String
        if (isLicenseItem) {
            title = UiResources.resolveText((license as LicenseItem).titleRes, composer)
        } else {
            // Any LicenseListItem that is neither LicenseItem nor PlainLicenseItem stops rendering
            // here with NoWhenBranchMatchedException.
            if (license !is PlainLicenseItem) {
                throw NoWhenBranchMatchedException()
            }
            title = license.label()
        }
        composerImpl.q(false)
        val titleStyle = ThemeAccess.typography(composer).titleStyle
        val padding = 8f
        t3.b(title, androidx.compose.foundation.layout.a.t(baseModifier, padding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, titleStyle, composer, 48, 0, 65532)
        // Starts empty and is replaced only for a LicenseItem, so a PlainLicenseItem shows an
        // empty subtitle line.
        var subtitle = ""
        val label: String
        // For a LicenseItem, label() appears as the second line under the resource title. A
        // PlainLicenseItem already used label() as its title, so it gets an empty line here.
        if (isLicenseItem) {
            label = license.label()
        } else {
            if (license !is PlainLicenseItem) {
                throw NoWhenBranchMatchedException()
            }
            label = ""
        }
        val labelStyle = ThemeAccess.typography(composer).bodyStyle
        // The values passed are 8, 8, 8 and 0 with mask 8, so the last value stays 0 and this line
        // sits directly above the subtitle.
        t3.b(label, androidx.compose.foundation.layout.a.x(baseModifier, padding, padding, padding, 0.0f, 8), 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532)
        if (isLicenseItem) {
            subtitle = (license as LicenseItem).subtitle
        } else if (license !is PlainLicenseItem) {
            throw NoWhenBranchMatchedException()
        }
        val subtitleStyle = ThemeAccess.typography(composer).bodyStyle
        // The subtitle uses 8, 0, 8 and 8 with mask 2, so its second value is 0, matching the
        // label line above.
        t3.b(subtitle, androidx.compose.foundation.layout.a.x(baseModifier, padding, 0.0f, padding, padding, 2), 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65532)
        // The disclaimer is read from resources for every subtype, so every card shows it.
        val disclaimer = Strings.stringResource(R.string.platform__myk__auth__activation__license_activation_disclaimer, composer)
        val disclaimerStyle = ThemeAccess.typography(composer).bodyStyle
        t3.b(disclaimer, androidx.compose.foundation.layout.a.t(baseModifier, padding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, disclaimerStyle, composer, 48, 0, 65532)
        // Binds this card's license to the click handler, so pressing the button reports exactly
        // this license.
        val onClick_1 = LicenceItemClickAction(onClick, license)
        val colors = UiResources.mainButtonColors(composer)
        // Keeps the theme's main button colors for container, content and disabled states, but
        // boxes the theme accent as the fifth color.
        val labelColor = ThemeAccess.colors(composer).accent
        val boxedLabelColor = BoxedColor(labelColor)
        val disabledContainerColor = colors.disabledContainerColor
        val disabledContentColor = colors.disabledContentColor
        val containerColor = colors.containerColor
        val contentColor = colors.contentColor
        // The button is tagged "activate_button", and its text comes from the use-this-license
        // string resource.
        Buttons.mainButton(onClick_1, MainButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, boxedLabelColor),
            androidx.compose.ui.platform.e.k("activate_button",
                androidx.compose.foundation.layout.a.t(w.u(baseModifier, null, 3), padding)), ButtonStyles.primary, false, false, null, null, null,
            Strings.stringResource(R.string.platform__myk__auth__activation__license_activation_use_this_license, composer), composer, 384, 496)
        // Closes the column node opened with c0 above.
        composerImpl.q(true)
    }
}

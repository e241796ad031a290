/*
 * A card that shows the version in a formatted string next to a copy icon. devInfo is an optional
 * description, and a click calls onCardClick.
 */
package com.dorrarex.petka.presentation.about.about_screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.core.InformationItem
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.widgets.ContentWithIcon

data class CurrentVersion(
    val appVersion: String,
    val devInfo: String?,
    val onCardClick: () -> Unit
) : InformationItem {
    /**
     * Takes only the click action, fills in a fixed version string and leaves devInfo null.
     */
    constructor(onCardClick: () -> Unit) : this("1.0.0.1", null, onCardClick)

    override fun cardContent(): @Composable () -> Unit {
        return {
            ContentWithIcon(
                title = stringResource(R.string.about_version_item_text, appVersion),
                icon = painterResource(R.drawable.ic_copy),
                description = devInfo,
                onCardClick = onCardClick,
            )
        }
    }
}

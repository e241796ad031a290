/*
 * Base for composable screens that need the MY Kaspersky strings, drawables and animations. Render
 * reads the wizard configuration from Kodein DI, builds these values and provides them through
 * composition locals. It then calls renderContent, which subclasses implement and inside which the
 * locals are visible.
 */
package com.dorrarex.platform.components.myk.auth.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.dorrarex.platform.components.common.ui.ComposeComponent as BaseListener
import androidx.compose.ui.Modifier as Modifier2
import app.core.MykDrawables
import app.core.MykWizardConfiguration
import app.core.toStrings
import com.dorrarex.uikit2.R
import org.kodein.di.compose.localDI
import org.kodein.di.instance
import app.core.instance

internal abstract class MykComposeComponent : BaseListener {

    @Composable
    override fun Render(
        modifier: Modifier2,
    ) {
        val configuration: MykWizardConfiguration by localDI().instance()
        // Strings
        val mykStrings = toStrings(configuration.stringsVariant)
        // Drawables
        val mainDrawable = configuration.customizationDrawables.brandLogo
            ?: R.drawable.ic_kaspersky_logo

        // Both drawables use the same resource, so a configured brand logo also replaces the
        // delete-account image; without one, both fall back to the bundled logo.
        val deleteAccountDrawable = mainDrawable
        val mykDrawables = MykDrawables(mainDrawable, deleteAccountDrawable)
        // Animations
        val mykAnimations = configuration.animations
        CompositionLocalProvider(
            LocalMykStrings provides mykStrings,
            LocalMykDrawables provides mykDrawables,
            LocalMykAnimations provides mykAnimations,
        ) {
            renderContent(modifier = modifier)
        }
    }

    @Composable
    abstract fun renderContent(
        modifier: Modifier2,
    )
}

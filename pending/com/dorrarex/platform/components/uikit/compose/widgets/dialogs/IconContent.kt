package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.core.PainterResources

internal class IconContent(
    private val icon: Int?
) : Function2<@ParameterName(name = "\$composer") Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(`$composer`: Composer, changed: Int) {
        if (((changed and 11) != 2 || !(`$composer` as ComposerImpl).skipping)) {
    val iconId = icon
    // A null icon emits nothing, and the skip branch is not taken in that case.
    if (iconId != null) {
    val painterResources = PainterResources.painterResource(iconId, `$composer`, 0)
    Icon(painterResources, "", null, 0L, `$composer`, 56, 12)
    }
        } else {
    (`$composer` as ComposerImpl).skipToGroupEnd()
        }
    }
}

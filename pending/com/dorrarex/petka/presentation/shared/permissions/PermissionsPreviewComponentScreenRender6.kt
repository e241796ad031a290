/*
 * Re-runs Render on the captured PermissionsPreviewComponentScreen with the captured modifier,
 * using whatever Composer the caller supplies.
 */
package com.dorrarex.petka.presentation.shared.permissions

import androidx.compose.runtime.Composer
import app.core.ChangedFlags
import app.core.Modifier
import kotlin.jvm.internal.Lambda

internal class PermissionsPreviewComponentScreenRender6(
    private val `$receiver`: PermissionsPreviewComponentScreen,
    private val `$modifier`: Modifier,
    private val `$$changed`: Int,
) : Lambda(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        `$receiver`.Render(
            `$modifier`,
            composer,
            ChangedFlags.update(`$$changed` or 1),
        )
    }
}

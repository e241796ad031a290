package com.dorrarex.platform.components.uikit.compose.widgets

import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.BitPacking
import kotlin.jvm.functions.Function2

/**
 * Stores the flags and re-creates itself with them after each run.
 */
internal class KasperskyButtonCommonSecondaryRegularDefaultPreviewLambda(
    private val `$changed`: Int,
) : Function2<androidx.compose.runtime.d?, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.d?,
        changed: Int,
    ) {

        val `$changed` = BitPacking.packBits(this.`$changed` or 0b1)
        val composer_n = composer as androidx.compose.runtime.e
        composer_n.a0(860231836)
        // Here 3072 (0xc00) fills the fourth slot for the content lambda, and 7 marks the first
        // three arguments as left at their defaults.
        if (`$changed` == 0 && composer_n.y()) composer_n.S() else {

            UiKitTheme(null, null, false, ComposableSingletons4ButtonsKt.lambda_14, composer_n, 3072, 7)
        }
        val scope = composer_n.s()
        scope?.d_2 = KasperskyButtonCommonSecondaryRegularDefaultPreviewLambda(`$changed`)
    }
}

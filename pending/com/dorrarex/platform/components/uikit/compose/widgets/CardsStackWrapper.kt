/*
 * Stores the arguments of one CardsStack call and replays them on invoke, ignoring the changed
 * value passed at that time.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.CardContent
import kotlin.jvm.internal.Lambda
import app.core.as7
import app.core.vl5

internal class CardsStackWrapper(
    private val cardContent: CardContent,
    private val modifier: vl5,
    private val backgroundColor: Long,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer, `$changed`: Int
    ) {
        // The stored changed goes to as7.a with bit 0 set, so 0x6 becomes 0x7; defaultMask passes
        // through unchanged.
        CardsStack(
            cardContent,
            modifier,
            backgroundColor,
            `$composer`,
            as7.a(changed or 0x1),
            defaultMask
        )
    }
}

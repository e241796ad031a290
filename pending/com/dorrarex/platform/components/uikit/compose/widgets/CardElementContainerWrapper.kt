package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.core.as7
import app.core.vl5

internal class CardElementContainerWrapper(
    private val modifier: vl5,
    private val backgroundColor: Long,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Bit 0 is always set on the captured changed value. The $changed passed to this invoke is
        // not used.
        CardElementContainer(
            modifier,
            backgroundColor,
            content,
            `$composer`,
            as7.a(changed or 0x1),
            defaultMask
        )
    }
}

package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.core.as7
import app.core.vl5

internal class SingleCardWrapper(
    private val modifier: vl5,
    private val backgroundColor: Long,
    private val onCardClick: (() -> Unit)?,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer, `$changed`: Int
    ) {
        // Bit 0 is always set on the captured changed value before SingleCard runs again. The
        // $changed of this call is not used.
        SingleCard(
            modifier,
            backgroundColor,
            onCardClick,
            content,
            `$composer`,
            as7.a(changed or 0x1),
            defaultMask
        )
    }
}

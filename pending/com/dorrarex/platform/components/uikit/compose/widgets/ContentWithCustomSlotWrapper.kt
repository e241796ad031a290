package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.a
import kotlin.jvm.internal.Lambda
import app.core.as7
import app.core.az0
import app.core.kc9
import app.core.vl5

/**
 * Re-invokes ContentWithCustomSlot with all captured arguments.
 */
internal class ContentWithCustomSlotWrapper(
    private val title: String,
    private val modifier: vl5,
    private val description: String?,
    private val startImage: a?,
    private val startImageColorFilter: az0?,
    private val titleTextColor: Long,
    private val descriptionTextColor: Long,
    private val titleTextStyle: kc9,
    private val descriptionTextStyle: kc9,
    private val backgroundColor: Long,
    private val onCardClick: (() -> Unit)?,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer, `$changed`: Int
    ) {
        // Bit 0 is forced on changed only. changed1 goes to as7.a without it, and the $changed of
        // this call is ignored.
        ContentWithCustomSlot(
            title,
            modifier,
            description,
            startImage,
            startImageColorFilter,
            titleTextColor,
            descriptionTextColor,
            titleTextStyle,
            descriptionTextStyle,
            backgroundColor,
            onCardClick,
            content,
            `$composer`,
            as7.a(changed or 0x1),
            as7.a(changed1),
            defaultMask
        )
    }
}

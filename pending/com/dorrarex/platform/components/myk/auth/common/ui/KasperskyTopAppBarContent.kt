/*
 * Holds every argument of a KasperskyTopAppBar call and replays that call when invoked. It ignores
 * the incoming flags and passes the stored changed value, with its lowest bit set, through
 * BitPacking.packBits.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.Modifier2
import app.core.ScaleEffectProvider
import app.core.ScrollBehavior

internal class KasperskyTopAppBarContent(
    private val title: Function2<d, Int, Unit>,
    private val modifier: Modifier2?,
    private val navigationIcon: Function2<d, Int, Unit>?,
    private val actions: Function3<ScaleEffectProvider, d, Int, Unit>?,
    scrollBehavior: ScrollBehavior?,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<d, Int, Unit> {
    /**
     * This is mutable and read on each invoke, so assigning it changes what the next replay
     * passes.
     */
    var scrollBehavior: ScrollBehavior? = scrollBehavior

    override fun invoke(composer: d, flags: Int) {
        // defaultMask goes through unchanged.
        KasperskyTopAppBar(
            title,
            modifier,
            navigationIcon,
            actions,
            scrollBehavior,
            composer,
            BitPacking.packBits(this.changed or 1),
            defaultMask
        )
    }
}

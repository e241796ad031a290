/*
 * Holds the arguments of one KTagConnectionBannerContent call and replays them on each invocation
 * with the composer it is given; the Int argument is ignored.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import androidx.compose.runtime.Composer
import app.core.as7
import app.core.vl5

internal class KTagConnectionBannerContentRecomposeBlock(
    private val onClick: () -> Unit,
    private val modifier: vl5?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        KTagConnectionBannerContent(
            onClick = onClick,
            modifier = modifier,
            composer = composer,
            changedFlags = as7.a(changedFlags or 1),
            defaultFlags = defaultFlags
        )
    }
}

package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.ui.unit.LayoutDirection

import app.core.dd2
import app.core.fq5
import app.core.h24
import app.core.sy6
import app.core.uy6

import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Called when the alert banner is measured so the map's top padding
// follows the banner's height.
internal class MapPaddingUpdater(
    private val layoutDirection: LayoutDirection,
    private val density: dd2,
    private val mapPaddingValues: fq5<sy6>,
    private val statusBarHeightPx: Int
) : Lambda<Unit>(1), Function1<h24, Unit> {

    private var addedTop = 0f

    /**
     * Start, end and bottom are kept, and only the top changes. For example, a 300 px height with
     * a 60 px status bar gives 240 px through density, which replaces the amount the previous call
     * added to the current d(). A height below statusBarHeightPx gives a negative amount.
     */
    override fun invoke(size: h24) {
        val startPadding = androidx.compose.foundation.layout.a.k(mapPaddingValues.value, layoutDirection)
        val endPadding = androidx.compose.foundation.layout.a.j(mapPaddingValues.value, layoutDirection)
        // The low 32 bits of the packed size hold the height in px; the status bar part is subtracted
        val bannerHeightPx = (size.a and 0xffffffffL).toInt() - statusBarHeightPx
        val extra = density.U(bannerHeightPx)
        val calculatedTop = mapPaddingValues.value.d() - addedTop + extra
        addedTop = extra
        val oldPadding = mapPaddingValues.value
        val bottomPadding = oldPadding.a()
        mapPaddingValues.value = uy6(startPadding, calculatedTop, endPadding, bottomPadding)
    }
}

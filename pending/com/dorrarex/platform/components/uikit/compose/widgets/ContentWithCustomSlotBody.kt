package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.v
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import androidx.compose.ui.graphics.painter.a
import kotlin.jvm.internal.Lambda
import kotlin.ranges.coerceAtMost
import app.core.a3
import app.core.az0
import app.core.b68
import app.core.kc9
import app.core.nt
import app.core.p57
import app.core.sl5
import app.core.sz0
import app.core.te
import app.core.va0
import app.core.vl5
import app.core.ys

/**
 * Builds a full-width row: a weighted column holding the title and the optional description,
 * followed by the custom content slot.
 */
internal class ContentWithCustomSlotBody(
    private val content: (Composer, Int) -> Unit,
    private val description: String?,
    private val descriptionTextColor: Long,
    private val descriptionTextStyle: kc9,
    private val startImage: a?,
    private val startImageColorFilter: az0?,
    private val title: String,
    private val titleTextColor: Long,
    private val titleTextStyle: kc9
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        `$composer`: Composer, `$changed`: Int
    ) {
        // 0xb is 0b1011. The early return needs 0x2 alone among those bits, and y() must hold.
        if ((`$changed` and 0xb) == 0x2) {
            val composer = `$composer` as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val modifierCompanion = sl5.a
        val fillWidth: vl5 = w.c(modifierCompanion, 1.0f)
        val centerVertically: va0 = te.k_2
        val rowArrangement: nt = androidx.compose.foundation.layout.c.g
        // Outer row: weighted text column followed by the custom slot
        val rowPolicy: v = b68.b(rowArrangement, centerVertically, `$composer`, 54)
        val composer = `$composer` as ComposerImpl
        val rowKeyHash = composer.P
        val rowLocalMap: p57 = composer.m()
        val rowModifier: vl5 = androidx.compose.ui.b.c(`$composer`, fillWidth)
        val constructor = androidx.compose.ui.node.d.b
        // Read once and reused for the row, the column and the title row.
        val validApplier = composer.a_3 is ys
        if (!validApplier) {
            androidx.compose.runtime.c.b()
        }
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(`$composer`, rowPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.d.e
        u0.b(`$composer`, rowLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.d.g
        if (composer.O || composer.K() != rowKeyHash) {
            a3.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(`$composer`, rowModifier, setModifier)
        if (!(1.0f > 0.0)) {
            val message = a3.h("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Weight 1 with fill true gives the text column the row width the slot leaves over.
        // coerceAtMost leaves 1.0f as it is.
        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
        val columnPolicy: androidx.compose.foundation.layout.j =
            sz0.a(androidx.compose.foundation.layout.c.c, te.m, `$composer`, 0)
        val columnKeyHash = composer.P
        val columnLocalMap: p57 = composer.m()
        val columnModifier: vl5 = androidx.compose.ui.b.c(`$composer`, weightElement)
        if (!validApplier) {
            androidx.compose.runtime.c.b()
        }
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        u0.b(`$composer`, columnPolicy, setMeasurePolicy)
        u0.b(`$composer`, columnLocalMap, setLocalMap)
        if (composer.O || composer.K() != columnKeyHash) {
            a3.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        u0.b(`$composer`, columnModifier, setModifier)
        // Title row: optional start image and the title
        val titleRowPolicy: v = b68.b(androidx.compose.foundation.layout.c.g(12f), centerVertically, `$composer`, 54)
        val titleRowKeyHash = composer.P
        val titleRowLocalMap: p57 = composer.m()
        val titleRowModifier: vl5 = androidx.compose.ui.b.c(`$composer`, modifierCompanion)
        if (!validApplier) {
            androidx.compose.runtime.c.b()
        }
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        u0.b(`$composer`, titleRowPolicy, setMeasurePolicy)
        u0.b(`$composer`, titleRowLocalMap, setLocalMap)
        if (composer.O || composer.K() != titleRowKeyHash) {
            a3.x(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
        }
        u0.b(`$composer`, titleRowModifier, setModifier)
        // The image is composed only when startImage is non-null. Its color filter may be null.
        composer.Z(-1318373482)
        if (startImage != null) {
            androidx.compose.foundation.c.c(
                0.0f, 56, 60, `$composer`, null, null, startImageColorFilter, startImage, null, null
            )
        }
        composer.q(false)
        t3.b(
            title, null, titleTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleTextStyle, `$composer`, 0, 0, 65530
        )
        // Ends the title row so the description goes below it in the column.
        composer.q(true)
        composer.Z(730813630)
        if (description != null) {
            // The 4f gap comes only with a description. A null description adds neither the gap
            // nor the text.
            androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, 4f), `$composer`)
            t3.b(
                description, null, descriptionTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, descriptionTextStyle, `$composer`, 0, 0, 65530
            )
        }
        composer.q(false)
        // Ends the column so content follows it in the outer row. The last q(true) ends that row.
        composer.q(true)
        content.invoke(`$composer`, 0)
        composer.q(true)
    }
}

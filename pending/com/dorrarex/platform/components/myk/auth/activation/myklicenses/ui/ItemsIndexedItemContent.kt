/*
 * Renders one row of the license list. It builds change bits for the row scope and index, then
 * draws mykLicensesScreenLicenceItem tagged "license_item", with a click handler cached per
 * callback. A spacer follows every row except the last.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.EmptyModifier
import app.core.LicenseListItem
import app.core.MykLicensesAction

internal class ItemsIndexedItemContent(
    private val items: List<LicenseListItem>,
    private val callback: (MykLicensesAction) -> Unit,
    private val licensesList: List<LicenseListItem>
) : (androidx.compose.foundation.lazy.b, Int, d, Int) -> Unit {
    override fun invoke(
        receiver: androidx.compose.foundation.lazy.b,
        index: Int,
        composer: d,
        changed: Int
    ) {
        var dirty = changed
        // Bits 0x6 describe receiver (0x4 or 0x2), and bits 0x30 describe index (0x20 or 0x10).
        // Each group is computed only when the caller left it at zero.
        if ((changed and 0x6) == 0) {
            dirty = (if ((composer as e).g(receiver)) 0x4 else 0x2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as e).e(index)) 0x20 else 0x10)
        }
        // Skipping requires the bits under mask 0x93 to equal 0x92 and y() to return true. For
        // example, dirty 0x92 skips when y() agrees.
        if ((dirty and 0x93) == 146) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val item = items[index]
        val baseModifier = EmptyModifier
        val itemModifier = androidx.compose.ui.platform.e.k("license_item", baseModifier)
        val composerImpl = composer as e
        composerImpl.Z(-571445265)
        val callbackChanged = composerImpl.i(callback)
        var cached = composerImpl.K()
        // A new LicenseItemClickCallback is stored with j0 only when i(callback) reports a change
        // or K() returns the d.a.a sentinel. Otherwise the cached instance is reused.
        if (callbackChanged || cached === d.a.a) {
            cached = LicenseItemClickCallback(callback)
            composerImpl.j0(cached)
        }
        val onClick = cached as (LicenseListItem) -> Unit
        composerImpl.q(false)
        mykLicensesScreenLicenceItem(item, itemModifier, onClick, composerImpl, 48, 0)
        // Spacer between items, not after the last one
        if (index < licensesList.lastIndex) {
            androidx.compose.foundation.layout.a.f(w.e(w.c(baseModifier, 1.0f), 16f), composerImpl)
        }
    }
}

/*
 * Fills a lazy list with one entry per license. First, d.b receives a fixed lambda from
 * MykLicensesScreenLambdas. Then items registers list.size entries with a null key, content types
 * from ItemsIndexedContentTypeLambda, and row content from ItemsIndexedItemContent wrapped under a
 * fixed key.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.lazy.d
import app.core.LazyListContent
import app.core.LicenseListItem
import app.core.MykLicensesAction

internal class ActivationCodesListLazyContent(
    private val licensesList: List<LicenseListItem>,
    private val callback: (MykLicensesAction) -> Unit
) : (d) -> Unit {
    override fun invoke(lazyColumn: d) {
        d.b(lazyColumn, MykLicensesScreenLambdas.composableLambda3)
        val list = licensesList
        val callback = callback
        val size = list.size
        val contentType = ItemsIndexedContentTypeLambda(list)
        // The same list is passed twice: once to read each row, and once so that its last index
        // can suppress the spacer after the final row.
        val itemContent = ItemsIndexedItemContent(list, callback, list)
        val composableItemContent = androidx.compose.runtime.internal.a(-1091073711, itemContent, true)
        (lazyColumn as LazyListContent).items(size, null, contentType, composableItemContent)
    }
}

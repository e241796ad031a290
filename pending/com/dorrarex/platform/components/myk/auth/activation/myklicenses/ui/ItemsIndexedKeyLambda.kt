/*
 * Adapts a key function of index and item into a function of index alone, by looking up
 * items[index] first.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.LicenseListItem

internal class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: LicenseListItem) -> Any?,
    private val items: List<LicenseListItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key(index, items[index])
}

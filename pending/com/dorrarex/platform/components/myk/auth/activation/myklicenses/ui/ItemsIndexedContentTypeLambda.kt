/*
 * Gives every list index a null content type. items[index] is still read, so an out-of-range index
 * throws.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import app.core.LicenseListItem

internal class ItemsIndexedContentTypeLambda(
    private val items: List<LicenseListItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

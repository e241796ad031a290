/*
 * Content-type function that returns null for every item, whatever the item's value.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

object NoContentType : (item: Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}

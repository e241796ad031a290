/*
 * Region callback that ignores the region it receives and returns Unit.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.Region2

internal object IgnoreRegion : (Region2) -> Unit {
    override fun invoke(region: Region2) = Unit
}

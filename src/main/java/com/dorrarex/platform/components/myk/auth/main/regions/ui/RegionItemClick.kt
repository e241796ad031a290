/*
 * Binds one region to onItemClicked, giving a callback with no arguments that reports that region
 * when invoked.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.Region2

internal class RegionItemClick(
    private val onItemClicked: (Region2) -> Unit,
    private val region: Region2,
) : () -> Unit {
    override fun invoke() = onItemClicked.invoke(region)
}

/*
 * Forwards each clicked region to onRegionClicked; ItemsItemContent remembers it as a row's click
 * handler.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import app.core.Region2

internal class RegionClickAction(
    private val onRegionClicked: (Region2) -> Unit,
) : (Region2) -> Unit {
    override fun invoke(region: Region2) = onRegionClicked.invoke(region)
}

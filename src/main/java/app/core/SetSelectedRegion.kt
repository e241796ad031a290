/*
 * RegionAction that carries one Region2 and is compared by value.
 */
package app.core

data class SetSelectedRegion(
    val region: Region2 
) : RegionAction

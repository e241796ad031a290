/*
 * Message carrying a chosen Region2 that is both a RegionAction and a SignUpMessage; it prints as
 * SetSelectedRegion.
 */
package app.core

data class SetSelectedRegion2(
    val region: Region2,
) : RegionAction, SignUpMessage {
    override fun toString(): String = "SetSelectedRegion(region=$region)"
}

/*
 * Position with a minimize flag; expanded alignment defaults to minimized alignment.
 */
package app.core

data class Attached(
    val alwaysMinimize: Boolean = false,
    val minimizedAlignment: AlignmentVertical = AlignmentPresets.minimizedDefault,
    val expandedAlignment: AlignmentVertical = minimizedAlignment,
) : Position()

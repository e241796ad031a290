/*
 * Screen action pairing screen parameters with an optional, nullable callback.
 */
package app.core

data class Open(
    val screenParams: ScreenParams2,
    val intent: ScreenCallback?,
) : ScreenAction

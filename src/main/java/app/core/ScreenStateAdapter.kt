/*
 * Specializes GenericBase for ScreenState; the Int constructor ignores its argument.
 */
package app.core

internal class ScreenStateAdapter() : GenericBase<ScreenState>() {
    constructor(marker: Int) : this()
}

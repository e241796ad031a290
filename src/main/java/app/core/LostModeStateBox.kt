/*
 * Fixes GenericBase to LostModeState, and the Int constructor ignores its argument.
 */
package app.core

class LostModeStateBox() : GenericBase<LostModeState>() {
	constructor(marker: Int) : this()
}

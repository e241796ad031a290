/*
 * Fixes GenericBase to ConfigState, and the Int constructor ignores its argument.
 */
package app.core

class ConfigStateBox() : GenericBase<ConfigState>() {
	constructor(marker: Int) : this()
}

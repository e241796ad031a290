/*
 * Fixes GenericBase to ReferrerArgs, and the Int constructor ignores its argument.
 */
package app.core

class DataStateBox() : GenericBase<ReferrerArgs>() {
	constructor(marker: Int) : this()
}

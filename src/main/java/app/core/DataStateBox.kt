package app.core

class DataStateBox() : GenericTypeHolder<ReferrerArgs>() {
	/**
	 * The Int argument is ignored; this behaves exactly like the no-arg constructor.
	 */
	constructor(marker: Int) : this()
}

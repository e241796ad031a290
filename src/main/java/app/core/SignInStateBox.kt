package app.core

class SignInStateBox() : GenericTypeHolder<LicenseValidator>() {
	/**
	 * The Int argument is ignored; this behaves exactly like the no-arg constructor.
	 */
	constructor(marker: Int) : this()
}

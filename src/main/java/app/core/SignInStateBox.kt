/*
 * Fixes GenericBase to LicenseValidator, and the Int constructor ignores its argument.
 */
package app.core

class SignInStateBox() : GenericBase<LicenseValidator>() {
	constructor(marker: Int) : this()
}

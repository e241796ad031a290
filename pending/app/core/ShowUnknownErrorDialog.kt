/*
 * Activation result carrying an action string and license parameters, compared by value.
 */
package app.core

data class ShowUnknownErrorDialog(
    val action: String,
    val licenseParams: List<LicenseParam2<Any?>>
) : ActivationResult2

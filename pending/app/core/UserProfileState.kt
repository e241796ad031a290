/*
 * Implements SignInView by returning fixed state flows. Six are seeded with literal values and
 * five come from SignInConfig. The getters pair the flows with names that do not match: the pin
 * flow returns source, the password flow returns name, the verify flow returns secondaryPhone, and
 * so on. The callback methods have empty bodies.
 */
package app.core

class UserProfileState(
    config: SignInConfig
) : SignInView {
    /**
     * These six flows start from literal values that do not depend on config.
     */
    val name = stateFlowOf("Bill")
    val phone = stateFlowOf("1234567890")
    val isActive = stateFlowOf(true)
    val secondaryPhone = stateFlowOf("1234567890")
    val isVerified = stateFlowOf(true)
    val source = stateFlowOf("telegram")
    val gate = stateFlowOf(config.gate)
    val zone = stateFlowOf(config.zone)
    /**
     * optionsEnabled and licenseEnabled are both seeded from config.enabled, so they start out
     * equal.
     */
    val optionsEnabled = stateFlowOf(config.enabled)
    val details = stateFlowOf(config.details)
    val licenseEnabled = stateFlowOf(config.enabled)

    override fun getShowGateFlow(): ReadOnlyState<String> {
        return gate
    }

    override fun onResend() {
    }

    override fun showCodeHint(name: String) {
    }

    override fun showLoginError(phoneNumber: String) {
    }

    override fun showMessage(phoneNumber: String) {
    }

    override fun showStatusText(tag: String) {
    }

    /**
     * Returns source, which starts as the literal "telegram", not a PIN value.
     */
    override fun getShowPinFlow(): ReadOnlyState<String> {
        return source
    }

    override fun getShowVerifyFlow(): ReadOnlyState<String> {
        return secondaryPhone
    }

    /**
     * Returns the name flow.
     */
    override fun getShowPasswordFlow(): ReadOnlyState<String> {
        return name
    }

    override fun getShowLicenseFlow(): ReadOnlyState<Boolean> {
        return licenseEnabled
    }

    override fun getShowTermsFlow(): ReadOnlyState<Boolean> {
        return isVerified
    }

    override fun getShowOptionsFlow(): ReadOnlyState<Boolean> {
        return optionsEnabled
    }

    override fun getShowLoginFlow(): ReadOnlyState<String> {
        return phone
    }

    override fun getShowDetailsFlow(): ReadOnlyState<Boolean> {
        return details
    }

    override fun getShowCodeFlow(): ReadOnlyState<Boolean> {
        return isActive
    }

    override fun getShowZoneFlow(): ReadOnlyState<String> {
        return zone
    }

    override fun onLoading() {
    }

    override fun onRetry() {
    }

    override fun onClosed() {
    }
}

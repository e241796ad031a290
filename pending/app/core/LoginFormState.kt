/*
 * Implements LoginFormContract with every click and dismiss callback empty, exposing four
 * CoreUiUtils.stateFlowOf holders: enabled from the constructor, busy and error starting false,
 * and a fixed email.
 */
package app.core

class LoginFormState(enabled: Boolean) : LoginFormContract {
    override fun onRetryClick() {}

    override fun onBackClick() {}

    override fun onSignUpClick() {}

    override fun onEmailClick() {}

    override fun onForgotPasswordClick() {}

    override fun onHelpClick() {}

    override fun onDismiss() {}

    override fun emailState(): ObservableValue<EmailAddress> = email

    override fun enabledState(): ObservableValue<Boolean> = isEnabled

    override fun busyState(): ObservableValue<Boolean> = isBusy

    override fun errorState(): ObservableValue<Boolean> = hasError

    override fun onSignInClick() {}

    override fun onPasswordClick() {}

    /**
     * These are initialized after the accessor overrides above are declared, but those overrides
     * are functions and read the properties only when called.
     */
    val isEnabled = CoreUiUtils.stateFlowOf(enabled)
    val isBusy = CoreUiUtils.stateFlowOf(false)
    val hasError = CoreUiUtils.stateFlowOf(false)
    val email = CoreUiUtils.stateFlowOf(EmailAddress("user@domain.com"))
}

package app.core

import com.dorrarex.platform.components.myk.auth.models.ActivationScenario

/** Whether the wizard goes on to choose one licence of the account after signing in. */
fun ActivationScenario.isSingleLicenseActivation(): Boolean = this == ActivationScenario.ChooseFromMyk

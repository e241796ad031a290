/*
 * True only when both flags are true: authentication completed and services launch allowed.
 */
package com.dorrarex.petka.domain.initialization

internal object ReadyToStartCondition : (Boolean, Boolean) -> Boolean {
    override fun invoke(authCompleted: Boolean, allowServicesLaunch: Boolean): Boolean =
        authCompleted && allowServicesLaunch
}

/*
 * Sets huaweiBackgroundWorkGranted to true by reaching through the view model's interactor, its
 * repository and that repository's prefs. Each step is a cast, so any other concrete type throws
 * ClassCastException.
 */
package com.dorrarex.petka.presentation.shared.permissions

import app.core.AppPreferences2
import com.dorrarex.petka.data.permissions.HuaweiBackgroundWorkRepositoryImpl
import com.dorrarex.petka.domain.PermissionsInteractorImpl

/** Sets the Huawei background work flag in the preferences. */
private class MarkHuaweiBackgroundGrantedAction(
    private val screen: PermissionsComponentScreen,
) : () -> Unit {
    override fun invoke() {
        val repository = (screen.viewModel.permissionsInteractor as PermissionsInteractorImpl)
            .huaweiBackgroundWorkRepository as HuaweiBackgroundWorkRepositoryImpl
        (repository.prefs as AppPreferences2).huaweiBackgroundWorkGranted = true
    }
}

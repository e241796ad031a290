/*
 * Assembles a PermissionsViewModelImpl on demand. A PermissionAnalyticsTracker is built from the
 * two providers of analyticsInteractorFactory plus the params' analytics source. It is then
 * combined with the interactor and resource provider from viewModelFactory and with the params'
 * permission filter. Each call creates a new tracker and view model.
 */
package com.dorrarex.petka.presentation.shared.permissions

import app.core.AnalyticsApi
import app.core.AnalyticsStorage
import app.core.PermissionAnalyticsTracker
import app.core.PermissionsInteractor
import app.core.ResourceProvider

/** Builds the view model from the screen's params and injected providers. */
internal class CreatePermissionsViewModel(
    private val screen: PermissionsComponentScreen,
) : () -> PermissionsViewModelImpl {
    override fun invoke(): PermissionsViewModelImpl {
        val params = screen.params
        val analyticsSource = params.analyticsSource
        val dependencies = screen.analyticsInteractorFactory.providers
        // The casts assume the first provider yields the API and the second the storage; a swapped
        // pair throws ClassCastException.
        val analyticsApi = dependencies.first.get() as AnalyticsApi
        val storage = dependencies.second.get() as AnalyticsStorage
        val analyticsInteractor = PermissionAnalyticsTracker(analyticsApi, storage, analyticsSource)
        val deps = screen.viewModelFactory.providers
        var interactor = deps.first.get() as PermissionsInteractor
        var provider = deps.second.get() as ResourceProvider
        return PermissionsViewModelImpl(interactor, provider, analyticsInteractor, params.permissionsFilter)
    }
}

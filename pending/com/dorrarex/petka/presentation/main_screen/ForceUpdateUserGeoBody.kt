/*
 * Refreshes the user's location on demand, unless background work is restricted; in that case it
 * navigates to the alert for resolving the restriction instead.
 */
package com.dorrarex.petka.presentation.main_screen

import app.core.NavigateToResolveBackgroundWorkRestrictionAlert
import com.dorrarex.petka.data.location.UserGeoDataSourceImpl
import com.dorrarex.petka.domain.location.LocationInfoInteractorImpl

internal suspend fun MainScreenViewModel.forceUpdateUserGeoBody() {
    if (permissionsInteractor.isBackgroundWorkRestricted()) {
        sendNavigation(NavigateToResolveBackgroundWorkRestrictionAlert(true), null)
    } else {
        ((locationInfoInteractor as LocationInfoInteractorImpl).userGeoDataSource as UserGeoDataSourceImpl)
            .forceUpdate()
    }
}

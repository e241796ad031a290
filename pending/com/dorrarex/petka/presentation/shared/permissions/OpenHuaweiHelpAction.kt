package com.dorrarex.petka.presentation.shared.permissions

import app.core.AnalyticsHelper
import app.core.ComposeState
import app.core.PermissionAnalyticsTracker
import app.core.WebLinkHandler

/** Opens the online help link for Huawei background work. */
private class OpenHuaweiHelpAction(
    private val screen: PermissionsComponentScreen,
    private val currentPermission: ComposeState<PermissionsType>,
) : () -> Unit {
    override fun invoke() {
        // The value is read on each click; every type other than BackgroundWorkHuawei does
        // nothing.
        val type = currentPermission.value
        when (type) {
            PermissionsType.BackgroundWorkHuawei -> {
                val viewModel = screen.viewModel
                val analyticsInteractor = viewModel.analyticsInteractor as PermissionAnalyticsTracker
                val event = analyticsInteractor.strategy.huaweiHelpEvent()
                // The event is logged before the link is resolved, so it is recorded even if
                // opening the link fails.
                AnalyticsHelper.logEvent(analyticsInteractor.analyticsApi, event)
                val webLinkHandler = viewModel.webLinkHandler as WebLinkHandler
                val link = webLinkHandler.resolveLink(
                    "https://redirect.example/?target=OnlineHelp&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>&page=<pagenumber>",
                    303708,
                )
                webLinkHandler.openLink(link)
            }
            else -> Unit
        }
    }
}

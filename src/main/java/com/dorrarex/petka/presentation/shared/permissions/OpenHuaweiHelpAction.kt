/*
 * Acts only when the current permission is BackgroundWorkHuawei. It tracks a support event through
 * the view model's analytics tracker, builds a help URL with browserUtils and opens it in a
 * browser. Any other permission type does nothing.
 */
package com.dorrarex.petka.presentation.shared.permissions

import androidx.compose.runtime.State
import app.core.PermissionAnalyticsTracker

/** Opens the online help link for Huawei background work. */
internal class OpenHuaweiHelpAction(
    private val screen: PermissionsComponentScreen,
    private val currentPermission: State<PermissionsType>,
) : () -> Unit {
    override fun invoke() {
        val type = currentPermission.value
        when (type) {
            PermissionsType.BackgroundWorkHuawei -> {
                val viewModel = screen.viewModel
                val analyticsInteractor = viewModel.analyticsInteractor as PermissionAnalyticsTracker
                val event = analyticsInteractor.strategy.hmsBatteryUsePermSupport()
                analyticsInteractor.analyticsApi.trackEvent(event)
                val webLinkHandler = viewModel.browserUtils
                // The template's page placeholder is replaced with a fixed number before the
                // string goes to buildUrl; the second argument is passed as null.
                val link = webLinkHandler.buildUrl(
                    "https://redirect.example/?target=OnlineHelp&act-local=<Localization>&act-pid=<ApplicationType>&os=<OS>&page=<pagenumber>"
                        .replace("<pagenumber>", 303708.toString()),
                    null,
                )
                webLinkHandler.openInBrowser(link)
            }
            else -> Unit
        }
    }
}

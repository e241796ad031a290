/*
 * Reports a push-service registration through the Myk mobile wrapper, but only when the result's
 * registrationId, the token value and the source are all present. It first suspends until the app
 * initialization interactor reports its components ready, and then until reachability reports
 * true. After that it connects the wrapper, maps the data-layer source to the platform enum, and
 * calls the matching report method.
 */
package com.dorrarex.petka.domain.notification_center

import app.core.CloudMessagingResult
import app.core.MykCloudInteractor
import app.core.MykMobileGateway
import com.dorrarex.data.cloud_messaging.ServiceSource
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TokenRegistrationAction(
    private val interactor: NotificationCenterInteractorImpl
) : suspend (CloudMessagingResult, String?, ServiceSource?) -> Unit {

    override suspend fun invoke(p1: CloudMessagingResult, p2: String?, p3: ServiceSource?) {
        val token = p1.registrationId
        val tokenValue = p2
        val source = p3
        // If any of the three is null, the call returns without reporting anything and without
        // raising an error.
        if (token != null && tokenValue != null && source != null) {
            // Wait until the application has finished initializing
            (interactor.initializationInteractorHelper.get() as AppInitializationInteractor).componentsReady.filter { it }.first()
            val di by closestDI(interactor.contextProvider.applicationContext)
            val mykCloudInteractor: MykCloudInteractor by di.instance()
            // Suspends until the reachability flow first emits true, so connect() is only reached
            // after reachability has been reported.
            interactor.reachabilityObserver.observeReachability().onEach { }.first { it }
            (mykCloudInteractor as MykMobileGateway).getMykMobileWrapper().connect()
            val serviceSource: com.dorrarex.platform.components.myk.core.domain.models.ServiceSource
            // FIREBASE maps to FCM and HUAWEI to HCM; any other value throws
            // NoWhenBranchMatchedException before anything is reported.
            when (source) {
                ServiceSource.FIREBASE -> {
                    serviceSource = com.dorrarex.platform.components.myk.core.domain.models.ServiceSource.FCM
                }
                ServiceSource.HUAWEI -> {
                    serviceSource = com.dorrarex.platform.components.myk.core.domain.models.ServiceSource.HCM
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // The guard at the top already checked registrationId for null, so this !! does not
            // throw.
            val registrationId = p1.registrationId!!
            val wrapper: MykMobileWrapper = (mykCloudInteractor as MykMobileGateway).getMykMobileWrapper()
            // The id and the separate token value go to the HMS or FCM report method, chosen by
            // the mapped source.
            when (serviceSource) {
                com.dorrarex.platform.components.myk.core.domain.models.ServiceSource.HCM -> {
                    wrapper.reportPushServiceRegistrationHms(registrationId, tokenValue)
                }
                com.dorrarex.platform.components.myk.core.domain.models.ServiceSource.FCM -> {
                    wrapper.reportPushServiceRegistrationFcm(registrationId, tokenValue)
                }
                else -> { }
            }
        }
    }
}

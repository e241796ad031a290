/*
 * Shows the sign-in wizard screen and builds the root component that drives it, once per screen
 * instance. Render collects the view model state and hands MyKScreen a factory lambda. Its first
 * call runs getComposeComponent with the given email and password, and later calls return that
 * same component. getComposeComponent turns the credentials into product registration data and
 * fills an auth config. It also wires a finish callback that navigates onward and, in the
 * application scope, reports completion and refreshes app data.
 */
package com.dorrarex.petka.presentation.frw.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.myk.auth.models.ActivationScenario
import com.dorrarex.platform.components.myk.auth.models.KlProduct
import com.dorrarex.platform.components.myk.auth.models.MykLicenseScreenVariant
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent
import com.dorrarex.platform.components.myk.auth.main.root.model.DefaultRegionMode
import com.dorrarex.platform.components.myk.auth.main.root.model.EmptyProductInfo
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.domain.analytics.myk.MyKAnalyticsSender
import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl
import app.core.CodeProductInfo
import app.core.CodeProductRegistration
import app.core.DefaultRegions
import app.core.EmptyProductRegistration
import app.core.FixedRegionConfig
import app.core.MykAuthConfig
import app.core.MykSignInDependencies
import app.core.NavigationHolder
import app.core.ProductRegistration
import app.core.RegionsMode
import app.core.RegistrationData
import app.core.RegistrationDataWithAppName
import app.core.RegistrationInfo
import app.core.RegistrationProductInfo
import app.core.RootComponentFactory
import app.core.RssRegistration
import app.core.ScreenContext
import app.core.UserRegions
import app.core.childContext
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.screen.BaseScreen

class MyKComponentScreen(
    private val viewModelProvider: Provider<MyKViewModel>,
    private val factoryLazy: Lazy<RootComponentFactory>,
    private val navigation: NavigationHolder,
    private val applicationScope: CoroutineScope,
    private val myKAnalyticsInteractor: MyKAnalyticsSender,
    private val appDataInteractor: AppDataInteractorImpl,
    context: ScreenContext,
) : BaseScreen(context) {
    /**
     * The provider is only called inside retain, and Render reads both state and isDataPresent
     * from this one instance.
     */
    private val viewModel: MyKViewModel = retain { viewModelProvider.get() }

    // Created on first request and reused afterwards
    private var rootComponent: DefaultMykRootComponent? = null

    @Composable
    override fun Render(modifier: Modifier) {
        val state by viewModel.state.collectAsState()
        MyKScreen(
            modifier = modifier,
            state = state,
            componentFactory = { email, password ->
                if (rootComponent == null) {
                    // Only the first call's email and password are used; later calls with other
                    // credentials still get the component built here.
                    rootComponent = getComposeComponent(email, password)
                }

                rootComponent!!
            },
        )
    }

    private fun getComposeComponent(email: String?, password: String?): DefaultMykRootComponent {
        // The cast requires the lazily created factory to also implement MykSignInDependencies,
        // otherwise it throws ClassCastException; its use cases and product settings feed the
        // component below.
        val rootComponentFactory = factoryLazy.value as MykSignInDependencies

        val componentContext = childContext(
            "myk key",
            null
        )

        // A registration is made only when both values are non-null; if either is missing the
        // result is null, and productInfo is then null too.
        val rssRegistration: ProductRegistration? = if (email != null && password != null) {
            RssRegistration(
                registrationDataWithAppName = RegistrationDataWithAppName(
                    registrationData = RegistrationData(
                        email = email,
                        password = password
                    ),
                    klProduct = KlProduct.Kisa
                )
            )
        } else {
            null
        }

        val activationScenario = ActivationScenario.None
        //регионы пользователя
        val regionsMode: RegionsMode = UserRegions()
        // Runs when the wizard finishes; only the four signed-in outcomes listed below act, and
        // any other result is ignored.
        val onFinishWizard: (MykNavWizardResult) -> Unit = { wizardResult ->
            when (wizardResult) {
                MykNavWizardResult.SignedIn,
                MykNavWizardResult.SignedInNoLicenses,
                MykNavWizardResult.SignedInWithLicense,
                MykNavWizardResult.UseFreeFromLicenses,
                    -> {


                    // Navigation happens first: the main host when the view model reports data
                    // present, the first-run steps otherwise.
                    if (viewModel.isDataPresent) {
                        navigation.navigator().open(MainHostComponentScreenParams, null)
                    } else {
                        navigation.navigator().open(FrwStepsComponentScreenParams, null)
                    }

                    // This work runs in the application scope rather than the screen's, and the
                    // analytics call completes before the silent data fetch starts.
                    applicationScope.launch {
                        myKAnalyticsInteractor.authCompleted()

                        appDataInteractor.fetchAllSilent()
                    }
                }
                else -> {}
            }
        }
        val licensesScreenVariant = MykLicenseScreenVariant.ButtonUseAnotherLicense
        val licenseFilter = LicenseFilter.AnyLicense

        // Maps the registration to product info, e.g. email a and password b give
        // RegistrationProductInfo(RegistrationInfo(a, b, KlProduct.Kisa)), while a null
        // registration stays null.
        val productInfo = when (rssRegistration) {
            null -> null
            EmptyProductRegistration -> EmptyProductInfo
            is CodeProductRegistration -> CodeProductInfo(rssRegistration.code)
            else -> {
                val registrationDataWithAppName = (rssRegistration as RssRegistration).registrationDataWithAppName
                val registrationData = registrationDataWithAppName.registrationData
                RegistrationProductInfo(
                    RegistrationInfo(
                        registrationData.email,
                        registrationData.password,
                        registrationDataWithAppName.klProduct
                    )
                )
            }
        }

        // Only a regionsMode equal to DefaultRegions selects DefaultRegionMode; any other mode
        // gets the fixed region config.
        val regions = if (regionsMode == DefaultRegions) DefaultRegionMode else FixedRegionConfig("ru", "ru")

        // true when no listed product is marked, null when there is no list
        val isProductCompatible = rootComponentFactory.productSettings.licenseProducts?.none { licenseInfo ->
            licenseInfo.second
        }

        // Arguments are positional, so their order must match MykAuthConfig's parameters; the
        // screen variant, product info, license filter, regions, scenario and compatibility value
        // built above all go in here.
        val config = MykAuthConfig(
            false,
            false,
            licensesScreenVariant,
            false,
            productInfo,
            true,
            licenseFilter,
            false,
            false,
            true,
            true,
            true,
            regions,
            activationScenario,
            isProductCompatible
        )

        // The component receives the child context, the finish callback, the factory's use cases,
        // the config and the root dependencies; Render keeps the result in rootComponent.
        return DefaultMykRootComponent(
            componentContext,
            onFinishWizard,
            rootComponentFactory.getLibrariesUrlUseCase,
            rootComponentFactory.getPrivacyPolicyAndLicenseUrlUseCase,
            rootComponentFactory.mykInitializeUseCase,
            rootComponentFactory.isMykInitializedUseCase,
            config,
            rootComponentFactory.rootComponentDependencies
        )
    }
}

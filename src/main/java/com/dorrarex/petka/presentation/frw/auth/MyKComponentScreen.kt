/*
 * Shows the sign-in wizard screen and routes the user onward once it finishes. Render draws from
 * the view model's state flow. It builds one wizard root component through a factory resolved from
 * DI. That component gets auto-login data only when the state carries both an email and exchange
 * data. When the wizard reports a signed-in or free-use result, the screen opens the main host if
 * data is present, or else the first-run steps. It then sends analytics and a silent data fetch on
 * the application scope.
 */
package com.dorrarex.petka.presentation.frw.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.core.AppDataInteractor
import app.core.ContextProvider
import app.core.MyKAnalyticsInteractor
import app.core.RegistrationData
import app.core.RssAutoLoginType
import com.arkivanov.decompose.childContext
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.host.MainHostComponentScreenParams
import kotlinx.coroutines.launch
import app.core.NavigatorContextDelegate
import com.dorrarex.platform.components.myk.auth.main.MykRootComponentFactory
import com.torvodor.data.application.ContextProviderImpl
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import ru.drabeno.core.navigation.screen.BaseScreen

class MyKComponentScreen(
    private val applicationScope: CoroutineScope,
    private val appDataInteractor: AppDataInteractor,
    private val viewModelProvider: Provider<MyKViewModel>,
    private val myKAnalyticsInteractor: MyKAnalyticsInteractor,
    applicationContextProvider: ContextProvider,
    context: NavigatorContextDelegate,
) : BaseScreen(context), DIAware {

    val viewModel: MyKViewModel = retain {
        viewModelProvider.get()
    }

    /**
     * Set on the first Render that runs the content lambda and never cleared. State changes after
     * that do not reach the existing component's auto-login data.
     */
    var rootComponent: ComposeComponent? = null

    /**
     * The cast needs a ContextProviderImpl; any other ContextProvider fails with
     * ClassCastException.
     */
    override val di: DI by closestDI((applicationContextProvider as ContextProviderImpl).applicationContext)

    /**
     * Resolved from di the first time the wizard component is created.
     */
    private val factory: MykRootComponentFactory by di.instance()

    @Composable
    override fun Render(modifier: Modifier) {
        val authState = viewModel.state.asStateFlow().collectAsState()
        MyKScreen(state = authState.value) { email, exchangeData ->
            // the root component is created once and reused on recomposition; the companion app's account signs in by itself
            val autoLogin = if (email != null && exchangeData != null) RssAutoLoginType(RegistrationData(email, exchangeData)) else null
            rootComponent ?: factory.create(childContext("myk key"), ::onFinishWizard, autoLogin).also { rootComponent = it }
        }
    }

    private fun onFinishWizard(wizardResult: MykNavWizardResult) {
        // Results not listed here do nothing, so the wizard stays on screen.
        when (wizardResult) {
            MykNavWizardResult.SignedIn,
            MykNavWizardResult.SignedInNoLicenses,
            MykNavWizardResult.SignedInWithLicense,
            MykNavWizardResult.UseFreeFromLicenses,
                -> {
                // For example, a user who signs in with data already stored goes straight to the
                // main host and skips the first-run steps.
                if (viewModel.isDataPresent) {
                    navigator.open(MainHostComponentScreenParams, null)
                } else {
                    navigator.open(FrwStepsComponentScreenParams, null)
                }

                // Launched in applicationScope rather than tied to this screen. Navigation above
                // has already been requested and does not wait for this work.
                applicationScope.launch {
                    // These run one after the other inside the coroutine, so the silent fetch
                    // starts only after authCompleted returns.
                    myKAnalyticsInteractor.authCompleted()

                    appDataInteractor.fetchAllSilent()
                }
            }
            else -> {}
        }
    }

    fun onDestroy() {
    }
}

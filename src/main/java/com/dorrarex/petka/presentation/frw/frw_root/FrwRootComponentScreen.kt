/*
 * Chooses which first-run screen to show and draws it. The screen creates a single-child
 * navigation slot in FrwRootGroup and passes getInitialConfiguration as the source of its starting
 * child. That function picks Welcome when agreements changed, the MyK sign-in screen when
 * registration is unfinished, and the steps screen otherwise. Render subscribes to the slot's
 * state and draws whichever child is currently active.
 */
package com.dorrarex.petka.presentation.frw.frw_root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AgreementsInteractor
import app.core.AuthComponentProvider
import app.core.FrwRootGroup
import app.core.NavigatorContextDelegate
import app.core.ScreenParams
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.presentation.frw.auth.MyKComponentScreenParams
import com.dorrarex.petka.presentation.frw.steps.FrwStepsComponentScreenParams
import com.dorrarex.petka.presentation.frw.welcome.host.WelcomeHostScreenParams
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted
import javax.inject.Inject
import javax.inject.Provider
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

internal class FrwRootComponentScreen @Inject constructor(
    private val agreementsInteractor: AgreementsInteractor,
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * A function reference is passed rather than a computed value. The constructor properties it
     * reads are already assigned when this initializer runs.
     */
    private val childSlot = childNavigationSlot(FrwRootGroup, ::getInitialConfiguration)

    private fun getInitialConfiguration(): ScreenParams =
        when {
            // Branches are checked in order and the first match wins. If either agreement check is
            // true, Welcome opens and registration is never checked. "Changed" is also true when
            // the agreements were never accepted (a fresh install).
            agreementsInteractor.areRequiredAgreementsChanged() ||
                    agreementsInteractor.isAgreementChanged(Agreement.INFORMATION_PROVISION) -> WelcomeHostScreenParams

            // The provider's get() is reached only when both agreement checks are false, so the
            // auth component is requested only on that path.
            !mykConnectionInteractorProvider.get().isRegistrationCompleted() ->
                MyKComponentScreenParams

            else -> FrwStepsComponentScreenParams
        }

    @Composable
    override fun Render(modifier: Modifier) {
        // When the slot holds no child, the safe calls stop and nothing is drawn. The child
        // receives a fresh fillMaxSize modifier instead of the modifier passed to Render.
        childSlot
            .subscribeAsState()
            .value
            .child
            ?.instance
            ?.Render(Modifier.fillMaxSize())
    }
}

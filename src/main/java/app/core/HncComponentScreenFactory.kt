package app.core

import com.dorrarex.petka.presentation.hot_and_cold.HncComponentScreen
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the hot-and-cold search's screen for [LocalSearchScreen] (the graph's QuadFactory case 5; HncScreenModule registers it). */
class HncComponentScreenFactory(
    private val hncComponentFactory: LocalSearchFactory,
    private val permissionsInteractor: PermissionsInteractor,
    private val featureRequirementsScenarioFactory: PermissionRequirementsFactoryContract,
    private val userAttentionInteractor: UserAttentionInteractor,
) : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        HncComponentScreen(
            context, params as LocalSearchScreen, hncComponentFactory,
            permissionsInteractor, featureRequirementsScenarioFactory, userAttentionInteractor,
        )
}

package app.core

import com.dorrarex.petka.presentation.main_screen.MainComponentScreen
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import javax.inject.Provider

class MainScreenPresenterFactory(
    val mapComponentFactory: MapComponentFactory,
    val quickActionsRootComponentFactory: QuickActionsRootComponentFactory,
    val viewModelProvider: Provider<MainViewModel>,
    val mapViewModelProvider: Provider<MapViewModel>,
) : ScreenFactory3<MainComponentScreenParams> {
    /**
     * params is not passed on. The screen takes quickActionsRootComponentFactory before
     * mapComponentFactory, the reverse of this constructor's order.
     */
    override fun create(
        context: NavigatorContextDelegate,
        params: MainComponentScreenParams,
        screenIntents: ScreenIntents,
    ) = MainComponentScreen(
        quickActionsRootComponentFactory,
        mapComponentFactory,
        viewModelProvider,
        mapViewModelProvider,
        context,
        screenIntents,
    )
}

/*
 * Builds the main screen by handing both component factories, both view-model providers, the
 * navigator context and the screen intents to MainComponentScreen.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.MainComponentScreen
import com.dorrarex.petka.presentation.main_screen.MainScreenViewModel
import com.dorrarex.petka.presentation.main_screen.map.MapViewModel
import javax.inject.Provider

class MainScreenPresenterFactory(
    val mapComponentFactory: ModeCreator,
    val quickActionsRootComponentFactory: FactoryChainCreator,
    val viewModelProvider: Provider<MainScreenViewModel>,
    val mapViewModelProvider: Provider<MapViewModel>,
) : ScreenFactory3 {
    /**
     * The quick-actions factory is passed before the map factory, the reverse of the field order;
     * view models go in as Providers, so instances are obtained inside the screen.
     */
    override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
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

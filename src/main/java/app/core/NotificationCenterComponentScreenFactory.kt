package app.core

import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreen
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.screen.BaseScreen

/** The notification center's screen factory (in no file: written from the graph's BindingFactory 7): a new screen over the view model's provider. */
class NotificationCenterComponentScreenFactory(private val viewModelProvider: Provider<NotificationCenterViewModel>) : ScreenFactory3 {
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        NotificationCenterComponentScreen(viewModelProvider, context)
}

package app.core

import ru.drabeno.core.navigation.ScreenIntent

/** Sent to a NavigationEventQueue: open [params] wherever it is registered, then give it [intent]. */
data class OpenScreenAction(
    val params: ScreenParams,
    val intent: ScreenIntent?,
)

package app.core

import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the screen registered for a params class. */
fun interface ScreenFactory3 {
    fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents,
    ): BaseScreen
}

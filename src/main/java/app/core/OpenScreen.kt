package app.core

import ru.drabeno.core.navigation.ScreenIntent

/** Open [screenParams] (with [intent]) from the view model's screen. */
data class OpenScreen(
    val screenParams: ScreenParams,
    val intent: ScreenIntent?,
) : DialogAction

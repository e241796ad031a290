package app.core

import ru.drabeno.core.navigation.ScreenIntent

/** Hand [result] to the screen that opened the view model's screen. */
data class SetResult(val result: ScreenIntent) : DialogAction

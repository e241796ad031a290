package app.core

import ru.drabeno.core.navigation.ScreenIntent

/** Asks the main host to show the main screen (its stack's first screen). */
data object OpenMainScreenIntent : ScreenIntent

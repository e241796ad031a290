package app.core

import ru.drabeno.core.navigation.ScreenIntent

/** What the main screen is opened with from outside it (a tapped notification's details). */
interface MainScreenIntent : ScreenIntent

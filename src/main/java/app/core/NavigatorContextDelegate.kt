package app.core

import com.arkivanov.decompose.ComponentContext
import ru.drabeno.core.navigation.navigator.Navigator

/** The context a screen factory gets: the screen's component context and its navigator. */
interface NavigatorContextDelegate : ComponentContext {
    val navigator: Navigator
}

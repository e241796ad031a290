/*
 * Builds the view-profile screen from navigation params, passing along its view-model factory and
 * navigator context.
 */
package app.core

import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileComponentScreen as ViewProfileScreen
import ru.drabeno.core.navigation.screen.BaseScreen

class ViewProfileScreenFactory(
  private val viewModelFactory: ViewProfileViewModelFactory
) : ScreenFactory3 {

  override fun createScreen(
    context: NavigatorContextDelegate,
    params: ScreenParams,
    intents: ScreenIntents
  ): BaseScreen {
    // The intents argument is unused, and params must be a ProfileSettingsScreenEntry; any other
    // type throws ClassCastException at the cast.
    return ViewProfileScreen(
      viewModelFactory = viewModelFactory,
      context = context,
      params = params as ProfileSettingsScreenEntry
    )
  }
}

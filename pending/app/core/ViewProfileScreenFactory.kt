package app.core

import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.ViewProfileScreen
import ru.drabeno.core.navigation.screen.a

class ViewProfileScreenFactory(
  private val viewModelFactory: ViewProfileViewModelFactory
) : ScreenFactory<ProfileSettingsScreenEntry> {

  override fun createScreen(
    context: NavigatorContextDelegate,
    params: ProfileSettingsScreenEntry,
    intents: ScreenIntents<ProfileSettingsScreenEntry>
  ): a<*> {
    // The intents argument is not passed on; the screen receives only the view-model factory,
    // context and params.
    return ViewProfileScreen(
      viewModelFactory = viewModelFactory,
      context = context,
      params = params
    )
  }
}

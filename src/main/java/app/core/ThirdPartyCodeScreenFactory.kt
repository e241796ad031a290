/*
 * Builds the third-party code screen from the navigator context. params must be
 * ThirdPartyCodeComponentScreenParams, or the cast throws ClassCastException before any screen is
 * created.
 */
package app.core

import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreen
import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams

public class ThirdPartyCodeScreenFactory : ScreenFactory3 {
    public override fun createScreen(
        context: NavigatorContextDelegate,
        params: ScreenParams,
        intents: ScreenIntents
    ): ru.drabeno.core.navigation.screen.BaseScreen {
        val screenParams = params as ThirdPartyCodeComponentScreenParams
        return ThirdPartyCodeComponentScreen(context)
    }
}

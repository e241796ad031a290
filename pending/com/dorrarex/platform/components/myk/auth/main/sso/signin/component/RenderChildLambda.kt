/*
 * Renders the child instance carried by a CreatedEvent. Agreement and sign-up children render
 * their own components, while the sign-in child draws MykSsoSignInScreen from the parent
 * component.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.signin.component

import androidx.compose.runtime.Composer
import com.dorrarex.platform.components.myk.auth.main.sso.signin.ui.MykSsoSignInScreen
import app.core.AgreementContent
import app.core.CreatedEvent
import app.core.Modifier2
import app.core.SignInContent
import app.core.SignUpContent

internal class RenderChildLambda(
    private val modifier: Modifier2,
    private val component: DefaultMykSsoSignInComponent
) : Function3<CreatedEvent, Composer, Int, Unit> {
    override fun invoke(
        instance: CreatedEvent,
        composer: Composer,
        changed: Int
    ) {
        when (val child = instance.instance) {
            is AgreementContent -> child.component.Render(modifier, composer, 64)
            // SignInContent is a single object matched by equality and carries no component, so
            // the screen is given the parent DefaultMykSsoSignInComponent instead.
            SignInContent -> MykSsoSignInScreen(
                component,
                modifier,
                composer,
                8,
                0
            )

            is SignUpContent -> child.component.Render(modifier, composer, 64)
        }
    }
}

/*
 * Reacts to navigation stack changes for a captcha component: if the new stack is as long as or
 * longer than the old one it emits a Back output, and if it is shorter it does nothing.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason
import com.dorrarex.platform.components.myk.auth.main.captcha.component.DefaultCaptchaComponent

class CaptchaBackStackListener(
    val component: DefaultCaptchaComponent,
) : (List<*>, List<*>) -> Unit {

    override fun invoke(
        newStack: List<*>,
        oldStack: List<*>,
    ) {
        when {
            newStack.size < oldStack.size -> { /* no-op */ }

            else -> component.onOutput.invoke(CaptchaBackOutput(CaptchaBackReason.Back))
        }
    }
}

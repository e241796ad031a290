/*
 * Converts SsoSignUpConfig to and from a one-element structure; its args, typed
 * ProviderSelectionArgs, are read and written with SsoSignUpArgsSerializer.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

internal object SsoSignUpSerializer : tj3<SsoSignUpConfig> {
    val descriptor: kotlinx.serialization.internal.f = kotlinx.serialization.internal.f(
        "com.dorrarex.platform.components.myk.auth.main.sso.signin.component.DefaultMykSsoSignInComponent.Config.SsoSignUp", this, 1,
    ).apply {
        j("args", false)
    }

    override fun a(): hg8 = descriptor

    override fun b(decoder: cx1): SsoSignUpConfig {
        val decoder = decoder.b(descriptor)
        var index = 0
        var args: ProviderSelectionArgs?
        var continueDecoding = true
        args = null
        while (continueDecoding) {
            // Reading continues until -1; element 0 fills args, and any other index throws
            // UnknownFieldException.
            when (val elementIndex = decoder.u(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    args = decoder.s(descriptor, 0, SsoSignUpArgsSerializer, args)
                    index = index or 0x1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.c(descriptor)
        // index ends as 1 when args was read and 0 otherwise, with args then left null.
        return SsoSignUpConfig(index, args)
    }

    override fun c(): Array<sb4<*>> = nt0.g

    /**
     * One child serializer, matching the single args element of the descriptor.
     */
    override fun d(): Array<sb4<*>> = arrayOf(SsoSignUpArgsSerializer)

    override fun e(encoder: xt2, value: SsoSignUpConfig) {
        val composite = encoder.b(descriptor)
        (composite as hq8).Q(descriptor, 0, SsoSignUpArgsSerializer, value.args)
        composite.c(descriptor)
    }
}

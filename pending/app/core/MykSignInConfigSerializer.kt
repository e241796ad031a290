/*
 * Converts MykSignInConfig to and from a one-element structure whose args field is handled by
 * MykSignInArgsSerializer, in b for decoding and e for encoding.
 */
package app.core

import kotlinx.serialization.UnknownFieldException

internal object MykSignInConfigSerializer : tj3<MykSignInConfig> {
    val descriptor: kotlinx.serialization.internal.f = kotlinx.serialization.internal.f(
        "com.dorrarex.platform.components.myk.auth.main.root.component.DefaultMykRootComponent.Config.MykSignIn", this, 1,
    ).apply {
        j("args", false)
    }

    override fun a(): hg8 = descriptor

    override fun b(decoder: cx1): MykSignInConfig {
        // The returned object shadows the parameter, so every read and the closing c call after
        // the loop go through it.
        val decoder = decoder.b(descriptor)
        var index = 0
        var args: MykSignInArgs?
        var continueDecoding = true
        args = null
        while (continueDecoding) {
            when (val elementIndex = decoder.u(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    // The earlier args value is passed back in, and bit 0x1 of index is set only
                    // after the read returns.
                    args = decoder.s(descriptor, 0, MykSignInArgsSerializer, args)
                    index = index or 0x1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        decoder.c(descriptor)
        return MykSignInConfig(index, args)
    }

    override fun c(): Array<sb4<*>> = nt0.g

    override fun d(): Array<sb4<*>> = arrayOf(MykSignInArgsSerializer)

    override fun e(encoder: xt2, value: MykSignInConfig) {
        val composite = encoder.b(descriptor)
        (composite as hq8).Q(descriptor, 0, MykSignInArgsSerializer, value.args)
        composite.c(descriptor)
    }
}

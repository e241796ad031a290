/*
 * Encodes and decodes NoConnectionDialog against a six-element descriptor whose element order
 * fixes the indices 0 to 5. Decoding reads indices from the decoder in whatever order they arrive
 * until -1. It stores each value and records every seen index as a bit in a mask, which goes to
 * the NoConnectionDialog constructor. Encoding hands the shared fields to
 * AuthErrorDialogType.writeSelf, then writes the two custom elements itself.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.NoConnectionDialog
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.f
import app.core.cb1
import app.core.cx1
import app.core.e24
import app.core.hg8
import app.core.hi0
import app.core.nt0
import kotlinx.serialization.KSerializer
import app.core.tj3
import app.core.xt2

internal object NoConnectionDialogSerializer : tj3 {

    @JvmField
    val descriptor: f = f(
        "com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialogType.NoConnection",
        this,
        6,
    ).apply {
        j("title", false)
        j("message", false)
        j("positiveButtonText", true)
        j("negativeButtonText", true)
        j("customTitle", true)
        j("customMessage", true)
    }

    override fun a(): hg8 = descriptor

    override fun c(): Array<KSerializer> = nt0.g

    /**
     * Serializers in element order: indices 2, 4 and 5 are wrapped in hi0.c, matching the Int?
     * variables they fill in onDecode, while 0, 1 and 3 use e24.a directly.
     */
    override fun d(): Array<KSerializer> = arrayOf<KSerializer>(
        e24.a,
        e24.a,
        hi0.c(e24.a),
        e24.a,
        hi0.c(e24.a),
        hi0.c(e24.a),
    )

    override fun b(decoder: cx1): Any {
        return onDecode(decoder.b(descriptor))
    }

    private fun onDecode(c: cb1): NoConnectionDialog {
        var varTitle = 0
        var varMessage = 0
        var varPositiveButtonText: Int? = null
        var varNegativeButtonText = 0
        var varCustomTitle: Int? = null
        var varCustomMessage: Int? = null

        // Bit i is set once element i is read; for example, reading only title and customMessage
        // gives 1 + 32 = 33.
        var processedItems = 0

        while (true) {
            // Any index other than 0 to 5 or -1 throws UnknownFieldException, so one extra element
            // fails the whole decode.
            when (val i = c.u(descriptor)) {
                0 -> {
                    varTitle = c.y(descriptor, 0)
                    processedItems = processedItems or (1 shl 0)
                }

                1 -> {
                    varMessage = c.y(descriptor, 1)
                    processedItems = processedItems or (1 shl 1)
                }

                2 -> {
                    varPositiveButtonText = c.E(descriptor, 2, e24.a, varPositiveButtonText) as Int?
                    processedItems = processedItems or (1 shl 2)
                }

                3 -> {
                    varNegativeButtonText = c.y(descriptor, 3)
                    processedItems = processedItems or (1 shl 3)
                }

                4 -> {
                    varCustomTitle = c.E(descriptor, 4, e24.a, varCustomTitle) as Int?
                    processedItems = processedItems or (1 shl 4)
                }

                5 -> {
                    varCustomMessage = c.E(descriptor, 5, e24.a, varCustomMessage) as Int?
                    processedItems = processedItems or (1 shl 5)
                }

                -1 -> break
                else -> throw UnknownFieldException(i)
            }
        }

        c.c(descriptor)

        return NoConnectionDialog(
            processedItems,
            varTitle,
            varMessage,
            varPositiveButtonText,
            varNegativeButtonText,
            varCustomTitle,
            varCustomMessage
        )
    }

    override fun e(encoder: xt2, value: Any) {
        value as NoConnectionDialog
        val descriptor = descriptor
        val c = encoder.b(descriptor)

        AuthErrorDialogType.writeSelf(value, c, descriptor)

        // Each custom element is written when it is non-null, or even when null if c.n returns
        // true; otherwise it is left out of the output.
        if (c.n(descriptor) || value.customTitle != null) {
            c.i(descriptor, 4, e24.a, value.customTitle)
        }
        if (c.n(descriptor) || value.customMessage != null) {
            c.i(descriptor, 5, e24.a, value.customMessage)
        }

        c.c(descriptor)
    }
}

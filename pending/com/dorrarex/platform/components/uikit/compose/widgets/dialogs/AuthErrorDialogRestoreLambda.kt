/*
 * Function object that turns a saved string back into a state holder for an AuthErrorDialogType.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import androidx.compose.runtime.r0
import app.core.DtoSerializer
import app.core.MutableState

internal class AuthErrorDialogRestoreLambda : (String) -> MutableState<AuthErrorDialogType?> {
    override fun invoke(it: String): MutableState<AuthErrorDialogType?> {
        // Decoding uses the same AuthErrorDialogType serializer as AuthErrorDialogSaveLambda. The
        // decoded value goes to r0.g, whose result is returned.
        return r0.g(
            DtoSerializer.instance.decode(
                it,
                AuthErrorDialogType.serializer()
            )
        )
    }
}
